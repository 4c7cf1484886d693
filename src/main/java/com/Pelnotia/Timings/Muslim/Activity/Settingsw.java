package com.Pelnotia.Timings.Muslim.Activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Pelnotia.Timings.Muslim.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

import app.listeners.SettingsClickListener;
import app.listeners.SettingsSwitchListener;

/**
 * Settings screen: athan sound and its sample, calculation method, madhhab, a minute offset per
 * prayer, the reminder and notification switches, and share, rate, about and privacy.
 */
public class Settingsw extends AppCompatActivity {

    /** The open choice dialog; the choice listeners dismiss it. */
    public AlertDialog alertDialog;
    /** Label of the last item chosen in a choice dialog. */
    public String selectedOption = "";
    public View bt_play;
    public TextView fajtxt;
    public TextView duhtxt;
    public TextView astxt;
    public TextView mtxt;
    public TextView ashtxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        bt_play = findViewById(R.id.bt_play);
        fajtxt = findViewById(R.id.fajtxt);
        duhtxt = findViewById(R.id.duhtxt);
        astxt = findViewById(R.id.astxt);
        mtxt = findViewById(R.id.mtxt);
        ashtxt = findViewById(R.id.ashtxt);

        // Each label starts from its stored offset; SettingsClickListener rewrites it on a click.
        fajtxt.setText(String.valueOf(getSharedPreferences("add_azn_faj", MODE_PRIVATE).getInt("add_azn_faj", 0)));
        duhtxt.setText(String.valueOf(getSharedPreferences("add_azn_duh", MODE_PRIVATE).getInt("add_azn_duh", 0)));
        astxt.setText(String.valueOf(getSharedPreferences("add_azn_asr", MODE_PRIVATE).getInt("add_azn_asr", 0)));
        mtxt.setText(String.valueOf(getSharedPreferences("add_azn_mag", MODE_PRIVATE).getInt("add_azn_mag", 0)));
        ashtxt.setText(String.valueOf(getSharedPreferences("add_azn_ish", MODE_PRIVATE).getInt("add_azn_ish", 0)));

        // The position in this list is the action code of SettingsClickListener.
        int[] buttons = {
                R.id.bt_privacy, R.id.bt_method, R.id.bt_about, R.id.bt_play, R.id.bt_share, R.id.bt_rate,
                R.id.faj_plus, R.id.faj_minus, R.id.duh_minus, R.id.duh_plus, R.id.asr_plus, R.id.asr_minus,
                R.id.mag_plus, R.id.mag_minus, R.id.ish_plus, R.id.ish_minus, R.id.bt_madhhab, R.id.bt_athan};
        // Inserting into or reordering buttons shifts every later code: bt_madhhab is 16 and
        // bt_athan 17. Dhuhr lists minus (8) before plus (9), unlike the other prayers.
        for (int action = 0; action < buttons.length; action++) {
            // Every id must exist in activity_settings, or findViewById returns null and this line
            // throws NullPointerException.
            findViewById(buttons[action]).setOnClickListener(new SettingsClickListener(this, action));
        }

        // The switches show the values that SettingsSwitchListener stores.
        LabeledSwitch aktrabSwitch = findViewById(R.id.switch_aktrab);
        // Defaults to false, so the reminder switches start off; reading the same key through
        // PrefHelper.getBoolean would give true.
        aktrabSwitch.setOn(getSharedPreferences("En_aktrab", MODE_PRIVATE).getBoolean("En_aktrab", false));
        // Codes 0, 1 and 2 of SettingsSwitchListener stand for aktrab, akama and notifications, in
        // that order.
        aktrabSwitch.setOnToggledListener(new SettingsSwitchListener(this, 0));

        LabeledSwitch akamaSwitch = findViewById(R.id.switch_akama);
        akamaSwitch.setOn(getSharedPreferences("En_akama", MODE_PRIVATE).getBoolean("En_akama", false));
        akamaSwitch.setOnToggledListener(new SettingsSwitchListener(this, 1));

        // This switch uses the default preferences with default true. It is a different value from
        // the "notification_enabled" file that MyLocationListener checks.
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(this);
        LabeledSwitch notificationsSwitch = findViewById(R.id.switch_notifications);
        notificationsSwitch.setOn(defaults.getBoolean("notifications_prayer_time", true));
        notificationsSwitch.setOnToggledListener(new SettingsSwitchListener(this, 2));
    }
}
