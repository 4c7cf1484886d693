/*
 * Handles font-load results for chip text in one of two ways, chosen by kind. Kind 0 re-applies a
 * Chip's text and asks it to lay out and redraw once a font arrives. Other kinds mark a
 * TextDrawableHelper's text size dirty. When the reference the helper holds still yields a
 * delegate, they treat that delegate as a ChipDrawable, recompute its text size and invalidate it.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipInternals;

import com.google.android.material.chip.Chip;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.internal.TextDrawableHelperInternals;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Callback whose behaviour depends on kind. Kind 0 expects target to be a Chip; any other kind
 * expects a TextDrawableHelper, and the wrong type throws ClassCastException.
 */
public final class TypefaceCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    /**
     * Both fields are final, so the branch each callback takes is fixed at construction.
     */
    public TypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // Kind 0 ignores this call. Other kinds mark the text size dirty, then refresh and redraw
        // the delegate, if the helper still holds one.
        switch (this.kind) {
            case 0:
                return;
            default:
                ((TextDrawableHelper) this.target).setTextSizeDirty(true);
                TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) TextDrawableHelperInternals.delegate((TextDrawableHelper) this.target).get();
                if (delegate != null) {
                    ((ChipDrawable) delegate).onTextSizeChange();
                    ChipDrawable chipDrawable = (ChipDrawable) delegate;
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            default:
                // For non-zero kinds a true z returns at once; only a false z refreshes the helper
                // and its delegate.
                if (z) {
                    return;
                }
                ((TextDrawableHelper) this.target).setTextSizeDirty(true);
                TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) TextDrawableHelperInternals.delegate((TextDrawableHelper) this.target).get();
                if (delegate != null) {
                    ((ChipDrawable) delegate).onTextSizeChange();
                    ChipDrawable drawable = (ChipDrawable) delegate;
                    drawable.invalidateSelf();
                    return;
                }
                return;
            case 0:
                // Kind 0 ignores z. When shouldDrawText holds for the drawable, the drawable's
                // text replaces the chip's own. setText, requestLayout and invalidate then make
                // the chip measure and draw again.
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                CharSequence text = chip.getText();
                if (ChipInternals.shouldDrawText(chipDrawable)) {
                    text = chipDrawable.getText();
                }
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                return;
        }
    }
}
