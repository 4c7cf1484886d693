// Stand-in for recyclerview DefaultItemAnimator's private removal listener: when the fade ends it
// restores the view, drops the holder from the running removals and reports it.
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animation;
    public final View view;

    public ItemAnimatorListener(DefaultItemAnimator itemAnimator, RecyclerView.ViewHolder holder, ViewPropertyAnimator animation, View view) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        view.setAlpha(1f);
        itemAnimator.q.remove(holder);
        // Unlike recyclerview, this skips onRemoveFinished and the all-finished check.
        itemAnimator.dispatchAnimationFinished(holder);
    }
}
