/*
 * Wraps EdgeEffect calls that only newer platforms offer and falls back when they throw. The
 * attribute-set constructor falls back to the plain constructor, getDistance to 0, and
 * onPullDistance to a plain onPull.
 */
package app.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectDistanceCompat {

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable t) {
            return new EdgeEffect(context);
        }
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable ignored) {
            return 0f;
        }
    }

    public static float pullEdgeDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable ignored) {
            // The pull still takes effect, but the distance it consumed cannot be read, so 0 is
            // returned.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0f;
        }
    }
}
