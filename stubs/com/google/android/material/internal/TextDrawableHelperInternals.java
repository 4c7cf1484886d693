// Stand-in for Material TextDrawableHelper's private delegate reference (no getter): read by
// reflection.
package com.google.android.material.internal;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class TextDrawableHelperInternals {
    private TextDrawableHelperInternals() {
    }

    public static WeakReference delegate(TextDrawableHelper helper) {
        try {
            Field field = TextDrawableHelper.class.getDeclaredField("delegate");
            field.setAccessible(true);
            return (WeakReference) field.get(helper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
