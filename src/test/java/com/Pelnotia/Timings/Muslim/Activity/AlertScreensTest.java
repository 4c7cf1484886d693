/*
 * Opens each of the three alert screens (Azan_show, Aktrab_show and Akama_show) for Asr and checks
 * how each one closes. Tapping the animated button must start MainActivity with the screen's
 * action and finish the screen. A stop_azan broadcast must also finish it. With EnAzanTime false,
 * the screen must finish on its own after five seconds and return to MainActivity.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AlertScreensTest {
    /**
     * SCREENS and ACTIONS are parallel arrays: index i pairs a screen with the action MainActivity
     * must receive from it.
     */
    private static final Class<?>[] SCREENS = {Azan_show.class, Aktrab_show.class, Akama_show.class};
    private static final String[] ACTIONS = {"athan", "aktrab", "akama"};
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity open(int screen, boolean enAzanTime) {
        // Every screen gets Asr as the prayer name, and EnAzanTime is the flag that the second
        // test varies.
        Intent intent = new Intent(app, SCREENS[screen]).putExtra("name_azan", "Asr").putExtra("EnAzanTime", enAzanTime);
        return Robolectric.buildActivity(SCREENS[screen].asSubclass(Activity.class), intent).setup().get();
    }

    private void assertBackToMain(String action) {
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(action, main.getAction());
    }

    @Test
    public void screensShowThePrayerAndGoBackToTheApp() {
        String[] texts = {"It is time for Asr prayer", "Asr prayer is near", "Iqama of Asr prayer"};
        for (int i = 0; i < 3; i++) {
            Activity screen = open(i, true);
            assertEquals(texts[i], ((TextView) screen.findViewById(2131362232)).getText().toString());
            assertTrue(shadowOf(screen).getShowWhenLocked() && shadowOf(screen).getTurnScreenOn());
            Button button = screen.findViewById(2131361813);
            assertNotNull(button.getAnimation());
            // Cleared so that the service read after the click can only come from that click.
            shadowOf(app).clearStartedServices();
            button.performClick();
            assertBackToMain(ACTIONS[i]);
            assertTrue(screen.isFinishing());
            // Only the athan's button stops the service itself.
            Intent stop = shadowOf(app).getNextStartedService();
            // getNextStartedService gives null when nothing was started, hence the null branch for
            // the other two screens.
            assertEquals(i == 0 ? "App.action.STOP_ATHAN" : null, stop == null ? null : stop.getAction());
        }
    }

    @Test
    public void screensCloseOnStopAzanAndAfterFiveSecondsWhenTheAthanIsOff() {
        for (int i = 0; i < 3; i++) {
            Activity screen = open(i, true);
            app.sendBroadcast(new Intent("stop_azan"));
            ShadowLooper.idleMainLooper();
            assertTrue(screen.isFinishing());

            // Drops the activities started so far, so assertBackToMain reads the one started by
            // the timeout.
            shadowOf(app).clearNextStartedActivities();
            screen = open(i, false);
            // Four seconds leave the screen open and one more second closes it, which pins the
            // timeout between four and five seconds.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertFalse(screen.isFinishing());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(screen.isFinishing());
            assertBackToMain(ACTIONS[i]);
        }
    }
}
