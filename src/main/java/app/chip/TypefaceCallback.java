package app.chip;

import android.graphics.Typeface;

import app.chip.f_2;

import com.google.android.material.chip.Chip;

import h1.h;
import h1.i_2;

/**
 * Callback whose behaviour depends on kind. Kind 0 expects target to be a Chip; any other kind
 * expects an i_2, and the wrong type throws ClassCastException.
 */
public final class TypefaceCallback extends android.support.v4.media.session.a_2 {
    public final int kind;
    public final Object target;

    public TypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void T(int i) {
        // Kind 0 ignores this call. Other kinds set d, then refresh and redraw the delegate, if
        // e.get() returns one.
        switch (this.kind) {
            case 0:
                return;
            default:
                ((i_2) this.target).d = true;
                h delegate = (h) ((i_2) this.target).e.get();
                if (delegate != null) {
                    ((f_2) delegate).v();
                    f_2 chipDrawable = (f_2) delegate;
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void U(Typeface typeface, boolean z) {
        // The default branch comes first, but a kind of 0 still goes to case 0.
        switch (this.kind) {
            default:
                // When z is true, other kinds leave target untouched.
                if (z) {
                    return;
                }
                ((i_2) this.target).d = true;
                h delegate = (h) ((i_2) this.target).e.get();
                if (delegate != null) {
                    ((f_2) delegate).v();
                    f_2 drawable = (f_2) delegate;
                    drawable.invalidateSelf();
                    return;
                }
                return;
            case 0:
                Chip chip = (Chip) this.target;
                f_2 chipDrawable = chip.e;
                CharSequence text = chip.getText();
                // When D0 is set, the drawable's E replaces the chip's own text.
                if (chipDrawable.D0) {
                    text = chipDrawable.E;
                }
                // The text is set again, then layout and redraw are requested, so the chip is
                // measured and drawn with the new typeface.
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                return;
        }
    }
}
