/*
 * Drives the main screen's countdown label and one of two button actions from one class. As a
 * RemainingTimeListener, it writes the formatted remaining time into the activity's remaining_time
 * view, coloured by how close the next prayer is. As a ClickAction, its onConfirm starts either a
 * store-page view or a plain-text share, chosen by mode.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

import prayer.RemainingTimeListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.ClickAction;

/**
 * Serves two roles: it receives countdown text through RemainingTimeListener, and through ClickAction it
 * either opens the store page or shares a link, depending on mode.
 */
public final class ShareRateListener implements RemainingTimeListener, ClickAction
{
    /**
     * A value of 1 opens the store page in onConfirm, and any other value shares a link. The
     * countdown ticker builds it with 0, and onRemainingTime ignores mode.
     */
    public final int mode;
    public final MainActivity activity;

    public ShareRateListener(MainActivity activity, int mode)
    {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onRemainingTime(String name, Long[] ls)
    {
        Intrinsics.checkNotNullParameter(name, "name");
        TextView timeView;
        // ls holds {hours, minutes, seconds}. For example, 0 h 9 min 59 s is under ten minutes,
        // while 1 h 5 min is not because the hour check fails.
        boolean underTenMinutes = ls[0] < 1 && ls[1] < 10;
        if (underTenMinutes)
        {
            TextView v = this.activity.remaining_time;
            if (v == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remaining_time");
                throw null;
            }
            // -65536 is opaque red as an ARGB int; -16777216 below is opaque black.
            v.setTextColor(-65536);
            timeView = this.activity.remaining_time;
            if (timeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remaining_time");
                throw null;
            }
        } else
        {
            TextView v = this.activity.remaining_time;
            if (v == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remaining_time");
                throw null;
            }
            v.setTextColor(-16777216);
            timeView = this.activity.remaining_time;
            if (timeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remaining_time");
                throw null;
            }
        }
        timeView.setText(name);
    }

    @Override
    public void onConfirm()
    {
        switch (this.mode) {
            case 1:
                Context context1 = this.activity;
                String url = "https://play.google.com/store/apps/details?id=" + context1.getPackageName();
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                context1.startActivity(intent);
                return;
            default:
                Intent i = new Intent("android.intent.action.SEND");
                Context context = this.activity;
                String message = "\n     Check this waleed times app:\n     https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n     ";
                // trimIndent drops the blank first and last lines and the shared five-space
                // indent, leaving two lines: the message and the store link.
                i.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent(message));
                i.setType("text/plain");
                context.startActivity(i);
        }
    }


}
