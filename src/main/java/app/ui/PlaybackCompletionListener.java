/*
 * Completion listener whose mode decides what happens when a sound ends. Modes 0 and 1 treat the
 * target as AzkerActivity_wal: they release and replace its media player, cancel vibration,
 * reschedule alarms and finish the activity, and mode 0 also requests an interstitial ad first.
 * Any other mode treats the target as an ImageButton, resets ActivityHelper's player and restores
 * the play icon.
 */
package app.ui;

import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.gallalin.azker.AzkerActivity_wal;
import com.gallalin.azker.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback, which both activities and views implement, so either can be
     * passed; the cast in onCompletion must match the mode given.
     */
    public final android.view.KeyEvent.Callback target;

    public PlaybackCompletionListener(android.view.KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Object owner = target;

        switch (mode) {
            case 0:
                mp.stop();
                AzkerActivity_wal activity1 = (AzkerActivity_wal) owner;
                activity1.mediaPlayer.release();
                // A fresh, unprepared player replaces the released one, so the activity's field is
                // not left pointing at a released player.
                activity1.mediaPlayer = new MediaPlayer();
                if (activity1.vibrator != null) {
                    activity1.vibrator.cancel();
                }
                if (activity1.vibrationTimer != null) {
                    activity1.vibrationTimer.cancel();
                    activity1.vibrationTimer.purge();
                }
                if (activity1.vibrationTask != null) {
                    activity1.vibrationTask.cancel();
                }
                // The ad request uses the application context and is made before the activity
                // finishes.
                ActivityHelper.showInterstitialAd(activity1.getApplicationContext());
                activity1.scheduleAlarms();
                activity1.finish();
                return;
            case 1:
                mp.stop();
                AzkerActivity_wal activity2 = (AzkerActivity_wal) owner;
                activity2.mediaPlayer.release();
                activity2.mediaPlayer = new MediaPlayer();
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
                return;
            default:
                mp.stop();
                // Resets ActivityHelper.player rather than mp, so stop does not touch a
                // released player.
                ActivityHelper.player.release();
                ActivityHelper.player = new MediaPlayer();
                ((ImageButton) owner).setImageResource(R.drawable.ic_play_arrow_black);
                return;
        }
    }
}
