// Stand-in accessor for customview ViewDragHelper's package-private setDragState (no public
// equivalent).
package androidx.customview.widget;

public final class ViewDragHelperInternals {
    private ViewDragHelperInternals() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
