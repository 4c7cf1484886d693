// Stand-in for recyclerview DefaultItemAnimator's private move/change/add starters: runs one
// staged list (0 moves, 1 changes, 2 additions) and drops it from the animator's staged lists.
package recycler;

import java.util.ArrayList;

public class AnimationStarter implements Runnable {
    public final DefaultItemAnimator animator;
    public final ArrayList items;
    public final int kind;

    public AnimationStarter(DefaultItemAnimator animator, ArrayList items, int kind) {
        this.animator = animator;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList staged = kind == 0 ? animator.m : kind == 1 ? animator.n : animator.l;
        // Nothing is animated here, while recyclerview animates each item before clearing.
        items.clear();
        staged.remove(items);
    }
}
