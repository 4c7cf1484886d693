/*
 * Coroutine body that refreshes home-screen widgets. For each ID it builds a RemoteViews from a
 * fixed layout, wires a tap that opens MainActivity, resets colors and fills prayer data through
 * PrefUtils from the stored latitude and longitude, then pushes the views with
 * AppWidgetManager.updateAppWidget. It has the shape of a Kotlin suspend lambda: invoke calls
 * create to copy the captured widget IDs, context and manager into an instance bound to the given
 * completion, then runs invokeSuspend on it. The body never suspends, so one pass finishes the
 * work and returns Unit.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.prayer.PrefUtils;
import app.prefs.PrefHelper;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class WidgetUpdateContinuation extends BaseContinuationImpl implements Function2, FunctionBase {
    /**
     * releaseIntercepted reads this field and then sets it to CompletedContinuation.INSTANCE.
     */
    public transient Continuation intercepted;
    public final CoroutineContext contextElement;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int[] widgetIds;
    public final int arity;

    public WidgetUpdateContinuation(int[] widgetIds, Context context, AppWidgetManager appWidgetManager, Continuation completion) {
        super(completion);
        this.widgetIds = widgetIds;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        // Stays null when no completion is given; getContext and releaseIntercepted pass it to
        // Intrinsics.checkNotNull unchecked.
        this.contextElement = completion != null ? completion.getContext() : null;
        // Fixed at 2 and returned unchanged by getArity.
        this.arity = 2;
    }

    /**
     * The first argument is ignored. Only the completion differs between the copy and this
     * instance, so each run keeps its own completion.
     */
    public final Continuation create(Object object, Continuation completion) {
        return new WidgetUpdateContinuation(this.widgetIds, this.context, this.appWidgetManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope cast checks the argument's type, even though create does not use it.
        return ((WidgetUpdateContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            if (result instanceof Result.Failure) {
                // A failed Result is not processed; its exception is thrown instead of updating any
                // widget.
                throw ((Result.Failure) result).exception;
            } else {
                int[] arr = widgetIds;
                // An empty array updates nothing and returns Unit at once. A null array throws,
                // and the outer catch rethrows it.
                for (int widgetId : arr) {
                    // Each widget has its own try block, so an exception for one ID skips only
                    // that widget and the loop goes on.
                    try {
                        RemoteViews views = new RemoteViews(this.context.getPackageName(), 2131558551);
                        // Tapping the widget opens the main screen
                        Intent intent = new Intent(this.context, MainActivity.class);
                        intent.setAction("widget1");
                        // Every widget uses the same request code and intent, so they resolve to
                        // one shared PendingIntent. FLAG_IMMUTABLE keeps senders from changing the
                        // intent.
                        views.setOnClickPendingIntent(2131361989, PendingIntent.getActivity(this.context, 110, intent, PendingIntent.FLAG_IMMUTABLE));
                        PrefUtils.resetWidgetColors(this.context, views);
                        // Coordinates are read from preferences on every pass, so a changed
                        // location shows up on the next update.
                        PrefUtils.updatePrayerWidget(this.context, PrefHelper.getDouble(this.context, "location_latitude"), PrefHelper.getDouble(this.context, "location_longitude"), views);
                        // Runs after all view changes, since changes made to the RemoteViews after
                        // this call would not reach the widget without another update.
                        this.appWidgetManager.updateAppWidget(widgetId, views);
                    } catch (Exception ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Rethrows the throwable unchanged, including a failure exception from the check
            // above.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext element = this.contextElement;
        Intrinsics.checkNotNull(element);
        return element;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation current = this.intercepted;
        // In this branch the context must hold a ContinuationInterceptor, or checkNotNull throws.
        // The current continuation must also be a DispatchedContinuation, or the cast throws.
        if (current != null && current != this) {
            CoroutineContext element = this.contextElement;
            Intrinsics.checkNotNull(element);
            CoroutineContext.Element key = element.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(key);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) key;
            DispatchedContinuation continuation = (DispatchedContinuation) current;
        }
        // Runs whichever branch was taken, so a second call finds CompletedContinuation.INSTANCE
        // and skips the branch.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    // Without a completion, describe the lambda by its function type
    @Override
    public final String toString() {
        String s;
        if (getCompletion() == null) {
            // Removes the 21-character "kotlin.jvm.functions." prefix when the type text starts
            // with it.
            s = getClass().getGenericInterfaces()[0].toString();
            if (s.startsWith("kotlin.jvm.functions.")) {
                s = s.substring(21);
            }
        } else {
            s = super.toString();
        }
        return s;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through as it is. The declared return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
