package app.widget;

import B1.e_2;
import B1.h;

import D1.f_2;
import D1.g_2;
import D1.i_2;

import F1.b_2;

import K1.p_2;

import L1.d;

import S1.n_2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.helper.WidgetViewHelper;
import app.prefs.PrefHelper;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

import kotlinx.coroutines.internal.c_2;

/**
 * Refreshes every given widget id from stored preferences; the ids and manager are held for the
 * whole run.
 */
public final class WidgetUpdateContinuation extends F1.a_2 implements p_2, d {
    public transient D1.d intercepted;
    public final i_2 contextElement;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int[] widgetIds;
    public final int label;

    public WidgetUpdateContinuation(int[] widgetIds, Context context, AppWidgetManager appWidgetManager, D1.d completion) {
        super(completion);
        this.widgetIds = widgetIds;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        // Stays null when no completion is given; f and j pass it to L1.e_2.b unchecked.
        this.contextElement = completion != null ? completion.f() : null;
        // Fixed at 2 and returned unchanged by d.
        this.label = 2;
    }

    /**
     * The first argument is ignored; only ids, context and manager carry over to the new instance.
     */
    public final D1.d createInstance(Object object, D1.d completion) {
        return new WidgetUpdateContinuation(this.widgetIds, this.context, this.appWidgetManager, completion);
    }

    @Override
    public final Object h(Object object, Object object1) {
        // A new instance runs each time, so no state carries over between calls.
        return ((WidgetUpdateContinuation) this.createInstance((n_2) object, (D1.d) object1)).c(h.c);
    }

    @Override
    public final Object c(Object object) {
        try {
            if (object instanceof e_2) {
                // An e_2 argument is not processed; its field a is thrown instead of updating any
                // widget.
                throw ((e_2) object).a;
            } else {
                int[] arr = widgetIds;
                for (int widgetId : arr) {
                    // Failures are swallowed per widget, so one bad id does not stop the rest.
                    try {
                        RemoteViews views = new RemoteViews(this.context.getPackageName(), 2131558551);
                        // Tapping the widget opens the main screen
                        Intent intent = new Intent(this.context, MainActivity.class);
                        intent.setAction("widget1");
                        // Every widget uses request code 110 and an equal Intent, so all share one
                        // PendingIntent; FLAG_IMMUTABLE is required on newer Android releases.
                        views.setOnClickPendingIntent(2131361989, PendingIntent.getActivity(this.context, 110, intent, PendingIntent.FLAG_IMMUTABLE));
                        WidgetViewHelper.bindViews(this.context, views);
                        // Coordinates are read from preferences afresh for each widget.
                        WidgetViewHelper.bindLocation(this.context, PrefHelper.get(this.context, "location_latitude"), PrefHelper.get(this.context, "location_longitude"), views);
                        this.appWidgetManager.updateAppWidget(widgetId, views);
                    } catch (Exception ignored) {
                    }
                }
                return h.c;
            }
        } catch (Throwable throwable) {
            // Rethrown unwrapped, so callers see the original throwable, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final i_2 f() {
        i_2 element = this.contextElement;
        L1.e_2.b(element);
        return element;
    }

    @Override
    public final void j() {
        D1.d current = this.intercepted;
        if (current != null && current != this) {
            i_2 element = this.contextElement;
            L1.e_2.b(element);
            g_2 key = element.h(D1.e_2.a);
            L1.e_2.b(key);
            f_2 interceptor = (f_2) key;
            c_2 continuation = (c_2) current;
        }
        // Always set on exit, whether the previous value was null, this, or another continuation.
        this.intercepted = b_2.a;
    }

    @Override
    public final int d() {
        return this.label;
    }

    // Without a completion, describe the lambda by its function type
    @Override
    public final String toString() {
        String s;
        if (a == null) {
            s = getClass().getGenericInterfaces()[0].toString();
            if (s.startsWith("kotlin.jvm.functions.")) {
                // 21 is the length of "kotlin.jvm.functions.", so
                // "kotlin.jvm.functions.Function2<...>" becomes "Function2<...>".
                s = s.substring(21);
            }
        } else {
            s = super.toString();
        }
        return s;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves as its own type; no RuntimeException is ever
        // returned.
        throw (T) thrown;
    }
}
