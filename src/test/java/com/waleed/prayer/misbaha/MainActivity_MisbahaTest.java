/*
 * Drives the tasbih counter under Robolectric, from the click on the azkar menu through counting
 * to both answers of the reset dialog. The count is never read from a field. drawnCount paints the
 * counter view onto a canvas that records the text it is asked to draw, so the checks see what the
 * screen would show. Every step reuses one activity, so each assertion depends on the count left
 * by the step before.
 */
package com.waleed.prayer.misbaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.app.AlertDialog;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity_azker_app;
import com.Pelnotia.Timings.Muslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Tasbih: the azkar menu opens the counter; taps count and show; Cancel keeps the count, OK resets it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity_MisbahaTest {

    @Test
    public void menuOpensCounterTapsCountAndResetAsksFirst() {
        MainActivity_azker_app menu = Robolectric.buildActivity(MainActivity_azker_app.class).setup().get();
        menu.findViewById(2131362438).performClick(); // textView_misbaha, code 2
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity_Misbaha.class.getName(), intent.getComponent().getClassName());

        // The Intent caught from the menu is reused here, so the counter activity starts with
        // exactly what the menu sent.
        MainActivity_Misbaha activity = Robolectric.buildActivity(MainActivity_Misbaha.class, intent).setup().get();
        for (int i = 0; i < 3; i++) {
            activity.counterView.performClick();
        }
        assertEquals("3", drawnCount(activity));

        // Cancel must be checked before OK. In the other order the count would already be 0, and
        // this check could not tell keeping from resetting.
        assertEquals("3", afterReset(activity, DialogInterface.BUTTON_NEGATIVE)); // DismissListener
        assertEquals("0", afterReset(activity, DialogInterface.BUTTON_POSITIVE)); // AutoStartDialogListener
        // One tap after the reset must give 1, not 4, which shows that counting restarts from
        // zero.
        activity.counterView.performClick();
        assertEquals("1", drawnCount(activity));
    }

    private static String afterReset(MainActivity_Misbaha activity, int button) {
        activity.findViewById(R.id.misbaha_reset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Lets work posted by the button click, such as dismissing the dialog, run before the
        // dialog's state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        return drawnCount(activity);
    }

    /** The text the counter view draws. */
    private static String drawnCount(MainActivity_Misbaha activity) {
        // A one-element array is used because the anonymous Canvas can only capture effectively
        // final locals. It stays null if the view draws no text.
        String[] drawn = new String[1];
        // Only the four-argument String drawText is overridden, so text drawn through another
        // overload is not recorded. If the view draws several texts, the last one wins.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn[0] = text;
            }
        };
        activity.counterView.draw(canvas);
        return drawn[0];
    }
}
