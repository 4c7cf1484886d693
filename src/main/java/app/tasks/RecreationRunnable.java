/*
 * Runs one small task chosen by kind. The tasks are: handing a token to the lifecycle callbacks
 * used during activity recreation, unregistering those callbacks, invoking a stored performStop
 * method reflectively, delivering a typeface or a value to a callback, and stepping a
 * swipe-dismiss settle animation. arg1 and arg2 are cast according to kind, so each construction
 * must pair kind with matching objects.
 */
package app.tasks;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.util.Consumer;
import androidx.customview.widget.ViewDragHelper;
import app.support.TypefaceCallbackAdapter;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissInternals;

import java.lang.reflect.Method;

public final class RecreationRunnable implements Runnable {

    public final int kind;
    public final Object arg1;
    public final Object arg2;
    /** Kind 5 only: the settled view is dismissed. */
    public boolean dismiss;

    /**
     * The first parameter becomes arg2. RunnableDispatcher posts new RecreationRunnable(callbacks,
     * 0, token), so case 0 gets the callbacks as arg2 and the token as arg1.
     */
    public RecreationRunnable(Object arg2, int kind, Object arg1) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Stores its parameters in order, arg1 then arg2; for example, (application, callbacks, 1,
     * false) feeds case 1. dismiss stays false.
     */
    public RecreationRunnable(Object arg1, Object arg2, int kind, boolean flag) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public RecreationRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 5;
        this.arg1 = swipeDismissBehavior;
        this.arg2 = view;
        this.dismiss = z;
    }

    @Override
    public final void run() {
        final Object arg2 = this.arg2;
        final Object arg1 = this.arg1;

        switch (kind) {
            // Records the token of the activity being recreated on the callbacks.
            // RunnableDispatcher posts this task ahead of the case-1 unregister task.
            case 0:
                ((LifecycleCheckCallbacks) arg2).currentlyRecreatingToken = arg1;
                return;
            case 1:
                ((Application) arg1).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) arg2);
                return;
            // Prefers the three-argument stop method and passes it a reason string; it falls back
            // to the two-argument method when the first was not found.
            case 2:
                try {
                    Method method = ActivityRecreator.performStop3Method;
                    if (method != null) {
                        method.invoke(arg1, arg2, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStop2Method.invoke(arg1, arg2, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Other RuntimeExceptions are dropped without logging, and any other
                    // Throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e2) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e2);
                }
                return;
            case 3:
                // Nothing happens when the adapter holds no callback.
                final TypefaceCallbackAdapter adapter = (TypefaceCallbackAdapter) arg2;
                FontRequestCallback callback = (FontRequestCallback) adapter.callback;
                if (callback != null) {
                    callback.onTypefaceRetrieved((Typeface) arg1);
                    return;
                }
                return;
            case 4:
                final Consumer consumer = (Consumer) arg2;
                consumer.accept(arg1);
                return;
            default:
                // Kind 5 and any other unlisted kind land here.
                final SwipeDismissBehavior behavior = (SwipeDismissBehavior) arg1;
                ViewDragHelper viewDragHelper = SwipeDismissInternals.viewDragHelper(behavior);
                // Reposts itself on each animation frame while the drag helper is still settling.
                // Once settling ends, or with no helper, a dismissing settle tells the listener.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    final View view = (View) arg2;
                    view.postOnAnimation(this);
                    return;
                }
                if (dismiss && behavior.getListener() != null) {
                    behavior.getListener().onDismiss((View) arg2);
                }
                return;
        }
    }
}
