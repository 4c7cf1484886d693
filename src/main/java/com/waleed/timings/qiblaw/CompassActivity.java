/*
 * Shows a qibla compass that turns as the device turns. onCreate styles the screen from intent
 * extras, reads the stored latitude and longitude, computes the qibla bearing once with the adhan
 * Qibla class and draws the heading-0 view. onResume and onPause register and unregister the
 * rotation vector listener. Each sensor event becomes a heading in degrees that showHeading uses
 * to rotate both images and update the angle text.
 */
package com.waleed.timings.qiblaw;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Pelnotia.Timings.Muslim.R;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Qibla;

import app.prayer.ClickActionListener;
import app.prefs.PrefHelper;

/**
 * Qibla compass. The bearing to the Kaaba comes from the stored location; the dial turns with the
 * device heading (rotation vector sensor) so that the qibla needle points towards the Kaaba.
 * Colours (hex strings), title and the two images come as extras from the caller.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor rotationSensor;
    public ImageView dialView;
    public ImageView qiblaView;
    public TextView angleText;
    /**
     * Bearing to the Kaaba in degrees clockwise from north; computed once in onCreate.
     */
    public double qiblaDirection;
    /**
     * Scratch buffers reused on every sensor event: a 3 by 3 rotation matrix, then azimuth, pitch
     * and roll in radians.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] orientation = new float[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the theme's action bar; the layout supplies its own toolbar with a title and a
        // back control.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_compass);

        TextView title = findViewById(R.id.compass_title);
        TextView back = findViewById(R.id.compass_back);
        dialView = findViewById(R.id.compass_dial_view);
        qiblaView = findViewById(R.id.compass_qibla_view);
        angleText = findViewById(R.id.compass_angle);

        title.setText(getIntent().getStringExtra("toolbar_title"));
        // Each colour comes from a hex-string extra and falls back to the given default when the
        // extra is absent.
        findViewById(R.id.compass_toolbar).setBackgroundColor(color("toolbar_bg_color", "#40403c"));
        title.setTextColor(color("toolbar_title_color", "#FFFFFF"));
        back.setTextColor(color("toolbar_title_color", "#FFFFFF"));
        findViewById(R.id.compass_root).setBackgroundColor(color("compass_bg_color", "#40403c"));
        angleText.setTextColor(color("angle_text_color", "#FFFFFF"));
        // Image extras are drawable resource ids; without them the built-in dial and needle images
        // are used.
        dialView.setImageResource(getIntent().getIntExtra("drawable_dial", R.drawable.compass_dial));
        qiblaView.setImageResource(getIntent().getIntExtra("drawable_qibla", R.drawable.qibla_needle));
        back.setOnClickListener(new ClickActionListener(0, this));

        // Reads the stored fix, so a new location only takes effect the next time this screen is
        // created.
        Coordinates coordinates = new Coordinates(
                PrefHelper.getDouble(getApplicationContext(), "location_latitude"),
                PrefHelper.getDouble(getApplicationContext(), "location_longitude"));
        qiblaDirection = new Qibla(coordinates).direction;
        // Shows the bearing with heading 0 until the first sensor reading arrives, or for good if
        // the device has no rotation vector sensor.
        showHeading(0f);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Null on devices without this sensor; onResume then registers nothing.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public int color(String key, String fallback) {
        String value = getIntent().getStringExtra(key);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so extras
        // must be colour strings such as "#RRGGBB".
        return Color.parseColor(value != null ? value : fallback);
    }

    /** Turns the dial so north points north and the needle so it points to the Kaaba. */
    public void showHeading(float heading) {
        // Example: the device faces east (heading 90) and the qibla bearing is 40. The dial turns
        // by -90 so its north points north, the needle turns by 40 - 90 = -50 and points 40
        // degrees east of true north.
        dialView.setRotation(-heading);
        qiblaView.setRotation((float) qiblaDirection - heading);
        // Both numbers are rounded to whole degrees before they go into the compass_angle format
        // string.
        angleText.setText(getString(R.string.compass_angle, Math.round(qiblaDirection), Math.round(heading)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no readings arrive while the screen is
        // paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        // orientation[0] is the azimuth in radians, from -π to π, measured from north.
        SensorManager.getOrientation(rotationMatrix, orientation);
        // Adding 360 before the modulo maps negative azimuths into 0 to 360: -π/2 gives -90, and
        // (-90 + 360) % 360 is 270.
        float heading = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
        showHeading(heading);
    }

    /**
     * Accuracy changes are ignored; each reading is drawn as it arrives.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
