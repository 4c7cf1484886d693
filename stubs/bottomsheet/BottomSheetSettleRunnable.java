// Stand-in for Material BottomSheetBehavior's package-private StateSettlingTracker: the sheet that
// settles, the state it settles to and whether its settle step is posted.
package bottomsheet;

public class BottomSheetSettleRunnable {
    public final Object sheet;
    public int targetState;
    public boolean posted;

    public BottomSheetSettleRunnable(Object sheet) {
        this.sheet = sheet;
    }

    /** Settles on towards state; this stand-in only records it. */
    public void settle(int state) {
        targetState = state;
    }
}
