// Stand-in accessor for Material TextInputLayout's end icon view (held by its private end layout,
// no public getter): the layout by reflection, the icon through its package-private getter.
package com.google.android.material.textfield;

import android.view.View;

import java.lang.reflect.Field;

public final class TextInputLayoutInternals {
    private TextInputLayoutInternals() {
    }

    public static View endIconView(TextInputLayout layout) {
        try {
            Field field = TextInputLayout.class.getDeclaredField("endLayout");
            field.setAccessible(true);
            return ((EndCompoundLayout) field.get(layout)).getEndIconView();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
