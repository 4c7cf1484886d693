/*
 * Shows a full-screen alert built from the launching intent. It has a message formatted with the
 * name_azan extra, a pulsing button wired to ClickActionListener code 6, and window setup that
 * lets it appear over the lock screen. Its stop_azan receiver, built with code 2, is registered on
 * each resume and unregistered in onDestroy. launchMainWithAktrab swaps this screen for
 * MainActivity and tags the launch as aktrab.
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

public class Aktrab_show extends AppCompatActivity {
    public Button button;
    public TextView prayerText;
    public LocationUpdateReceiver stopReceiver = null;

    public Aktrab_show() {
        new Handler(Looper.myLooper());
    }

    /**
     * Marks the intent with aktrab as both its action and its TypePrayerIndex extra, starts
     * MainActivity with fixed flags, then finishes the passed activity.
     */
    public static void launchMainWithAktrab(Aktrab_show aktrab_show) {
        Intent intent = new Intent(aktrab_show.getApplicationContext(), MainActivity.class);
        intent.setFlags(268468224);
        intent.putExtra("TypePrayerIndex", "aktrab");
        intent.setAction("aktrab");
        aktrab_show.startActivity(intent);
        aktrab_show.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558433);
        Intent intent = getIntent();
        intent.getIntExtra("mPrayerIndex", 0);
        // EnAzanTime defaults to true, so ActivityReturnTimer with code 1 starts only on an
        // explicit false. Here this check runs before the name extra is read.
        if (!intent.getBooleanExtra("EnAzanTime", true)) {
            new ActivityReturnTimer(this, 1).start();
        }
        String stringExtra = intent.getStringExtra("name_azan");
        this.prayerText = (TextView) findViewById(2131362232);
        new GregorianCalendar();
        // A missing name_azan extra gives null, which the formatter writes out as the text null.
        this.prayerText.setText(getResources().getString(2131951714, stringExtra));
        Button button = (Button) findViewById(2131361813);
        this.button = button;
        this.button.startAnimation(AnimationUtils.loadAnimation(this, R.anim.athan_button_pulse));
        this.button.setOnClickListener(new ClickActionListener(6, this));
        // API 27 and up go through LockScreenHelper; older versions set the two window flags
        // directly.
        if (Build.VERSION.SDK_INT >= 27) {
            LockScreenHelper.showOverLockScreen(this);
            LockScreenHelper.turnScreenOn(this);
        } else {
            Window window = getWindow();
            window.addFlags(128);
            window.addFlags(1);
        }
        // The receiver is created here, before onResume registers it. Its code 2 and listener code
        // 6 belong to this screen.
        this.stopReceiver = new LocationUpdateReceiver(2, this);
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
