// Stand-in for Material Chip's and ChipDrawable's non-public members that the chip fragments read
// (no public equivalent): the private ones are read by reflection, the package-private one directly.
package com.google.android.material.chip;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ChipInternals {
    private ChipInternals() {
    }

    /** Chip's private onCloseIconClickListener. */
    public static View.OnClickListener closeIconClickListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCloseIconClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Chip's private getCloseIconTouchBoundsInt(). */
    public static Rect closeIconTouchBounds(Chip chip) {
        try {
            Method method = Chip.class.getDeclaredMethod("getCloseIconTouchBoundsInt");
            method.setAccessible(true);
            return (Rect) method.invoke(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ChipDrawable's package-private shouldDrawText(). */
    public static boolean shouldDrawText(ChipDrawable drawable) {
        return drawable.shouldDrawText();
    }
}
