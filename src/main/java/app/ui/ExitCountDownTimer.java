/*
 * Countdown of 180000 ms with a tick every 1000 ms, giving about three minutes, that ends an
 * alarm-style screen. On finish it stops the activity's media player if it is playing, cancels the
 * vibrator, the vibration timer and its task, calls scheduleAlarms and then finishes the activity.
 * Every mode takes these same steps on finish, and no mode does anything on a tick.
 */
package app.ui;

import android.os.CountDownTimer;

import com.gallalin.azker.AzkerActivity_wal;

public final class ExitCountDownTimer extends CountDownTimer {
    public final int mode;
    public final AzkerActivity_wal activity;

    public ExitCountDownTimer(AzkerActivity_wal activity, int mode) {
        super(180000L, 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    private final void tickFirstMode(long millisUntilFinished) {
    }

    private final void tickSecondMode(long millisUntilFinished) {
    }

    private final void tickOtherModes(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                AzkerActivity_wal activity1 = activity;
                if (activity1.mediaPlayer.isPlaying()) {
                    activity1.mediaPlayer.stop();
                }
                if (activity1.vibrator != null) {
                    activity1.vibrator.cancel();
                }
                // Cancel ends the timer's scheduling, and purge then drops its cancelled tasks
                // from the queue.
                if (activity1.vibrationTimer != null) {
                    activity1.vibrationTimer.cancel();
                    activity1.vibrationTimer.purge();
                }
                if (activity1.vibrationTask != null) {
                    activity1.vibrationTask.cancel();
                }
                // Alarms are rescheduled before finish is called on the activity.
                activity1.scheduleAlarms();
                activity1.finish();
                break;
            case 1:
                AzkerActivity_wal activity2 = activity;
                if (activity2.mediaPlayer.isPlaying()) {
                    activity2.mediaPlayer.stop();
                }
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
                activity2.finish();
                break;
            default:
                AzkerActivity_wal activity3 = activity;
                if (activity3.mediaPlayer.isPlaying()) {
                    activity3.mediaPlayer.stop();
                }
                if (activity3.vibrator != null) {
                    activity3.vibrator.cancel();
                }
                if (activity3.vibrationTimer != null) {
                    activity3.vibrationTimer.cancel();
                    activity3.vibrationTimer.purge();
                }
                if (activity3.vibrationTask != null) {
                    activity3.vibrationTask.cancel();
                }
                activity3.scheduleAlarms();
                activity3.finish();
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
