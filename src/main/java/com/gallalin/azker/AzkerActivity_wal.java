package com.gallalin.azker;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import app.compat.AlarmScheduler;
import app.listeners.LockScreenHelper;
import app.prayer.ClickActionListener;
import app.ui.ActivityTickTask;
import app.ui.ExitCountDownTimer;
import app.ui.PlaybackCompletionListener;

/**
 * Azkar reminder shown over the lock screen when Azker_ScheduledReceiver fires. It plays the
 * reminder clip once and vibrates for about ten seconds. It closes when the clip ends
 * (PlaybackCompletionListener), when the stop button is tapped (ClickActionListener) or after three
 * minutes (ExitCountDownTimer); each way calls scheduleAlarms, which sets the same reminder for the
 * next day.
 */
public class AzkerActivity_wal extends AppCompatActivity {
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public Timer vibrationTimer;
    public TimerTask vibrationTask;
    public int playCount = 0;
    public String prayName;
    public int alarmId;
    public boolean isActive;
    public GregorianCalendar alarmTime;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_azker_wal);
        // The activity-level lock-screen calls exist from API 27 (O_MR1). Older releases get the
        // three window flags instead, and only that branch sets KEEP_SCREEN_ON.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockScreenHelper.showOverLockScreen(this);
            LockScreenHelper.turnScreenOn(this);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // The extras are the ones AlarmScheduler.scheduleAzkarSound put on the alarm.
        Intent intent = getIntent();
        this.prayName = intent.getStringExtra("Azker_prayName");
        // A missing id reads as 0. A missing Azker_act_azn counts as active, the same default the
        // receiver uses.
        this.alarmId = intent.getIntExtra("id", 0);
        this.isActive = intent.getBooleanExtra("Azker_act_azn", true);
        // The alarm time is taken to the minute, so scheduleAlarms gives the same next alarm
        // however often it is called.
        this.alarmTime = new GregorianCalendar();
        this.alarmTime.set(Calendar.SECOND, 0);
        this.alarmTime.set(Calendar.MILLISECOND, 0);

        TextView reminderText = findViewById(R.id.azkerText);
        reminderText.setText(getString(R.string.azkar_reminder_text, this.prayName));
        Button stopButton = findViewById(R.id.azkerStop);
        stopButton.setOnClickListener(new ClickActionListener(8, this));

        this.mediaPlayer = new MediaPlayer();
        try {
            // Any failure to open, prepare or start the clip is only logged. Then no sound plays
            // and the completion listener never fires, so the screen closes through the stop
            // button or the three-minute timer.
            AssetFileDescriptor afd = getAssets().openFd("sound/akterb_adhan.aac");
            this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource returns; the player does not need it
            // kept open.
            afd.close();
            // The listener is attached before prepare and start, so even a very short clip cannot
            // end unseen.
            this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ActivityTickTask counts one tick a second: it stops the vibration at 10 and the timer at
        // 20.
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern is no delay, 500 ms on, 500 ms off. Repeat index 0 loops it from the start
        // until the vibrator is cancelled.
        this.vibrator.vibrate(new long[]{0, 500, 500}, 0);
        this.vibrationTimer = new Timer();
        this.vibrationTask = new ActivityTickTask(this);
        // The first tick comes after one second and then one every second, so tick 10 falls about
        // ten seconds after the screen opens.
        this.vibrationTimer.schedule(this.vibrationTask, 1000L, 1000L);

        new ExitCountDownTimer(this, 0).start();
    }

    /**
     * Cancels the alarm that has just fired and sets it again for the same time tomorrow.
     */
    public void scheduleAlarms() {
        Context context = getApplicationContext();
        AlarmScheduler.cancelAzkarSound(context, this.prayName, this.alarmId, this.alarmTime, this.isActive);
        // Cloning leaves alarmTime as it is, so every call adds one day to the same base. For
        // example, firing at 05:12:37 on 31 January gives 05:12:00 on 1 February, since the day
        // rolls the month over.
        GregorianCalendar nextTime = (GregorianCalendar) this.alarmTime.clone();
        nextTime.add(Calendar.DAY_OF_MONTH, 1);
        AlarmScheduler.scheduleAzkarSound(context, this.prayName, this.alarmId, nextTime, this.isActive);
    }
}
