package app.listeners;

import android.content.Context;
import android.widget.TextView;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import results.CalcResult;
import calculation.PrayerCalculator;
import calculation.PrayerTime;
import astronomy.CalendarDate;
import kotlin.jvm.internal.Intrinsics;
import app.compat.AlarmScheduler;
import prayer.RemainingTimeListener;

/**
 * Repeating one-second task that refreshes the remaining-time text on the main activity and then
 * posts itself again.
 */
public final class CountdownTicker implements Runnable
{
    public final Context context;

    public final MainActivity activity;
    public final CalcResult result;
    public final PrayerCalculator calculator;
    public final CalendarDate date;

    public CountdownTicker(MainActivity activity, Context context, CalcResult result, PrayerCalculator calculator, CalendarDate date)
    {
        this.activity = activity;
        this.context  = context;
        this.result   = result;
        this.calculator = calculator;
        this.date     = date;
    }

    @Override
    public final void run()
    {
        TextView textView = this.activity.remaining_text;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remaining_text");
            throw null;
        }
        Context context = this.context;
        // times needs at least six entries. Index 0 is passed both first and last, and index
        // 1 is never read.
        textView.setText(AlarmScheduler.getUpcomingAzanName(context, this.result.times[0].toString(), this.result.times[2].toString(), this.result.times[3].toString(), this.result.times[4].toString(), this.result.times[5].toString(), this.result.times[0].toString()));
        // The ShareRateListener is built with mode 0; only its onRemainingTime is relevant to this
        // call.
        updateRemainingTime(context, this.calculator, this.result, this.date, new ShareRateListener(this.activity, 0));
        // Reposts itself every 1000 ms with no end condition, so the loop stops only when this
        // runnable is removed from mainHandler.
        this.activity.mainHandler.postDelayed(this, 1000L);
    }

    /**
     * Time left until the next prayer, each prayer shifted by its minute offset ("add_azn_*") as
     * the alarms are. After today's Isha the count runs to tomorrow's Fajr, calculated for
     * tomorrow's date. The listener gets "HH:mm:ss" and the parts {hours, minutes, seconds}.
     */
    public static void updateRemainingTime(Context context, PrayerCalculator calculator, CalcResult result, CalendarDate date, RemainingTimeListener listener)
    {
        // Fajr, Dhuhr, Asr, Maghrib and Isha in the result, with their offset keys.
        int[] indexes = {0, 2, 3, 4, 5};
        String[] keys = {"add_azn_faj", "add_azn_duh", "add_azn_asr", "add_azn_mag", "add_azn_ish"};
        long now = System.currentTimeMillis();
        long next = 0;
        for (int i = 0; i < indexes.length; i++) {
            int offset = context.getSharedPreferences(keys[i], Context.MODE_PRIVATE).getInt(keys[i], 0);
            long time = AlarmScheduler.todayMillis(offset, result.times[indexes[i]].toString());
            if (time > now) {
                next = time;
                break;
            }
        }
        if (next == 0) {
            GregorianCalendar tomorrow = new GregorianCalendar(date.year, date.month - 1, date.day);
            tomorrow.add(Calendar.DATE, 1);
            PrayerTime fajr = calculator.calculate(new CalendarDate(tomorrow)).times[0];
            int offset = context.getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE).getInt("add_azn_faj", 0);
            next = AlarmScheduler.tomorrowMillis(offset, fajr.toString());
        }
        long seconds = Math.max(0L, (next - now) / 1000L);
        long hours = seconds / 3600L;
        long minutes = seconds / 60L % 60L;
        seconds %= 60L;
        String text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        listener.onRemainingTime(text, new Long[]{hours, minutes, seconds});
    }
}
