/*
 * Timer task that counts ticks on the activity's shared playCount. Since only the exact values 10
 * and 20 are checked, the 10th tick cancels vibration and the 20th cancels the vibrator, the timer
 * and its task, then calls scheduleAlarms.
 */
package app.ui;

import com.gallalin.azker.AzkerActivity_wal;

import java.util.TimerTask;

public final class ActivityTickTask extends TimerTask {
    public final AzkerActivity_wal activity;

    public ActivityTickTask(AzkerActivity_wal activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AzkerActivity_wal activity2 = activity;
        
        activity2.playCount++;
        // Later ticks past 20 match neither check and do nothing.
        if (activity2.playCount == 10) {
            activity2.vibrator.cancel();
        }
        
        if (activity2.playCount == 20) {
            if (activity2.vibrator != null) {
                activity2.vibrator.cancel();
            }
            
            if (activity2.vibrationTimer != null) {
                activity2.vibrationTimer.cancel();
                activity2.vibrationTimer.purge();
            }
            
            if (activity2.vibrationTask != null) {
                activity2.vibrationTask.cancel();
            }
            
            activity2.scheduleAlarms();
        }
    }
}
