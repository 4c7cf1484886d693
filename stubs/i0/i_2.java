// Stand-in for recyclerview DefaultItemAnimator's private pending lists and durations: the pending
// removals, additions, moves and changes, the staged lists, the running removals and the durations.
package i0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class i_2 extends RecyclerView.ItemAnimator {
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
}
