// Stand-in for Material SideSheetBehavior's package-private StateSettlingTracker: the behavior that
// settles, the state it settles to and whether its settle step is posted.
package app.sheet;

public class SideSheetSettleRunnable {
    public final Object behavior;
    public int targetState;
    public boolean settlingPosted;

    public SideSheetSettleRunnable(Object behavior) {
        this.behavior = behavior;
    }

    /** Settles on towards state; this stand-in only records it. */
    public void continueSettlingToState(int state) {
        targetState = state;
    }
}
