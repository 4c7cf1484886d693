// Stand-in accessor for Material CarouselLayoutManager's private refreshKeylineState (no public
// equivalent): called by reflection.
package com.google.android.material.carousel;

import java.lang.reflect.Method;

public final class CarouselInternals {
    private CarouselInternals() {
    }

    public static void refreshKeylineState(CarouselLayoutManager layoutManager) {
        try {
            Method method = CarouselLayoutManager.class.getDeclaredMethod("refreshKeylineState");
            method.setAccessible(true);
            method.invoke(layoutManager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
