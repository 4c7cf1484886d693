package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.chip.f_2;

import com.google.android.material.chip.Chip;

/**
 * Gives the chip's view its outline from the chip drawable.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        f_2 chipDrawable = this.chip.e;
        // When the chip has no drawable yet, a fallback outline is used.
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            android.support.v4.media.a_2.g(outline);
        }
    }
}
