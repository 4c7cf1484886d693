/*
 * Counts down five seconds in one-second ticks, then hands its target activity to the static
 * launch helper of one of three alert activity classes, chosen by caseIndex.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.Pelnotia.Timings.Muslim.Activity.Akama_show;
import com.Pelnotia.Timings.Muslim.Activity.Aktrab_show;
import com.Pelnotia.Timings.Muslim.Activity.Azan_show;

import androidx.appcompat.app.AppCompatActivity;

/** Waits five seconds, then runs the finish action of the given alert activity. */
public final class ActivityReturnTimer extends CountDownTimer {
    public final AppCompatActivity target;
    /**
     * Chooses the helper in onFinish: 0 for Akama_show, 1 for Aktrab_show, any other value for
     * Azan_show; target must be an instance of the matching class or the cast throws
     * ClassCastException.
     */
    public final int caseIndex;

    public ActivityReturnTimer(AppCompatActivity baseActivity, int caseIndex) {
        // 5000 ms in total with onTick every 1000 ms, so onFinish runs once, about five seconds
        // after start() is called.
        super(5000L, 1000L);
        this.caseIndex = caseIndex;
        this.target = baseActivity;
    }

    private final void checkTimeout(long time) {
    }

    private final void updateProgress(long time) {
    }

    private final void resetCountdown(long time) {
    }

    @Override
    public final void onFinish() {
        switch (this.caseIndex) {
            case 0:
                Akama_show.launchMainWithAkama((Akama_show) this.target);
                break;
            case 1:
                Aktrab_show.launchMainWithAktrab((Aktrab_show) this.target);
                break;
            default:
                Azan_show.launchMainWithAthan((Azan_show) this.target);
                break;
        }
    }

    @Override
    public final void onTick(long time) {
        int n = this.caseIndex;
    }
}
