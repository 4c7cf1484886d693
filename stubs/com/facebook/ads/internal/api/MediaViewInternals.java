// Stand-in accessor for the ad SDK MediaView's non-public members (its component API fields and
// attach call): the protected ones directly, the private ones by reflection.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

import java.lang.reflect.Field;

public final class MediaViewInternals {
    private MediaViewInternals() {
    }

    public static void setAdComponentViewApi(MediaView view, AdComponentViewApi api) {
        view.mAdComponentViewApi = api;
    }

    public static void attachAdComponentViewApi(MediaView view, AdComponentViewApiProvider provider) {
        view.attachAdComponentViewApi(provider);
    }

    public static void setMediaViewApi(MediaView view, MediaViewApi api) {
        try {
            field("mMediaViewApi").set(view, api);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AdViewConstructorParams constructorParams(MediaView view) {
        try {
            return (AdViewConstructorParams) field("mConstructorParams").get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = MediaView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
