// Stand-in for recyclerview DefaultItemAnimator's private ChangeInfo: the old holder of a change.
package i0;

import androidx.recyclerview.widget.RecyclerView;

public class g_2 {
    public final RecyclerView.ViewHolder a;

    public g_2(RecyclerView.ViewHolder oldHolder) {
        this.a = oldHolder;
    }
}
