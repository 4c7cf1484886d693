// Stand-in for recyclerview DefaultItemAnimator's private MoveInfo: the holder that moves.
package i0;

import androidx.recyclerview.widget.RecyclerView;

public class h {
    public final RecyclerView.ViewHolder a;

    public h(RecyclerView.ViewHolder holder) {
        this.a = holder;
    }
}
