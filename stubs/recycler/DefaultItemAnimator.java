// Stand-in for recyclerview DefaultItemAnimator's private pending lists and durations: the pending
// removals, additions, moves and changes, the staged lists, the running removals and the durations,
// and its private MoveInfo (the holder that moves) and ChangeInfo (the old holder of a change).
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    public final ArrayList h = new ArrayList();
    public final ArrayList i = new ArrayList();
    public final ArrayList j = new ArrayList();
    public final ArrayList k = new ArrayList();
    public final ArrayList l = new ArrayList();
    public final ArrayList m = new ArrayList();
    public final ArrayList n = new ArrayList();
    public final ArrayList q = new ArrayList();
    public long d = 120;
    public long e = 250;
    public long f = 250;

    public static class MoveInfo {
        public final RecyclerView.ViewHolder holder;

        public MoveInfo(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }
    }

    public static class ChangeInfo {
        public final RecyclerView.ViewHolder oldHolder;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder) {
            this.oldHolder = oldHolder;
        }
    }
}
