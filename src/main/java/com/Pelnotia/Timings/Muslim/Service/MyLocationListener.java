package com.Pelnotia.Timings.Muslim.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.model.PrayerTime;
import app.prefs.PrefHelper;
import app.tasks.RunnableDispatcher;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;
import com.Pelnotia.Timings.Muslim.R;

/**
 * Foreground service that keeps an ongoing notification with the next prayer's name and time.
 * MainActivity starts it, and AlarmUtils starts it again with the action "ff"; every start keeps
 * the one notification and the one refresh thread (RunnableDispatcher's last case, once a second).
 * While the main screen's "notification_enabled" switch is off, it shows nothing and stops itself.
 */
public class MyLocationListener extends Service {
    public static final String CHANNEL_ID = "App_channel_next_prayer";

    /**
     * Callers of updateNotification must pass this id to replace the foreground notification; any
     * other id adds a second notification.
     */
    public final int notificationId = 1001;
    public Thread refreshThread = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from API 26. Creating one again with the same id does not duplicate
        // it, so a recreated service can run this again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance: the text changes every second without sound or a heads-up.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.next_prayer), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Computed on the main thread at every start; a null result shows empty text.
        PrayerTime nextPrayer = PrefHelper.nextPrayer(this);
        Notification notification = buildNotification(this,
                nextPrayer != null ? nextPrayer.name + " | " + nextPrayer.time : "");
        // startForeground runs before the switch check, so even a start that stops at once has
        // entered the foreground, as startForegroundService requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the location type passed here must also be declared for this service in
            // the manifest.
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(notificationId, notification);
        }
        if (stoppedWhenDisabled()) {
            return START_NOT_STICKY;
        }
        // Only the first start creates the thread; later starts leave the running one alone.
        if (refreshThread == null) {
            refreshThread = new Thread(new RunnableDispatcher(15, this), "next-prayer-notification");
            // The loop ends by throwing when onDestroy interrupts it; that end is expected.
            refreshThread.setUncaughtExceptionHandler((thread, throwable) -> { });
            refreshThread.start();
        }
        // START_STICKY lets the system restart the service with a null intent, which is fine
        // because the intent is never read.
        return START_STICKY;
    }

    public final Notification buildNotification(Context context, String text) {
        Intent openApp = new Intent(context, MainActivity.class);
        // The same request code and intent give back the same PendingIntent on every rebuild.
        // FLAG_IMMUTABLE is required when targeting API 31 and up.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 4, openApp,
                PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_app)
                .setContentTitle(context.getString(R.string.next_prayer))
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .build();
    }

    /** Replaces the notification with id by one that shows text. */
    public final void updateNotification(Context context, String text, int id) {
        // Checked on every update, so switching off takes effect at the next refresh.
        if (stoppedWhenDisabled()) {
            return;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(id, buildNotification(context, text));
    }

    /** Removes the notification and stops this service when the switch is off (its default). */
    private boolean stoppedWhenDisabled() {
        if (getSharedPreferences("notification_enabled", MODE_PRIVATE).getBoolean("notification_enabled", false)) {
            return false;
        }
        // true also removes the ongoing notification.
        stopForeground(true);
        stopSelf();
        return true;
    }

    @Override
    public void onDestroy() {
        if (refreshThread != null) {
            // Interrupting ends the refresh loop; its end by exception is absorbed by the handler
            // set in onStartCommand.
            refreshThread.interrupt();
            refreshThread = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
