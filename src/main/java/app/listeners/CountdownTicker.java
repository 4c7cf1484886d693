package app.listeners;

import android.content.Context;
import android.widget.TextView;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

import model.CalcResult;
import prayer.PrayerCalculator;
import prayer.PrayerTime;
import calendar.CalendarDate;
import L1.e_2;
import alarms.AlarmScheduler;

/**
 * Repeating one-second task that refreshes the remaining-time text on the main activity and then
 * posts itself again.
 */
public final class CountdownTicker implements Runnable
{
    public final Context context;

    public final MainActivity activity;
    public final CalcResult values;
    public final PrayerCalculator helper;
    public final CalendarDate store;

    public CountdownTicker(MainActivity activity, Context context, CalcResult values, PrayerCalculator helper, CalendarDate store)
    {
        this.activity = activity;
        this.context  = context;
        this.values   = values;
        this.helper   = helper;
        this.store    = store;
    }

    @Override
    public final void run()
    {
        TextView textView = this.activity.remaining_text;
        if (textView == null) {
            e_2.g("remaining_text");
            throw null;
        }
        Context context = this.context;
        // prayerTimes needs at least six entries. Index 0 is passed both first and last, and index
        // 1 is never read.
        textView.setText(AlarmScheduler.buildRemainingText(context, ((PrayerTime[]) this.values.prayerTimes)[0].toString(), ((PrayerTime[]) this.values.prayerTimes)[2].toString(), ((PrayerTime[]) this.values.prayerTimes)[3].toString(), ((PrayerTime[]) this.values.prayerTimes)[4].toString(), ((PrayerTime[]) this.values.prayerTimes)[5].toString(), ((PrayerTime[]) this.values.prayerTimes)[0].toString()));
        // The ShareRateListener is built with mode 0; only its onRemainingTime is relevant to this
        // call.
        this.helper.updateRemainingTime(context, this.helper, this.values, this.store, new ShareRateListener(this.activity, 0));
        // Reposts itself every 1000 ms with no end condition, so the loop stops only when this
        // runnable is removed from mainHandler.
        this.activity.mainHandler.postDelayed(this, 1000L);
    }
}
