/*
 * Keeps one shared AdView in a static field for app-wide access.
 */
package app.ads;

import com.facebook.ads.AdView;

import java.util.ArrayList;

public abstract class AdHolder {
    public static AdView adView;

    static {
        new ArrayList<>();
    }
}
