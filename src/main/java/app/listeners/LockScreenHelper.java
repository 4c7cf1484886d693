/*
 * Static helpers that let an activity show above the lock screen and wake the screen, through
 * Activity.setShowWhenLocked and Activity.setTurnScreenOn. Every overload makes the same call;
 * Java picks one by the argument's static type.
 */
package app.listeners;

import android.app.Activity;

import com.Pelnotia.Timings.Muslim.Activity.Akama_show;
import com.Pelnotia.Timings.Muslim.Activity.Aktrab_show;
import com.Pelnotia.Timings.Muslim.Activity.Azan_show;
import com.gallalin.azker.AzkerActivity_wal;

public abstract class LockScreenHelper {

    /**
     * Both setters exist only from API 27, so callers must check the SDK level before reaching any
     * method here.
     */
    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showOverLockScreen(Akama_show akamaShow) {
        akamaShow.setShowWhenLocked(true);
    }

    public static void showOverLockScreen(Aktrab_show aktrabShow) {
        aktrabShow.setShowWhenLocked(true);
    }

    public static void showOverLockScreen(Azan_show azanShow) {
        azanShow.setShowWhenLocked(true);
    }

    public static void showOverLockScreen(AzkerActivity_wal azkerActivityWal) {
        azkerActivityWal.setShowWhenLocked(true);
    }

    /**
     * Takes effect when the activity is next resumed, so it is best called before the activity
     * becomes visible.
     */
    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void turnScreenOn(Akama_show akamaShow) {
        akamaShow.setTurnScreenOn(true);
    }

    public static void turnScreenOn(Aktrab_show aktrabShow) {
        aktrabShow.setTurnScreenOn(true);
    }

    public static void turnScreenOn(Azan_show azanShow) {
        azanShow.setTurnScreenOn(true);
    }

    public static void turnScreenOn(AzkerActivity_wal azkerActivityWal) {
        azkerActivityWal.setTurnScreenOn(true);
    }
}
