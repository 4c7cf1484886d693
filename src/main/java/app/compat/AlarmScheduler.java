/*
 * Schedules prayer-related broadcasts with AlarmManager and turns "H:mm" prayer times into clock
 * instants. setAfterAlarm, setBeforeAlarm and setAthanAlarm share one set of steps. Each pushes a
 * past time to the next day, builds an AlarmReceiver intent whose action names the alarm kind,
 * keeps its PendingIntent in a static field and registers it. cancelAkamaAlarm and
 * cancelAktrabAlarm later act on those fields. scheduleAzkarSound and cancelAzkarSound rebuild the
 * same Azker_ScheduledReceiver intent for a database id, so a cancel reaches what the schedule
 * made. todayMillis and tomorrowMillis feed getUpcomingAzanName, which returns the name of the
 * next prayer still ahead.
 */
package app.compat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.ActionBarContainer;

import com.Pelnotia.Timings.Muslim.Service.AthanService;
import com.Pelnotia.Timings.Muslim.receivers.AlarmReceiver;
import com.gallalin.azker.waleed.Azker_ScheduledReceiver;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.prefs.PrefHelper;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and serves as
 * a holder of helpers.
 */
public abstract class AlarmScheduler {

    public static AlarmManager alarmService;
    /**
     * Reassigned from the context's alarm service on every scheduleAzkarSound and cancelAzkarSound
     * call.
     */
    public static AlarmManager azkerAlarmService;
    public static PendingIntent pendingAzan;
    /**
     * athanPending, akamaPending, aktrabPending and azkerPending each hold only the PendingIntent
     * from the latest call that set them. A later call for another prayer index or id overwrites
     * the reference, while the earlier alarm stays registered with AlarmManager.
     */
    public static PendingIntent athanPending;
    public static PendingIntent akamaPending;
    public static PendingIntent aktrabPending;
    public static PendingIntent azkerPending;

    /**
     * Schedules the AlarmAkama broadcast at time, in epoch millis. time is unboxed in the
     * comparison below, so a null throws NullPointerException. The receiver gets num_azan,
     * name_azan and the EnAzanTime flag.
     */
    public static void setAfterAlarm(Context context, Long time, int prayerIndex, String prayerName) {

        AlarmManager alarmManager = null;

        Calendar c = Calendar.getInstance();
        // A time already past moves forward exactly one day: at 06:00 with time 05:00 today it
        // becomes 05:00 tomorrow. A time more than a day old is still in the past after this
        // single shift.
        if (c.getTimeInMillis() > time) {
            c.setTimeInMillis(time);
            c.add(Calendar.DAY_OF_MONTH, 1);
            time = c.getTimeInMillis();
        }

        // The key is the muezzin prefix plus prayerIndex mod 5, so index 3 yields suffix "3" and
        // index 5 yields "0".
        String azName = AthanService.MUEZZIN_PREF_PREFIX + prayerIndex % 5;
        // The muezzin setting for this prayer index (slot 5, tomorrow's Fajr, reads Fajr's) travels
        // with the broadcast as EnAzanTime.
        boolean EnAzan = PrefHelper.getBoolean(context, azName);
        String alarmAction = "AlarmAkama";

        Intent akamaReceiverIntent = new Intent(context, AlarmReceiver.class);
        akamaReceiverIntent.setAction(alarmAction);
        akamaReceiverIntent.putExtra("num_azan", prayerIndex);
        akamaReceiverIntent.putExtra("EnAzanTime", EnAzan);
        akamaReceiverIntent.putExtra("name_azan", prayerName);

        // A PendingIntent is matched on request code plus the intent's action and component, not
        // its extras. Index 0 here (code 2) and index 1 in setBeforeAlarm (code 2) therefore stay
        // separate because their actions differ.
        int requestCode = prayerIndex + 2;
        // FLAG_CANCEL_CURRENT cancels any earlier AlarmAkama PendingIntent with this code before
        // making a new one, so the newest extras always travel. FLAG_IMMUTABLE stops other apps
        // from changing them.
        akamaPending = PendingIntent.getBroadcast(context, requestCode, akamaReceiverIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without an alarm service nothing is scheduled, yet akamaPending already holds the new
        // PendingIntent.
        if (alarmManager != null) {
            // setAlarmClock fires at the exact time even in Doze. When exact alarms are not
            // permitted it throws a SecurityException, and the alarm is set inexact instead, still
            // allowed to fire in Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, akamaPending), akamaPending);
                } catch (Exception e) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, akamaPending);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setExact asks for exact delivery on API 21 and 22. The plain set below that lets
                // the system deliver late.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, akamaPending);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, akamaPending);
            }
        }
    }

    /**
     * This has the same flow as setAfterAlarm, with action AlarmAktrab and request code
     * prayerIndex + 1.
     */
    public static void setBeforeAlarm(Context context, Long time, int prayerIndex, String prayerName) {

        AlarmManager alarmManager = null;
        Calendar c = Calendar.getInstance();
        if (c.getTimeInMillis() > time) {
            c.setTimeInMillis(time);
            c.add(Calendar.DAY_OF_MONTH, 1);
            time = c.getTimeInMillis();
        }

        String azName = AthanService.MUEZZIN_PREF_PREFIX + prayerIndex % 5;
        boolean EnAzan = PrefHelper.getBoolean(context, azName);
        String alarmAction = "AlarmAktrab";

        Intent aktrabReceiverIntent = new Intent(context, AlarmReceiver.class);
        aktrabReceiverIntent.setAction(alarmAction);
        aktrabReceiverIntent.putExtra("num_azan", prayerIndex);
        aktrabReceiverIntent.putExtra("EnAzanTime", EnAzan);
        aktrabReceiverIntent.putExtra("name_azan", prayerName);

        int requestCode = prayerIndex + 1;
        aktrabPending = PendingIntent.getBroadcast(context, requestCode, aktrabReceiverIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, aktrabPending), aktrabPending);
                } catch (Exception e) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, aktrabPending);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, aktrabPending);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, aktrabPending);
            }
        }
    }

    /**
     * Schedules the AlarmAthan broadcast with the same steps and extras as setAfterAlarm.
     */
    public static void setAthanAlarm(Context context, Long time, int prayerIndex, String prayerName) {

        AlarmManager alarmManager = null;
        Calendar c = Calendar.getInstance();

        if (c.getTimeInMillis() > time) {
            c.setTimeInMillis(time);
            c.add(Calendar.DAY_OF_MONTH, 1);
            time = c.getTimeInMillis();
        }

        String azName = AthanService.MUEZZIN_PREF_PREFIX + prayerIndex % 5;
        boolean EnAzan = PrefHelper.getBoolean(context, azName);
        String alarmAction = "AlarmAthan";

        Intent athanReceiverIntent = new Intent(context, AlarmReceiver.class);
        athanReceiverIntent.setAction(alarmAction);
        athanReceiverIntent.putExtra("num_azan", prayerIndex);
        athanReceiverIntent.putExtra("EnAzanTime", EnAzan);
        athanReceiverIntent.putExtra("name_azan", prayerName);

        // Same request code as setBeforeAlarm for this index. The actions differ, so both alarms
        // stay set, and FLAG_CANCEL_CURRENT replaces only an earlier AlarmAthan for the same
        // index.
        int requestCode = prayerIndex + 1;
        athanPending = PendingIntent.getBroadcast(context, requestCode, athanReceiverIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, athanPending), athanPending);
                } catch (Exception e) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, athanPending);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, athanPending);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, athanPending);
            }
        }
    }

    /**
     * Schedules a broadcast to Azker_ScheduledReceiver at calendar's instant. IdfromsqlitehelperDB
     * is the request code, so each id owns one alarm and ids never replace one another.
     */
    public static void scheduleAzkarSound(Context context, String prayerName, int IdfromsqlitehelperDB, GregorianCalendar calendar, boolean isActive) {

        Intent intentAzkarService = null;

        Calendar tc1 = new GregorianCalendar(Locale.getDefault());
        long currentTimeMillis = System.currentTimeMillis();
        tc1.setTimeInMillis(currentTimeMillis);
        // tc1 ends up holding calendar's instant, which is both the time scheduled and the time
        // logged.
        tc1.setTimeInMillis(calendar.getTimeInMillis());

        String azName = "Azker_azn_akterb";

        intentAzkarService = new Intent(context, Azker_ScheduledReceiver.class);

        Bundle b = new Bundle();
        b.putString("Azker_prayName", prayerName);
        // Every alarm carries Azker_num_azn 1 and mode "Azker_azn_akterb"; only the name, the
        // active flag and the id vary between calls.
        b.putInt("Azker_num_azn", 1);
        b.putString("Azker_prayName_mode", azName);
        b.putBoolean("Azker_act_azn", isActive);
        b.putInt("id", IdfromsqlitehelperDB);

        intentAzkarService.putExtras(b);
        intentAzkarService.setAction("play_azan_sound");

        // FLAG_IMMUTABLE exists from API 23, hence the split. FLAG_UPDATE_CURRENT reuses the
        // PendingIntent for this id and swaps in new extras. Calling setAlarmClock with it
        // replaces the earlier alarm, so repeating a call for one id reschedules rather than
        // duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            azkerPending = PendingIntent.getBroadcast(context, IdfromsqlitehelperDB, intentAzkarService,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            azkerPending = PendingIntent.getBroadcast(
                    context, IdfromsqlitehelperDB, intentAzkarService, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        azkerAlarmService = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // A calendar time already past is not shifted here. AlarmManager delivers such an alarm
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlarmManager.AlarmClockInfo alarmClockInfo =
                    new AlarmManager.AlarmClockInfo(tc1.getTimeInMillis(), azkerPending);
            // As for the prayer alarms: inexact when exact alarms are not permitted.
            try {
                azkerAlarmService.setAlarmClock(alarmClockInfo, azkerPending);
            } catch (Exception e) {
                azkerAlarmService.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tc1.getTimeInMillis(), azkerPending);
            }
        } else {
            azkerAlarmService.setExact(AlarmManager.RTC_WAKEUP, tc1.getTimeInMillis(), azkerPending);
        }
        Log.e("Alarm_set_in2:".concat(prayerName), " seconds" + tc1.getTime());
    }

    /**
     * Rebuilds the intent scheduleAzkarSound uses, with the same component, action and request
     * code, so it resolves to the same PendingIntent. prayerName, calendar and isActive only
     * change extras and the log, which matching ignores.
     */
    public static void cancelAzkarSound(Context context, String prayerName, int IdfromsqlitehelperDB, GregorianCalendar calendar, boolean isActive) {

        Intent intentAzkarService = null;

        Calendar tc1 = new GregorianCalendar(Locale.getDefault());
        long currentTimeMillis = System.currentTimeMillis();
        tc1.setTimeInMillis(currentTimeMillis);
        tc1.setTimeInMillis(calendar.getTimeInMillis());

        String azName = "Azker_azn_akterb";

        intentAzkarService = new Intent(context, Azker_ScheduledReceiver.class);

        Bundle b = new Bundle();
        b.putString("Azker_prayName", prayerName);
        b.putInt("Azker_num_azn", 1);
        b.putString("Azker_prayName_mode", azName);
        b.putBoolean("Azker_act_azn", isActive);
        b.putInt("id", IdfromsqlitehelperDB);

        intentAzkarService.putExtras(b);
        intentAzkarService.setAction("play_azan_sound");

        intentAzkarService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intentAzkarService.setFlags(0);

        // FLAG_UPDATE_CURRENT also creates a PendingIntent when none exists, so the cancel steps
        // below always have one to act on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            azkerPending = PendingIntent.getBroadcast(context, IdfromsqlitehelperDB, intentAzkarService,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            azkerPending = PendingIntent.getBroadcast(
                    context, IdfromsqlitehelperDB, intentAzkarService, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        azkerAlarmService = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (azkerAlarmService != null) {
            if (azkerPending != null) {
                // The PendingIntent is invalidated so it can no longer be sent, and
                // AlarmManager.cancel removes alarms whose intent matches it.
                azkerPending.cancel();
            }
            azkerAlarmService.cancel(azkerPending);
        }
        Log.e("Alarm_set_in2:".concat(prayerName), " Cancle dk1 azn" + tc1.getTime());
    }

    /**
     * Parses "H:mm" by splitting on ':'. It sets hour and minute on today's date, adds
     * extraMinutes and zeroes the seconds. "4:50" with 15 gives today 05:05, and "23:50" with 20
     * rolls to tomorrow 00:10. A string without ':' throws ArrayIndexOutOfBoundsException;
     * non-digits throw NumberFormatException.
     */
    public static long todayMillis(int extraMinutes, String baseTime) {

        String[] split = baseTime.split(":");
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        // add, unlike set, carries overflow into hour and date: 50 + 15 minutes becomes one hour
        // plus 5.
        cal.add(Calendar.MINUTE, extraMinutes);
        cal.set(Calendar.SECOND, 0);

        return cal.getTimeInMillis();
    }

    /**
     * Same as todayMillis, plus one day.
     */
    public static long tomorrowMillis(int extraMinutes, String baseTime) {

        String[] split = baseTime.split(":");
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.add(Calendar.MINUTE, extraMinutes);
        cal.set(Calendar.SECOND, 0);

        // The day is added after the minute shift, so "23:50" with 20 lands on 00:10 two days from
        // now.
        cal.add(Calendar.DATE, 1);

        return cal.getTimeInMillis();
    }

    /**
     * Returns "HH:mm", zero-padded. For example, "4:50" plus 15 gives "05:05".
     */
    public static String offsetTimeText(int extraMinutes, String baseTime) {

        String[] split = baseTime.split(":");
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.add(Calendar.MINUTE, extraMinutes);
        cal.set(Calendar.SECOND, 0);

        // Locale.US keeps ASCII digits whatever the default locale is. Only hour and minute are
        // printed, so "23:50" plus 20 gives "00:10".
        return String.format(Locale.US, "%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
    }

    /**
     * Walks the prayers in day order, each shifted by its own stored minute offset, and returns
     * the localized name of the first one still ahead of now. After isha it checks nextFajrStr one
     * day ahead.
     */
    public static String getUpcomingAzanName(Context context,
                                              String fajrStr, String dhuhrStr, String asrStr,
                                              String maghribStr, String ishaStr, String nextFajrStr) {

        Calendar now = Calendar.getInstance();
        Calendar gc = new GregorianCalendar();

        // Each offset lives in a preferences file named the same as its key and defaults to 0
        // minutes.
        SharedPreferences sp = context.getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE);
        long fajr = todayMillis(sp.getInt("add_azn_faj", 0), fajrStr);

        // string resource ids of the prayer names
        int resId;
        // The test is strictly greater, so a prayer whose shifted time equals now counts as
        // passed.
        if (fajr > now.getTimeInMillis()) {
            resId = 2131951772;
        } else {
            sp = context.getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE);
            long noon = todayMillis(sp.getInt("add_azn_duh", 0), dhuhrStr);

            if (noon > now.getTimeInMillis()) {
                // On Friday, read from a fresh calendar, the noon slot resolves to a different
                // string resource.
                resId = (gc.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) ? 2131951826 : 2131951757;
            } else {
                sp = context.getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE);
                long asr = todayMillis(sp.getInt("add_azn_asr", 0), asrStr);

                if (asr > now.getTimeInMillis()) {
                    resId = 2131951720;
                } else {
                    sp = context.getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE);
                    long maghrib = todayMillis(sp.getInt("add_azn_mag", 0), maghribStr);

                    if (maghrib > now.getTimeInMillis()) {
                        resId = 2131951846;
                    } else {
                        sp = context.getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE);
                        long isha = todayMillis(sp.getInt("add_azn_ish", 0), ishaStr);

                        if (isha > now.getTimeInMillis()) {
                            resId = 2131951824;
                        } else {
                            sp = context.getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE);
                            // The next-day check reuses the fajr offset store with tomorrow's time
                            // string.
                            long nextFajr = tomorrowMillis(sp.getInt("add_azn_faj", 0), nextFajrStr);

                            if (nextFajr > now.getTimeInMillis()) {
                                resId = 2131951972;
                            } else {
                                // Reached only when even the shifted next-day time is not ahead of
                                // now.
                                return "";
                            }
                        }
                    }
                }
            }
        }

        return context.getString(resId);
    }

    // ===== Forwarding wrappers (all delegate directly, zero transformation) =====
    public static Object newMediaDescriptionBuilder() { return new MediaDescription.Builder(); }
    /**
     * These framework calls exist from API 21, so callers must run on API 21 or later.
     */
    public static void setCheckMarkTintMode(CheckedTextView v, PorterDuff.Mode m) { v.setCheckMarkTintMode(m); }
    public static void setCheckMarkTint(CheckedTextView v, ColorStateList c) { v.setCheckMarkTintList(c); }
    public static void invalidateContainerOutline(ActionBarContainer c) { c.invalidateOutline(); }
    public static boolean canApplyDrawableTheme(Drawable.ConstantState s) { return s.canApplyTheme(); }
    public static void getDrawableOutline(Drawable d, Outline o) { d.getOutline(o); }
    public static Resources getThemeResources(Resources.Theme t) { return t.getResources(); }
    public static void getDrawableOutlineCompat(Drawable d, Outline o) { d.getOutline(o); }
    // ===== End forwarding wrappers =====

    public static void cancelAktrabAlarm() {
        // Cancels only the PendingIntent stored by the latest setBeforeAlarm call, whatever prayer
        // index that was. Once cancelled, that PendingIntent can no longer be sent.
        if (aktrabPending != null) {
            aktrabPending.cancel();
        }
        // With the field cleared, a second call does nothing.
        aktrabPending = null;
    }

    /**
     * Cancels the PendingIntent from the latest setAfterAlarm call, then clears the field in the
     * same way.
     */
    public static void cancelAkamaAlarm() {
        if (akamaPending != null) {
            akamaPending.cancel();
        }
        akamaPending = null;
    }
}
