/*
 * Forwards a pull and its touch displacement straight to EdgeEffect.onPull, available from API 21.
 */
package app.compat;

import android.widget.EdgeEffect;

public abstract class EdgeEffectPullCompat {

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
