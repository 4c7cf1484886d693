// Stand-in for androidx.core's AutoScrollHelper (its animation state is package-private): the
// state of an edge auto-scroll of a ListView that FlingCurve and DispatchRunnable read.
package app.compat;

import android.view.View;
import android.widget.ListView;

public final class FlingAnimator {
    public boolean running;
    public boolean needsStart;
    public boolean needsCancel;
    public final FlingCurve curve = new FlingCurve();
    public final View view;
    public final ListView recyclerView;

    public FlingAnimator(ListView listView) {
        this.view = listView;
        this.recyclerView = listView;
    }

    /** Scrolling goes on while there is a velocity and the list can still move that way. */
    public boolean shouldContinue() {
        float velocity = curve.scrollVelocity;
        return velocity != 0f && recyclerView.canScrollList(velocity > 0f ? 1 : -1);
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : (value < min ? min : value);
    }
}
