// Stand-in accessor for Material SideSheetBehavior's non-public drag helper (private: read by
// reflection) and setStateInternal (package-private).
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

import java.lang.reflect.Field;

public final class SideSheetInternals {
    private SideSheetInternals() {
    }

    public static ViewDragHelper viewDragHelper(SideSheetBehavior behavior) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField("viewDragHelper");
            field.setAccessible(true);
            return (ViewDragHelper) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setStateInternal(SideSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }
}
