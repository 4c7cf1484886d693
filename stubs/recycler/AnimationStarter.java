// Stand-in for recyclerview DefaultItemAnimator's private move/change/remove starters: runs one
// staged list (0 moves, 1 changes, 2 removals) and drops it from the animator's staged lists.
package recycler;

import i0.i_2;

import java.util.ArrayList;

public class AnimationStarter implements Runnable {
    public final i_2 animator;
    public final ArrayList items;
    public final int kind;

    public AnimationStarter(i_2 animator, ArrayList items, int kind) {
        this.animator = animator;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList staged = kind == 0 ? animator.m : kind == 1 ? animator.n : animator.l;
        items.clear();
        staged.remove(items);
    }
}
