/*
 * Runs one of many posted UI tasks, picked by taskId, on a payload that each case casts to the
 * type it expects. An id paired with the wrong payload type throws ClassCastException. Ids 0 to 13
 * have their own cases, and any other id treats the payload as a TextInputLayout. Case 0 posts
 * itself again with postOnAnimation to drive an auto-scroll frame by frame until a stop condition
 * clears running; every other case runs once.
 */
package app.compat;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarInternals;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bottomsheet.BottomSheetSettleRunnable;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.MediaViewInternals;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetInternals;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutInternals;

import graphics.ProgressDrawable;

import androidx.customview.widget.ViewDragHelper;
import androidx.customview.widget.ViewDragHelperInternals;

import java.util.ArrayList;

import appcompat.DropDownListView;

import androidx.recyclerview.widget.RecyclerViewInternals;
import recycler.AnimationStarter;
import recycler.ChangeAnimationHolder;
import recycler.ItemAnimatorListener;

public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction and chosen once per run to select the case; payload is the object that
     * case acts on.
     */
    public final int taskId;
    public final Object payload;

    public DispatchRunnable(int id, Object obj) {
        taskId = id;
        payload = obj;
    }

    @Override
    public final void run() {
        final Object obj = payload;

        switch (taskId) {

            case 0: {
                FlingAnimator ctrl = (FlingAnimator) obj;
                if (!ctrl.running) return;

                // First frame after a start: the curve's start and last times become now,
                // releaseTime -1 marks "not released", and the settle ratio resets to 0.5.
                if (ctrl.needsStart) {
                    ctrl.needsStart = false;
                    FlingCurve curve = ctrl.curve;
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    curve.startTime = now;
                    curve.releaseTime = -1L;
                    curve.lastTime = now;
                    curve.settleRatio = 0.5f;
                }

                FlingCurve curve = ctrl.curve;
                // Stops once releaseMillis have passed since the release; the curve has then
                // reached full progress.
                if (curve.releaseTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > curve.releaseTime + curve.releaseMillis) {
                    ctrl.running = false;
                    return;
                }

                if (!ctrl.shouldContinue()) {
                    ctrl.running = false;
                    return;
                }

                // A synthetic ACTION_CANCEL ends any touch gesture the view is tracking before
                // scrolling begins. The event is obtained and recycled around its single use.
                if (ctrl.needsCancel) {
                    ctrl.needsCancel = false;
                    long t = SystemClock.uptimeMillis();
                    MotionEvent ev = MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                    ctrl.view.onTouchEvent(ev);
                    ev.recycle();
                }

                FlingCurve c = ctrl.curve;
                // lastTime stays 0 only when the needsStart block never ran, and then no frame
                // delta exists.
                if (c.lastTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long now = AnimationUtils.currentAnimationTimeMillis();
                float progress = c.getScrollProgress(now);
                long deltaT = now - c.lastTime;
                c.lastTime = now;
                // 4p - 4p² is 0 at p 0 and 1 and peaks at 1 when p is 0.5. Progress ramps to 0.5
                // before release, so speed rises to its peak, then falls back to 0 as release
                // carries p from 0.5 to 1 at settle ratio 0.5. With p 0.25, a 16 ms frame and
                // scrollVelocity 2, the scroll is (int)(16 × 0.75 × 2) = 24 px.
                float velocity = 4f * progress - 4f * progress * progress;
                // The int cast truncates toward zero, so a very short frame or low speed can
                // scroll 0 px.
                int scrollPx = (int)(deltaT * velocity * c.scrollVelocity);
                ctrl.recyclerView.scrollListBy(scrollPx);
                // Posting again keeps the loop alive; only the returns above that clear running
                // end it.
                ctrl.view.postOnAnimation(this);
                return;
            }

            case 1: {
                ViewDragHelper d = (ViewDragHelper) obj;
                // Forces the helper's drag state to 0, ViewDragHelper's idle state.
                ViewDragHelperInternals.setDragState(d, 0);
                return;
            }

            case 2: {
                BottomSheetSettleRunnable settle = (BottomSheetSettleRunnable) obj;
                // Clears posted first, so this settle run is no longer counted as queued before it
                // settles again.
                settle.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settle.sheet;
                ViewDragHelper dragHelper = BottomSheetInternals.viewDragHelper(behavior);
                // While the drag helper still reports work, settling continues. Otherwise the
                // target state is applied directly, but only when the state is settling (2).
                boolean settling = dragHelper != null && dragHelper.continueSettling(true);
                if (settling) {
                    settle.settle(settle.targetState);
                } else if (behavior.getState() == 2) {
                    BottomSheetInternals.setStateInternal(behavior, settle.targetState);
                }
                return;
            }

            case 3: {
                androidx.activity.ComponentActivity k = (androidx.activity.ComponentActivity) obj;
                try {
                    // Only the two exact messages below are tolerated. Any other
                    // IllegalStateException or NullPointerException, including one with a null
                    // message, is rethrown.
                    k.onBackPressed();
                } catch (IllegalStateException |NullPointerException e) {
                    String msg = e.getMessage();
                    String expected;
                    if (e instanceof IllegalStateException) {
                        expected = "Can not perform this action after onSaveInstanceState";
                    } else {
                        expected = "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference";
                    }
                    if (!TextUtils.equals(msg, expected)) throw e;
                }
                return;
            }

            case 4: {
                androidx.fragment.app.DialogFragment frag = (androidx.fragment.app.DialogFragment) obj;
                // Delivers the dismiss callback with the fragment's current dialog, which may be
                // null.
                frag.onDismiss(frag.getDialog());
                return;
            }

            case 5: {
                androidx.fragment.app.FragmentInternals s = (androidx.fragment.app.FragmentInternals) obj;
                // The postponed enter transition starts only when animation info exists.
                if (s.animationInfo != null) s.startPostponedEnterTransition();
                return;
            }

            case 6:
                ((FragmentManager) obj).executePendingTransactions();
                return;

            case 7: {
                MediaView mv = (MediaView) obj;
                // Rebuilds the view's media content: children and the old ad component are dropped
                // first. A new media API is then created from the constructor context, and it must
                // be set before attach and initialize read it back through getMediaViewApi.
                mv.removeAllViews();
                MediaViewInternals.setAdComponentViewApi(mv, null);
                MediaViewInternals.setMediaViewApi(mv, DynamicLoaderFactory.makeLoader(
                        MediaViewInternals.constructorParams(mv).getContext()).createMediaViewApi());
                MediaViewInternals.attachAdComponentViewApi(mv, mv.getMediaViewApi());
                mv.getMediaViewApi().initialize(MediaViewInternals.constructorParams(mv), mv);
                return;
            }

            case 8: {
                ProgressDrawable pd = (ProgressDrawable) obj;
                // Marks the drawable running and invalidates it, so a redraw picks up the new
                // state.
                pd.setRunning(true);
                pd.invalidateSelf();
                return;
            }

            case 9: {
                ChangeAnimationHolder holder = (ChangeAnimationHolder) obj;
                // State 1 cancels the running animator before fading, state 2 fades directly, and
                // every other state is left alone. The fade runs from the current animated value
                // to 0 over 500 ms, so 0.7 reaches 0 after 500 ms, and state 3 marks it begun.
                int s = holder.state;
                ValueAnimator va = holder.animator;
                if (s == 1) {
                    va.cancel();
                } else if (s != 2) {
                    return;
                }
                holder.state = 3;
                va.setFloatValues((Float) va.getAnimatedValue(), 0f);
                va.setDuration(500L);
                va.start();
                return;
            }

            case 10: {
                // Starts the item animations queued on the RecyclerView's animator in one batch.
                // Without an animator, or with all four lists empty, it only clears the
                // posted-runner flag.
                RecyclerView rv = (RecyclerView) obj;
                RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
                if (itemAnimator == null) {
                    RecyclerViewInternals.setPostedAnimatorRunner(rv, false);
                    return;
                }

                recycler.DefaultItemAnimator anim = (recycler.DefaultItemAnimator) itemAnimator;
                ArrayList<?> additions = anim.h;
                boolean hasAdditions = !additions.isEmpty();
                ArrayList<?> moves = anim.j;
                boolean hasMoves = !moves.isEmpty();
                ArrayList<?> changes = anim.k;
                boolean hasChanges = !changes.isEmpty();
                ArrayList<?> removals = anim.i;
                boolean hasRemovals = !removals.isEmpty();

                if (!hasAdditions && !hasMoves && !hasRemovals && !hasChanges) {
                    RecyclerViewInternals.setPostedAnimatorRunner(rv, false);
                    return;
                }

                long duration = anim.d;
                // Each holder in additions is recorded on the animator and fades to alpha 0 over
                // duration. Its ItemAnimatorListener takes over when the fade ends.
                for (Object o : additions) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
                    View itemView = holder.itemView;
                    ViewPropertyAnimator animator = itemView.animate();
                    anim.q.add(holder);
                    animator.setDuration(duration).alpha(0f)
                            .setListener(new ItemAnimatorListener(anim, holder, animator, itemView))
                            .start();
                }
                additions.clear();

                if (hasMoves) {
                    // Each list is copied into a batch registered with the animator, then cleared,
                    // so items queued later go to a new batch rather than this one.
                    ArrayList<Object> tempMoves = new ArrayList<>();
                    tempMoves.addAll(moves);
                    anim.m.add(tempMoves);
                    moves.clear();
                    Runnable moveStarter = new AnimationStarter(anim, tempMoves, 0);
                    // When additions ran, moves wait duration before starting, posted on the first
                    // move's item view; otherwise they start at once.
                    if (hasAdditions) {
                        Object info = tempMoves.get(0);
                        ((recycler.DefaultItemAnimator.MoveInfo) info).holder.itemView.postOnAnimationDelayed(moveStarter, duration);
                    } else {
                        moveStarter.run();
                    }
                }

                if (hasChanges) {
                    ArrayList<Object> tempChanges = new ArrayList<>();
                    tempChanges.addAll(changes);
                    anim.n.add(tempChanges);
                    changes.clear();
                    Runnable changeStarter = new AnimationStarter(anim, tempChanges, 1);
                    if (hasAdditions) {
                        Object info = tempChanges.get(0);
                        ((recycler.DefaultItemAnimator.ChangeInfo) info).oldHolder.itemView.postOnAnimationDelayed(changeStarter, duration);
                    } else {
                        changeStarter.run();
                    }
                }

                if (hasRemovals) {
                    ArrayList<Object> tempRemovals = new ArrayList<>();
                    tempRemovals.addAll(removals);
                    anim.l.add(tempRemovals);
                    removals.clear();
                    Runnable removeStarter = new AnimationStarter(anim, tempRemovals, 2);
                    // Removals wait for what runs before them. With additions, moves and changes
                    // all pending, a duration of 120 and anim.e and anim.f of 250 and 180, they
                    // start after 120 + max(250, 180) = 370 ms.
                    if (hasAdditions || hasMoves || hasChanges) {
                        long delay = hasAdditions ? duration : 0L;
                        long moveDelay = hasMoves ? anim.e : 0L;
                        long changeDelay = hasChanges ? anim.f : 0L;
                        long total = delay + Math.max(moveDelay, changeDelay);
                        View anchorView = ((RecyclerView.ViewHolder) tempRemovals.get(0)).itemView;
                        anchorView.postOnAnimationDelayed(removeStarter, total);
                    } else {
                        removeStarter.run();
                    }
                }

                // Every path out of this case clears the posted-runner flag.
                RecyclerViewInternals.setPostedAnimatorRunner(rv, false);
                return;
            }

            case 11: {
                StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) obj;
                RecyclerViewInternals.checkForGaps(lm);
                return;
            }

            case 12: {
                DropDownListView listView = (DropDownListView) obj;
                // The pending hover runnable reference is dropped before the drawable state
                // refresh it was waiting for.
                listView.resolveHoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }

            case 13: {
                Toolbar tb = (Toolbar) obj;
                // Does nothing when the toolbar has no menu view; otherwise a new presenter for it
                // shows the overflow menu.
                ActionMenuView mv = ToolbarInternals.menuView(tb);
                if (mv == null) return;
                appcompat.ActionMenuPresenter presenter = new appcompat.ActionMenuPresenter(mv);
                if (presenter == null) return;
                presenter.showOverflowMenu();
                return;
            }

            default:
                // Reached for any id outside 0 to 13: clicks the end icon, then jumps its
                // drawables to their final state so no state-change animation plays.
                TextInputLayout til = (TextInputLayout) obj;
                View endIcon = TextInputLayoutInternals.endIconView(til);
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                return;
        }
    }
}
