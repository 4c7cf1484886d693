/*
 * Plays a prayer-time sound and shows a high-priority foreground notification, all driven by
 * actions that arrive through onStartCommand. Each of the three NOTIFY actions releases the old
 * player, reads the global sound switch and a per-prayer switch, and picks a resource URI into
 * media_url. It then prepares that URI asynchronously, registers the screen-off receiver and goes
 * foreground with a notification whose builder also opens a full-screen activity. PLAY_ATHAN plays
 * the sound without going foreground. When playback ends, onCompletion sends STOP_ATHAN back to
 * the service, which runs cleanUp once, guarded by n_cancel, and stops itself; StopAthanActivity
 * routes the notification's stop button and swipe-away into the same path.
 */
package com.Pelnotia.Timings.Muslim.Service;

import androidx.core.app.NotificationCompat;

import androidx.core.app.ServiceCompat;

import app.model.PrayerRecord;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.Pelnotia.Timings.Muslim.R;
import com.Pelnotia.Timings.Muslim.Activity.Akama_show;
import com.Pelnotia.Timings.Muslim.Activity.Aktrab_show;
import com.Pelnotia.Timings.Muslim.Activity.Azan_show;
import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.prefs.PrefHelper;

import app.prayer.PrefUtils;

import app.receivers.ScreenOffReceiver;

public class AthanService extends Service
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {
    /**
     * Static, so it outlives any one service instance; only playAthan and stopAthan touch it, and
     * it never shares state with mediaPlayer.
     */
    public static MediaPlayer previewPlayer = null;
    /**
     * Extra key for the prayer index; every reader in this class defaults a missing value to 2.
     */
    public static final String PRAYER_EXTRA = "com.Pelnotia.Timings.Muslim" + ".PRAYER";
    /**
     * Combined with the prayer index mod 5, this is used both as the SharedPreferences file name
     * and as the boolean key inside it; for example, index 7 gives the prefix followed by "2".
     */
    public static final String MUEZZIN_PREF_PREFIX
            = "com.Pelnotia.Timings.Muslim" + ".MUEZZIN";

    /**
     * Null means no player exists; prepareAudio builds one only in that state, and releasePlayer
     * and a permanent focus loss put it back to null.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * True while no alert is active. The NOTIFY and PLAY actions set it false, and STOP_ATHAN and
     * onDestroy set it true before calling cleanUp, so teardown runs at most once per alert.
     */
    public boolean n_cancel = true;
    public ScreenOffReceiver screenOffReceiver = null;
    /**
     * Kept so that onAudioFocusChange can rebuild the player from it after focus returns; null
     * when the prayer's sound is switched off.
     */
    public String media_url;
    public int mPrayerIndex;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Read from "notifications_athan", except in PLAY_ATHAN, which forces it true; cleanUp
     * releases the player only when it is set.
     */
    public boolean athanSoundOn;
    /**
     * Set after startForeground so that cleanUp knows it has a foreground state to leave.
     */
    public boolean foreground = false;
    /**
     * Comes from the "EnAzanTime" extra, defaulting to true; it picks the full sound over the
     * short notification sound and is passed on to the opened activity.
     */
    public boolean menu_azan = true;

    /**
     * Uses its own static player, separate from the service's mediaPlayer, and releases the one
     * an earlier call made. Preparation is synchronous, and the prayer index is always 2.
     */
    public static void playAthan(Context context) {
        SharedPreferences sp = context.getSharedPreferences("item_azn", MODE_PRIVATE);
        // The chosen sound item, defaulting to 1 when none has been saved.
        int item = sp.getInt("item_azn", 1);
        String soundUri = "android.resource://" + context.getPackageName() + "/" + PrefHelper.athanSoundRes(item,2);
        try {
            if (previewPlayer != null) {
                previewPlayer.release();
            }
            previewPlayer = new MediaPlayer();
            previewPlayer.setDataSource(context, soundUri != null ? Uri.parse(soundUri) :
                    Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification));
            previewPlayer.prepare();
            previewPlayer.setVolume(1f, 1f);
            previewPlayer.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stops without releasing; the next playAthan call releases the player.
     */
    public static void stopAthan() {
        if (previewPlayer != null && previewPlayer.isPlaying()) {
            previewPlayer.stop();
        }
    }

    /**
     * Sends the stop as a STOP_ATHAN start command, so the teardown runs inside the service's own
     * onStartCommand; any exception from startService is dropped, which makes a failed request
     * silent.
     */
    public static void requestStop(Context context) {
        try {
            Intent stopIntent = new Intent(context, AthanService.class);
            stopIntent.setAction("App.action.STOP_ATHAN");
            context.startService(stopIntent);
        } catch (Exception exception) {
        }
    }

    public AthanService() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;

        new ArrayList<>();
        this.menu_azan = true;
    }

    /**
     * Besides building the notification, this creates the channel and launches clazz, so every
     * call also opens that screen; the returned notification is what startForeground shows under
     * id 515.
     */
    public final Notification buildNotification(Context context, String nameAthan, Class<? extends Activity> clazz) {

        // Tapping the body opens MainActivity; request code 3 keeps this PendingIntent distinct
        // from the stop one, which uses request code 0.
        Intent notificationIntent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 3, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);

        // The same PendingIntent is used for both stop buttons and as the delete intent, so
        // swiping the notification away stops the alert just as the buttons do.
        Intent actionStop = new Intent(context, StopAthanActivity.class);
        actionStop.setAction("go_app");
        actionStop.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent actionStopPending = PendingIntent.getActivity(context, 0, actionStop,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_n);
        String contentTitle = getResources().getString(R.string.pray_time_is, nameAthan);
        PrayerRecord prPref = PrefHelper.loadRecord(context);
        String subtitle;
        // With a saved record the subtitle reads "city (country)"; without one it falls back to a
        // summary string.
        if (prPref != null) {
            subtitle = prPref.city + " (" + prPref.country + ")";
        } else {
            subtitle = context.getString(R.string.pref_not_notify_summary);
        }
        // The two empty arguments fill up to two %s placeholders in the subtitle; any arguments
        // beyond the placeholders are ignored.
        String contentText = String.format(subtitle, "", "");

        // A channel's importance is fixed once it exists on the device, so a later change to
        // IMPORTANCE_HIGH here would not reach existing installs.
        String CHANNEL_ID = "App_channel_02";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same id does not add a second one.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel 11", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("This is channel 11");
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }

// ================ بناء الإشعار ================
        notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

// الأيقونة الصغيرة
        notificationBuilder.setSmallIcon(R.drawable.icon_n);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setLargeIcon(largeIcon);

// النصوص
        notificationBuilder.setTicker(contentTitle);
        notificationBuilder.setContentTitle(contentTitle);
        notificationBuilder.setContentText(contentText);

// المقاصد والأزرار
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setDeleteIntent(actionStopPending);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);

        // Priority and category matter only below Android O; from O onward the channel's
        // importance governs.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setAutoCancel(true); // FLAG_AUTO_CANCEL

        notificationBuilder.setLargeIcon(largeIcon);
        // Keeps the notification itself quiet, so the only audio comes from the MediaPlayer.
        notificationBuilder.setSilent(true);

        notificationBuilder.setShowWhen(false);

        // One stop button is always added, and the branch below adds a second one; both fire
        // actionStopPending.
        notificationBuilder.addAction(R.drawable.ic_stat_radio_tower_off,
                context.getString(R.string.action_stop), actionStopPending);

        if (athanSoundOn) {
            notificationBuilder.addAction(R.drawable.ic_radio_tower_off,
                    context.getString(R.string.action_stop_radio), actionStopPending);
        } else {
            notificationBuilder.addAction(R.drawable.ic_stat_radio_tower_off,
                    context.getString(R.string.action_stop),
                    actionStopPending);
            // With the sound off nothing will play, so the shared wake lock is released and
            // cleared here instead of when playback ends.
            if (PrefUtils.wakeLock != null) {
                if (PrefUtils.wakeLock.isHeld()) {
                    PrefUtils.wakeLock.release();
                }
                PrefUtils.wakeLock = null;
            }
        }

        // Vibration is on unless the user has turned it off.
        boolean shouldVibrate = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("notifications_vibrate", true);

        if (shouldVibrate) {
            // The pattern waits 1000 ms, vibrates for 1000 ms, then pauses for 1000 ms.
            long[] vibrationPattern = {1000, 1000, 1000};
            notificationBuilder.setVibrate(vibrationPattern);
        }

        // Started from the service with NEW_TASK, which a non-activity context needs, plus
        // CLEAR_TASK; the extras carry the index, the name and the EnAzanTime flag.
        Intent notificationadialog = new Intent(this, clazz);
        notificationadialog.putExtra("mPrayerIndex", mPrayerIndex);
        notificationadialog.putExtra("name_azan", nameAthan);
        notificationadialog.putExtra("EnAzanTime", menu_azan);
        notificationadialog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(notificationadialog);

        return notificationBuilder.build();
    }

    /**
     * Does nothing when a player already exists, which is why the start commands release first.
     * Playback begins later, in onPrepared, and exceptions other than IOException propagate to the
     * caller.
     */
    public final void prepareAudio(String mediaPath) {
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, Uri.parse(mediaPath));
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(this);
                // The stream is chosen before preparing, as MediaPlayer requires: the alarm one, so
                // the athan follows the alarm volume rather than the media volume.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build());
                } else {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                }
                // Returns at once; the player stays in the preparing state until onPrepared fires.
                mediaPlayer.prepareAsync();
                mediaPlayer.setVolume(1.0f, 1.0f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void registerScreenOffReceiver() {
        // Register the BroadcastReceiver only if it's not already registered
        if (screenOffReceiver == null) {
            screenOffReceiver = new ScreenOffReceiver();
            IntentFilter screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            registerReceiver(screenOffReceiver, screenOffFilter);
        }
    }

    public final void cleanUp() {
        // 1. Release the player, receiver and wake lock
        if (athanSoundOn) {
            try {
                // Passing true also lets go of the shared wake lock.
                releasePlayer(true);
            } catch (Exception ignored) {
            }
            athanSoundOn = false;
        }

        // 2. Leave the foreground state
        if (foreground) {
            // Both branches remove the notification along with the foreground state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
            foreground = false;
        }

        // 3. Send stop broadcast
        try {
            // Sent even when neither step above ran, so listening screens are closed on every
            // cleanup.
            sendBroadcast(new Intent("stop_azan"));
        } catch (Exception ignored) {
        }
    }

    // Helper method to release MediaPlayer, the screen-off receiver and optionally the wake lock
    public final void releasePlayer(boolean stopService) {
        // إيقاف الـ MediaPlayer
        if (mediaPlayer != null) {
            // The player is stopped only while it is playing but always released, and nulling it
            // lets prepareAudio build a fresh one.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // إلغاء الـ Receiver
        if (screenOffReceiver != null) {
            // The field is nulled right away because unregistering the same receiver twice throws
            // IllegalArgumentException.
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }

        // تحرير قفل الإيقاظ
        if (stopService) {
            // The start commands pass false, dropping the old player but keeping the wake lock for
            // the new alert; cleanUp and a switched-off prayer pass true.
            if (PrefUtils.wakeLock != null) {
                if (PrefUtils.wakeLock.isHeld()) {
                    PrefUtils.wakeLock.release();
                }
                PrefUtils.wakeLock = null; // امسح الكائن بعد التحرير
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // After a permanent loss the player is rebuilt from media_url and plays from the
            // start, while after a transient pause it resumes where it stopped.
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mediaPlayer == null) {
                    prepareAudio(media_url); // Prepare audio only if it's not already prepared
                } else if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start(); // Resume playback
                }
                break;
            // Discards the player entirely, so a later gain goes through prepareAudio again.
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mediaPlayer.isPlaying()) {
                    // Lowers the volume to 10 percent of full on both channels.
                    mediaPlayer.setVolume(0.1f, 0.1f); // Lower volume temporarily
                }
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A START_STICKY restart delivers a null intent; the resulting NullPointerException is
            // swallowed by the catch below, so nothing happens.
            String action = intent.getAction();
            menu_azan = intent.getBooleanExtra("EnAzanTime", true);

            mPrayerIndex = intent.getIntExtra(PRAYER_EXTRA, 2);
            // A null action becomes an empty string, which matches no case.
            switch (action != null ? action:"") {
                case "App.action.NOTIFY_Aktrab":
                    // 1. Stop any previous player
                    releasePlayer(false);
                    mPrayerIndex = intent.getIntExtra(PRAYER_EXTRA, 2);

                    // 2. Fetch user preferences
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    athanSoundOn = preferences.getBoolean("notifications_athan", true);

                    // 3. Check the per-prayer muezzin setting and pick the sound
                    String keyprayer = MUEZZIN_PREF_PREFIX + mPrayerIndex % 5;
                    if (athanSoundOn) {
                        if (getSharedPreferences(keyprayer, Context.MODE_PRIVATE).getBoolean(keyprayer, true)) {
                            if (menu_azan) {
                                // This branch always plays the vv resource, whatever the prayer
                                // index.
                                media_url = "android.resource://" + getPackageName() + "/" + R.raw.vv;
                            } else {
                                media_url = "android.resource://" + getPackageName() + "/" + R.raw.notification;
                            }

                            // 4. Prepare media for playback
                            prepareAudio(media_url);
                        } else {
                            // A null media_url records that this prayer's sound is turned off.
                            // Nothing will play, so the wake lock is let go as well.
                            media_url = null;
                            releasePlayer(true);
                        }

                        // 5. Register screen off receiver
                        registerScreenOffReceiver();
                    }

                    // 6. Show foreground notification with channel creation if needed
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getString(2131951717);
                        // Type MEDIA_PLAYBACK is passed only on Android Q and later, where that
                        // overload exists; id 515 matches the cancel in onDestroy.
                        startForeground(515, buildNotification(
                                getApplicationContext(),
                                intent.getStringExtra("name_azan"),
                                Aktrab_show.class), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                    } else {
                        getString(2131951717);
                        startForeground(515, buildNotification(
                                getApplicationContext(),
                                intent.getStringExtra("name_azan"),
                                Aktrab_show.class));
                    }
                    // Together these arm the stop path, so the next STOP_ATHAN or onDestroy will
                    // run cleanUp.
                    foreground = true;
                    n_cancel = false;
                    break;

                // Follows the same steps as the case above, but plays the akama resource and opens
                // Akama_show.
                case "App.action.NOTIFY_Akama":
                    // 1. Stop any previous player
                    releasePlayer(false);
                    mPrayerIndex = intent.getIntExtra(PRAYER_EXTRA, 2);

                    // 2. Fetch user preferences
                    SharedPreferences preferencesA = PreferenceManager.getDefaultSharedPreferences(this);
                    athanSoundOn = preferencesA.getBoolean("notifications_athan", true);

                    // 3. Check the per-prayer muezzin setting and pick the sound
                    String keyprayerA = MUEZZIN_PREF_PREFIX + mPrayerIndex % 5;
                    if (athanSoundOn) {
                        if (getSharedPreferences(keyprayerA, Context.MODE_PRIVATE).getBoolean(keyprayerA, true)) {
                            if (menu_azan) {
                                media_url = "android.resource://" + getPackageName() + "/" + R.raw.akama;
                            } else {
                                media_url = "android.resource://" + getPackageName() + "/" + R.raw.notification;
                            }

                            // 4. Prepare media for playback
                            prepareAudio(media_url);
                        } else {
                            media_url = null;
                            releasePlayer(true);
                        }

                        // 5. Register screen off receiver
                        registerScreenOffReceiver();
                    }

                    // 6. Show foreground notification with channel creation if needed
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getString(2131951717);
                        startForeground(515, buildNotification(
                                getApplicationContext(),
                                intent.getStringExtra("name_azan"),
                                Akama_show.class), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                    } else {
                        getString(2131951717);
                        startForeground(515, buildNotification(
                                getApplicationContext(),
                                intent.getStringExtra("name_azan"),
                                Akama_show.class));
                    }
                    foreground = true;
                    n_cancel = false;
                    break;

                // Here the sound depends on both the chosen item and the prayer index, through
                // athanSoundRes.
                case "App.action.NOTIFY_ATHAN":
                    releasePlayer(false);
                    mPrayerIndex = intent.getIntExtra(PRAYER_EXTRA, 2);

                    athanSoundOn = PreferenceManager.getDefaultSharedPreferences(this)
                            .getBoolean("notifications_athan", true);
                    String muezzinKey = MUEZZIN_PREF_PREFIX + mPrayerIndex % 5;
                    if (athanSoundOn) {
                        if (getSharedPreferences(muezzinKey, Context.MODE_PRIVATE).getBoolean(muezzinKey, true)) {
                            if (menu_azan) {
                                // When no sound item has been chosen, this branch falls back to
                                // item 1, as playAthan does, while PLAY_ATHAN falls back to 2.
                                int itemIndex = getSharedPreferences("item_azn", Context.MODE_PRIVATE).getInt("item_azn", 1);
                                media_url = "android.resource://" + getPackageName() + "/" + PrefHelper.athanSoundRes(itemIndex, mPrayerIndex);
                            } else {
                                media_url = "android.resource://" + getPackageName() + "/" + R.raw.notification;
                            }
                            prepareAudio(media_url);
                        } else {
                            media_url = null;
                            releasePlayer(true);
                        }
                        registerScreenOffReceiver();
                    }

                    // Start foreground notification
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getString(2131951717);
                        startForeground(515, buildNotification(
                                getApplicationContext(),
                                intent.getStringExtra("name_azan"),
                                Azan_show.class), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                    } else {
                        getString(2131951717);
                        startForeground(515, buildNotification(
                                getApplicationContext(),
                                intent.getStringExtra("name_azan"),
                                Azan_show.class));
                    }
                    foreground = true;
                    n_cancel = false;
                    break;

                // Ignores the global sound switch and shows no notification and no receiver;
                // forcing athanSoundOn to true makes cleanUp release this player later.
                case "App.action.PLAY_ATHAN":
                    releasePlayer(false);
                    // Shows the EnAzanTime value as text, such as "true".
                    Toast.makeText(this, menu_azan + "", Toast.LENGTH_SHORT).show();

                    n_cancel = false;
                    mPrayerIndex = intent.getIntExtra(PRAYER_EXTRA, 2);
                    athanSoundOn = true;
                    muezzinKey = MUEZZIN_PREF_PREFIX + mPrayerIndex % 5;
                    if (getSharedPreferences(muezzinKey, Context.MODE_PRIVATE).getBoolean(muezzinKey, true)) {
                        if (menu_azan) {
                            int soundItem = getSharedPreferences("item_azn", MODE_PRIVATE).getInt("item_azn", 2);
                            media_url = "android.resource://" + getPackageName() + "/"
                                    + PrefHelper.athanSoundRes(soundItem, mPrayerIndex);
                        } else {
                            media_url = "android.resource://" + getPackageName() + "/" + R.raw.notification;
                        }
                        prepareAudio(media_url);
                    } else {
                        // With the prayer's switch off nothing plays, but n_cancel is still false,
                        // so a STOP_ATHAN still tears the service down.
                        media_url = null;
                    }
                    // Since no foreground state is entered here, cleanUp skips stopForeground.
                    foreground = false;
                    n_cancel = false;
                    break;
                case "App.action.STOP_ATHAN":
                    // A repeated stop is ignored because n_cancel is already true.
                    if (!n_cancel) {
                        n_cancel = true;
                        cleanUp();
                        // stopSelf with startId stops the service only if no newer start has
                        // arrived since this one.
                        stopSelf(startId);
                    }
                    break;
            }
        } catch (RuntimeException runtimeException) {
        }
        // Asks the system to recreate the service after it is killed, which arrives as the
        // null-intent case handled above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands.
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The sound's end stops the alert as the stop action does: the service leaves the
        // foreground and "stop_azan" closes the screens.
        requestStop(this);
    }

    /**
     * Removes notification 515 whichever path ends the service, then runs cleanUp only if
     * STOP_ATHAN has not already done so.
     */
    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(515);
        if (!n_cancel) {
            n_cancel = true;
            cleanUp();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts the field player rather than mp, which are the same object since only
        // prepareAudio prepares asynchronously.
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.isPlaying();
    }

    /**
     * Shows no interface: it asks the service to stop, broadcasts "stop_azan" and finishes. On
     * "go_app" it first relaunches itself; the relaunched copy has no action, so its check throws
     * inside the try and is caught, which keeps the relaunch from repeating.
     */
    public static class StopAthanActivity extends Activity {
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            try {
                if (intent.getAction().equals("go_app")) {
                    Intent intentMain = new Intent(this, StopAthanActivity.class);
                    intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentMain);
                }
            } catch (Exception ignored) {
            }
            // Goes through the service, so the n_cancel guard decides whether any teardown still
            // runs.
            AthanService.requestStop(this);
            try {
                // Broadcast directly as well, so open screens close even if the service is no
                // longer running.
                sendBroadcast(new Intent("stop_azan"));
            } catch (Exception ignored) {
            }
            finish();
        }
    }
}
