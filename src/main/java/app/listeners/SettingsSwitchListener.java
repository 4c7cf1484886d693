/*
 * Reacts to the settings toggles according to an action index. Cases 0 and 1 save a switch state.
 * When the switch turns on, they compute today's prayer times from the stored location, time zone,
 * madhhab and method, then rebuild one set of alarms; when it turns off, they cancel that set.
 * Case 0 schedules with setBeforeAlarm and an offset of -11, and case 1 with setAfterAlarm and an
 * offset of 11. Each schedules five times for today plus the first time for tomorrow, under ids 0
 * to 5. Every other action only stores the prayer-time notification flag in the default
 * preferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Pelnotia.Timings.Muslim.Activity.Settingsw;

import java.util.GregorianCalendar;

import results.CalcResult;
import calculation.CalcParams;
import calculation.CalculationSetting;
import calculation.PrayerCalculator;
import calculation.PrayerTime;
import astronomy.CalendarDate;
import astronomy.Coordinates;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import config.CalcSettings;
import kotlin.jvm.internal.Intrinsics;
import app.compat.AlarmScheduler;
import app.prefs.PrefHelper;
import app.util.AppUtils;

/**
 * OnToggledListener for the Settingsw switches. The action selects which preference
 * is stored and, for the first two, which alarms are rescheduled or cancelled.
 */
public final class SettingsSwitchListener implements OnToggledListener {

    /**
     * Used as the Context for preferences, alarm scheduling and prayer names.
     */
    public final Settingsw settingsActivity;
    /**
     * 0 and 1 select the two alarm switches; any other value only stores the notifications flag.
     */
    public final int switchAction;

    public SettingsSwitchListener(Settingsw settingsActivity, int switchAction) {
        this.settingsActivity = settingsActivity;
        this.switchAction = switchAction;
    }

    @Override
    public void onSwitched(ToggleableView toggleableView, boolean enabled) {
        Context context = settingsActivity;
        switch (switchAction) {

            // Store the En_aktrab switch, then reschedule or cancel its alarms
            case 0: {
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The flag is written to the default preferences and then again to a file named
                // En_aktrab, so both copies hold the same value.
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("En_aktrab", enabled)
                        .apply();
                SharedPreferences.Editor editor = context.getSharedPreferences("En_aktrab", 0).edit();
                editor.putBoolean("En_aktrab", enabled);
                // commit writes the En_aktrab file synchronously before any alarm work below.
                editor.commit();
                editor.apply();
                if (enabled) {
                    // Uses the current date at the moment of the toggle, so the times computed are
                    // for that day.
                    CalendarDate selectedDate = new CalendarDate(new GregorianCalendar());
                    // Location comes from the stored latitude and longitude; the time zone comes
                    // from AppUtils.
                    Coordinates coordinates = new Coordinates(
                            PrefHelper.getDouble(context.getApplicationContext(), "location_latitude"),
                            PrefHelper.getDouble(context.getApplicationContext(), "location_longitude"),
                            AppUtils.getTimeZone());
                    // Also sets the shared CalcSettings.asrShafii flag as a side effect. True, or
                    // nothing stored, gives STANDARD; false gives HANAFI.
                    CalcSettings.asrShafii = context.getSharedPreferences("Madhhab", Context.MODE_PRIVATE).getBoolean("Madhhab", true);
                    CalculationSetting madhhabSetting = CalcSettings.asrShafii ? CalculationSetting.STANDARD : CalculationSetting.HANAFI;
                    CalculationSetting primarySetting = CalculationSetting.PRIMARY;
                    CalculationSetting secondarySetting = CalculationSetting.SECONDARY;
                    // All the sets share 1.5 and 48.5 and differ only in the first two angles and
                    // in UMM_AL_QURA's 90 in the fifth slot.
                    CalcParams NONE = new CalcParams(0.0d, 0.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams EGYPTIAN_GENERAL_AUTHORITY = new CalcParams(20.0d, 18.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams KARACHI_SHAF = new CalcParams(18.0d, 18.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams KARACHI_HANAFI = new CalcParams(18.0d, 18.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams NORTH_AMERICA = new CalcParams(15.0d, 15.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams MUSLIM_WORLD_LEAGUE = new CalcParams(18.0d, 17.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams UMM_AL_QURA = new CalcParams(19.0d, 0.0d, 1.5d, 0, 90, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    // Stored 0 to 5 pick the sets in the order they are built; any other value,
                    // such as 6 or -1, falls through to UMM_AL_QURA. With nothing stored, index 1 picks
                    // EGYPTIAN_GENERAL_AUTHORITY.
                    int methodIndex = context.getSharedPreferences("item_Method", 0).getInt("item_Method", 1);
                    // The madhhab, primary and secondary settings chosen above are the same in
                    // every set, so only the method index changes the angles used.
                    CalcResult result = new PrayerCalculator(coordinates, methodIndex != 0 ? methodIndex != 1 ? methodIndex != 2 ? methodIndex != 3 ? methodIndex != 4 ? methodIndex != 5 ? UMM_AL_QURA : MUSLIM_WORLD_LEAGUE : NORTH_AMERICA : KARACHI_HANAFI : KARACHI_SHAF : EGYPTIAN_GENERAL_AUTHORITY : NONE).calculate(selectedDate);
                    // Before-alarms are cancelled before new ones are set, so the set is rebuilt
                    // from this calculation.
                    AlarmScheduler.cancelAktrabAlarm();
                    // times index 1 is not scheduled. Indices 0, 2, 3, 4 and 5 go to alarm ids 0
                    // to 4, and each id also selects the prayer name passed with it.
                    PrayerTime[] prayerTimes = result.times;
                    // Each time is passed in string form, together with the offset -11, to
                    // todayMillis. The result becomes the trigger value for setBeforeAlarm.
                    AlarmScheduler.setBeforeAlarm(context, AlarmScheduler.todayMillis(-11, prayerTimes[0].toString()), 0, AppUtils.prayerName(context.getApplicationContext(), 0));
                    AlarmScheduler.setBeforeAlarm(context, AlarmScheduler.todayMillis(-11, prayerTimes[2].toString()), 1, AppUtils.prayerName(context.getApplicationContext(), 1));
                    AlarmScheduler.setBeforeAlarm(context, AlarmScheduler.todayMillis(-11, prayerTimes[3].toString()), 2, AppUtils.prayerName(context.getApplicationContext(), 2));
                    AlarmScheduler.setBeforeAlarm(context, AlarmScheduler.todayMillis(-11, prayerTimes[4].toString()), 3, AppUtils.prayerName(context.getApplicationContext(), 3));
                    AlarmScheduler.setBeforeAlarm(context, AlarmScheduler.todayMillis(-11, prayerTimes[5].toString()), 4, AppUtils.prayerName(context.getApplicationContext(), 4));
                    // The sixth alarm reuses times[0] but goes through tomorrowMillis, with id 5
                    // and prayer name index 5.
                    AlarmScheduler.setBeforeAlarm(context, AlarmScheduler.tomorrowMillis(-11, prayerTimes[0].toString()), 5, AppUtils.prayerName(context.getApplicationContext(), 5));
                    return;
                }
                // Switching off only cancels; both preference copies already hold false at this
                // point.
                AlarmScheduler.cancelAktrabAlarm();
                return;
            }

            // Store the En_akama switch, then reschedule or cancel its alarms
            case 1: {
                // Case 1 repeats case 0 step by step with the En_akama key, cancelAkamaAlarm,
                // setAfterAlarm, and an offset of 11 instead of -11.
                Intrinsics.checkNotNullParameter(context, "this$0");
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("En_akama", enabled)
                        .apply();
                SharedPreferences.Editor editor = context.getSharedPreferences("En_akama", 0).edit();
                editor.putBoolean("En_akama", enabled);
                editor.commit();
                editor.apply();
                if (enabled) {
                    CalendarDate selectedDate = new CalendarDate(new GregorianCalendar());
                    Coordinates coordinates = new Coordinates(
                            PrefHelper.getDouble(context.getApplicationContext(), "location_latitude"),
                            PrefHelper.getDouble(context.getApplicationContext(), "location_longitude"),
                            AppUtils.getTimeZone());
                    // Refreshes CalcSettings.asrShafii here as well, so either switch leaves it
                    // matching the stored madhhab.
                    CalcSettings.asrShafii = context.getSharedPreferences("Madhhab", Context.MODE_PRIVATE).getBoolean("Madhhab", true);
                    CalculationSetting madhhabSetting = CalcSettings.asrShafii ? CalculationSetting.STANDARD : CalculationSetting.HANAFI;
                    CalculationSetting primarySetting = CalculationSetting.PRIMARY;
                    CalculationSetting secondarySetting = CalculationSetting.SECONDARY;
                    CalcParams NONE = new CalcParams(0.0d, 0.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams EGYPTIAN_GENERAL_AUTHORITY = new CalcParams(20.0d, 18.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams KARACHI_SHAF = new CalcParams(18.0d, 18.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams KARACHI_HANAFI = new CalcParams(18.0d, 18.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams NORTH_AMERICA = new CalcParams(15.0d, 15.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams MUSLIM_WORLD_LEAGUE = new CalcParams(18.0d, 17.0d, 1.5d, 0, 0, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    CalcParams UMM_AL_QURA = new CalcParams(19.0d, 0.0d, 1.5d, 0, 90, 0, primarySetting, madhhabSetting, 48.5d, secondarySetting, false, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
                    int methodIndex = context.getSharedPreferences("item_Method", 0).getInt("item_Method", 1);
                    // Same selection as in case 0: a stored 2 picks KARACHI_SHAF, a stored 5 picks
                    // MUSLIM_WORLD_LEAGUE, and a stored 6 falls through to UMM_AL_QURA.
                    CalcResult result = new PrayerCalculator(coordinates, methodIndex != 0 ? methodIndex != 1 ? methodIndex != 2 ? methodIndex != 3 ? methodIndex != 4 ? methodIndex != 5 ? UMM_AL_QURA : MUSLIM_WORLD_LEAGUE : NORTH_AMERICA : KARACHI_HANAFI : KARACHI_SHAF : EGYPTIAN_GENERAL_AUTHORITY : NONE).calculate(selectedDate);
                    // After-alarms are cancelled first, so turning the switch on again replaces
                    // them with the new times.
                    AlarmScheduler.cancelAkamaAlarm();
                    PrayerTime[] prayerTimes = result.times;
                    AlarmScheduler.setAfterAlarm(context, AlarmScheduler.todayMillis(11, prayerTimes[0].toString()), 0, AppUtils.prayerName(context.getApplicationContext(), 0));
                    AlarmScheduler.setAfterAlarm(context, AlarmScheduler.todayMillis(11, prayerTimes[2].toString()), 1, AppUtils.prayerName(context.getApplicationContext(), 1));
                    AlarmScheduler.setAfterAlarm(context, AlarmScheduler.todayMillis(11, prayerTimes[3].toString()), 2, AppUtils.prayerName(context.getApplicationContext(), 2));
                    AlarmScheduler.setAfterAlarm(context, AlarmScheduler.todayMillis(11, prayerTimes[4].toString()), 3, AppUtils.prayerName(context.getApplicationContext(), 3));
                    AlarmScheduler.setAfterAlarm(context, AlarmScheduler.todayMillis(11, prayerTimes[5].toString()), 4, AppUtils.prayerName(context.getApplicationContext(), 4));
                    // As in case 0, tomorrow's first time gets id 5.
                    AlarmScheduler.setAfterAlarm(context, AlarmScheduler.tomorrowMillis(11, prayerTimes[0].toString()), 5, AppUtils.prayerName(context.getApplicationContext(), 5));
                    return;
                }
                AlarmScheduler.cancelAkamaAlarm();
                return;
            }

            // Store the prayer-time notifications switch
            default:
                // Only the default preferences receive this flag; unlike cases 0 and 1, no second
                // file is written and no alarms change.
                Intrinsics.checkNotNullParameter(context, "this$0");
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("notifications_prayer_time", enabled)
                        .apply();
                return;
        }
    }
}
