/*
 * Shows a full-screen alert built from the launching intent. It has a message formatted with the
 * name_azan extra, a pulsing button wired to ClickActionListener code 5, and window setup that
 * lets the screen appear over the lock screen. A stop_azan receiver is registered on each resume
 * and unregistered in onDestroy. launchMainWithAkama replaces this screen with MainActivity and
 * tags the launch as akama.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import android.content.Context;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.Pelnotia.Timings.Muslim.R;

import androidx.appcompat.app.AppCompatActivity;

import app.receivers.LocationUpdateReceiver;

import java.util.GregorianCalendar;

import app.listeners.ActivityReturnTimer;
import app.listeners.LockScreenHelper;

import app.prayer.ClickActionListener;

public class Akama_show extends AppCompatActivity {
    public Button button;
    public TextView prayerText;
    public LocationUpdateReceiver stopReceiver = null;

    public Akama_show() {
        new Handler(Looper.myLooper());
    }

    /**
     * Marks the intent with akama as both its action and its TypePrayerIndex extra, starts
     * MainActivity with fixed flags, then finishes the passed activity.
     */
    public static void launchMainWithAkama(Akama_show akama_show) {
        Intent intent = new Intent(akama_show.getApplicationContext(), MainActivity.class);
        intent.setFlags(268468224);
        intent.putExtra("TypePrayerIndex", "akama");
        intent.setAction("akama");
        akama_show.startActivity(intent);
        akama_show.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558432);
        Intent intent = getIntent();
        intent.getIntExtra("mPrayerIndex", 0);
        String stringExtra = intent.getStringExtra("name_azan");
        // EnAzanTime defaults to true, so ActivityReturnTimer with code 0 starts only when the
        // intent explicitly sets it to false.
        if (!intent.getBooleanExtra("EnAzanTime", true)) {
            new ActivityReturnTimer(this, 0).start();
        }
        this.prayerText = (TextView) findViewById(2131362232);
        new GregorianCalendar();
        // A missing name_azan extra gives null, which the formatter writes out as the text null.
        this.prayerText.setText(getResources().getString(2131951713, stringExtra));
        Button button = (Button) findViewById(2131361813);
        this.button = button;
        this.button.startAnimation(AnimationUtils.loadAnimation(this, R.anim.athan_button_pulse));
        this.button.setOnClickListener(new ClickActionListener(5, this));
        // API 27 and up use LockScreenHelper; older versions add the window flags directly
        // instead.
        if (Build.VERSION.SDK_INT >= 27) {
            LockScreenHelper.showOverLockScreen(this);
            LockScreenHelper.turnScreenOn(this);
        } else {
            Window window = getWindow();
            window.addFlags(128);
            window.addFlags(1);
        }
        // The receiver is created here, before onResume registers it. Its code 1 and listener code
        // 5 belong to this screen.
        this.stopReceiver = new LocationUpdateReceiver(1, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.stopReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On API 33 and up, registration passes RECEIVER_NOT_EXPORTED to registerReceiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.stopReceiver, new IntentFilter("stop_azan"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.stopReceiver, new IntentFilter("stop_azan"));
        }
    }
}
