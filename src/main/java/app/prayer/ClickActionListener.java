/*
 * One click listener shared by several screens. The kind given at construction picks the action,
 * and target is cast to the type that action needs, so a mismatched pair fails with a
 * ClassCastException on the first click. Kinds 0 to 7 each have their own case. Every other kind
 * falls to the default, which stops the azker activity's playback, vibration and timers and then
 * finishes it.
 */
package app.prayer;

import android.os.Message;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import app.dialog.AlertController;
import app.ui.ActivityHelper;

import com.Pelnotia.Timings.Muslim.Activity.Akama_show;
import com.Pelnotia.Timings.Muslim.Activity.Aktrab_show;
import com.Pelnotia.Timings.Muslim.Activity.Azan_show;
import com.Pelnotia.Timings.Muslim.Service.AthanService;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialCalendarInternals;
import com.gallalin.azker.AzkerActivity_wal;
import com.waleed.timings.qiblaw.CompassActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Set once and never changed; it decides both the action and the expected class of target.
     */
    public final int kind;
    public final Object target;

    public ClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CompassActivity) target).finish();
                break;
            // Swaps the selector between 2 and 1; any other value is left as it is.
            case 1:
                MaterialCalendar<?> calendar = (MaterialCalendar<?>) target;
                int selector = MaterialCalendarInternals.selector(calendar);
                if (selector == 2) {
                    MaterialCalendarInternals.setSelector(calendar, 1);
                    break;
                } else if (selector == 1) {
                    MaterialCalendarInternals.setSelector(calendar, 2);
                    break;
                }
                break;
            case 2:
                AlertController controller = (AlertController) target;
                Message buttonMessage;
                Message message = null;
                // Finds the stored message for whichever of the three buttons was clicked. The
                // negative test is inverted: the final else is reached only when view is the
                // negative button and its message is set. A copy is sent through Message.obtain,
                // so the stored message stays usable for later clicks. A button with no message
                // sends nothing.
                if (view == controller.positiveButton && (buttonMessage = controller.positiveButtonMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view != controller.negativeButton || (buttonMessage = controller.negativeButtonMessage) == null) {
                    if (view == controller.neutralButton && (buttonMessage = controller.neutralButtonMessage) != null) {
                        message = Message.obtain(buttonMessage);
                    }
                } else {
                    message = Message.obtain(buttonMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after any button message, even when none was found, with what set to 1 and
                // the dialog as its object.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 3:
                ((ActionMode) target).finish();
                break;
            case 4:
                Toolbar toolbar = (Toolbar) target;
                toolbar.collapseActionView();
                break;
            case 5:
                Akama_show.launchMainWithAkama((Akama_show) target);
                break;
            case 6:
                Aktrab_show.launchMainWithAktrab((Aktrab_show) target);
                break;
            case 7:
                Azan_show azan_show = (Azan_show) target;
                // The athan service is asked to stop before the main screen is launched.
                AthanService.requestStop(azan_show.getApplicationContext());
                Azan_show.launchMainWithAthan(azan_show);
                break;
            default:
                // Reached by kind 8 and by any other unlisted value.
                AzkerActivity_wal azker_act = (AzkerActivity_wal) target;
                if (azker_act.mediaPlayer.isPlaying()) {
                    azker_act.mediaPlayer.stop();
                }
                ActivityHelper.stop();
                Vibrator v = azker_act.vibrator;
                if (v != null) {
                    v.cancel();
                }
                // The timer is cancelled and then purged to drop its cancelled tasks; the task is
                // cancelled separately as well.
                Timer t = azker_act.vibrationTimer;
                if (t != null) {
                    t.cancel();
                    azker_act.vibrationTimer.purge();
                }
                TimerTask tt = azker_act.vibrationTask;
                if (tt != null) {
                    tt.cancel();
                }
                ActivityHelper.showInterstitialAd(azker_act.getApplicationContext());
                // Alarms are scheduled while the activity is still alive, before finish is called.
                azker_act.scheduleAlarms();
                azker_act.finish();
                break;
        }
    }
}
