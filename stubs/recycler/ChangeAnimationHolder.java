// Stand-in for recyclerview's package-private FastScroller show/hide state: the animation state
// (1 fading in, 2 shown, 3 fading out) and its animator.
package recycler;

import android.animation.ValueAnimator;

public class ChangeAnimationHolder {
    public int state;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
}
