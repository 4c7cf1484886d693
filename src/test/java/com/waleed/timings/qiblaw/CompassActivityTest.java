/*
 * Follows the qibla path from a stored place to the compass screen, then checks how the screen
 * responds to one sensor reading. The place is written to preferences and a rotation-vector sensor
 * is added to the shadow SensorManager before the activities are built, because the compass reads
 * both as it starts. After one event that turns the device a quarter turn, the dial, the needle
 * and the label must all agree on a heading of 90 degrees.
 */
package com.waleed.timings.qiblaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;
import com.Pelnotia.Timings.Muslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.prefs.PrefHelper;

/** Qibla: MainActivity's qibla button opens the compass; bearing from the stored place; the dial follows the heading. */
@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void qiblaButtonOpensCompassThatShowsBearingAndTurnsWithHeading() {
        Context context = RuntimeEnvironment.getApplication();
        PrefHelper.saveDouble(context, "location_latitude", 30.0444); // Cairo
        PrefHelper.saveDouble(context, "location_longitude", 31.2357);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(2131361938).performClick(); // but_kab, ImageClickListener case 6
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CompassActivity.class.getName(), intent.getComponent().getClassName());

        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // Without this sensor the compass would have nothing to register for, and the hasListener
        // check below would fail.
        shadowSensors.addSensor(rotation);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, intent).setup().get();

        assertEquals(main.getString(2131951717), ((android.widget.TextView) compass.findViewById(R.id.compass_title)).getText().toString());
        assertEquals(0xff40403c, ((ColorDrawable) compass.findViewById(R.id.compass_toolbar).getBackground()).getColor());
        assertEquals(2131230874, shadowOf(compass.dialView.getDrawable()).getCreatedFromResId());
        assertEquals(2131231015, shadowOf(compass.qiblaView.getDrawable()).getCreatedFromResId());
        // Great-circle bearing from Cairo to the Kaaba (21.4225 N, 39.8262 E): 136.14 degrees.
        assertEquals(136.14, compass.qiblaDirection, 0.01);
        // The bearing of 136.14 is shown rounded to 136. The heading is still 0 because no sensor
        // event has been sent yet.
        assertEquals("Qibla 136° Heading 0°", compass.angleText.getText().toString());

        // Device turned to face east: the dial turns back by 90 degrees, the needle keeps pointing at the Kaaba.
        assertTrue(shadowSensors.hasListener(compass, rotation));
        // A rotation about the vertical axis by angle a has the z component sin(a/2). For -90
        // degrees that is sin(-45°) ≈ -0.7071, with x and y both 0.
        float half = (float) Math.sin(Math.toRadians(-45));
        shadowSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(rotation).setValues(new float[] {0f, 0f, half}).build());
        // The dial turns by minus the heading, so a heading of 90 gives -90.
        assertEquals(-90f, compass.dialView.getRotation(), 0.01);
        // The needle shows the bearing relative to the heading: 136.14 − 90 = 46.14.
        assertEquals(46.14f, compass.qiblaView.getRotation(), 0.01);
        assertEquals("Qibla 136° Heading 90°", compass.angleText.getText().toString());
    }
}
