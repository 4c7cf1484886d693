package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Pelnotia.Timings.Muslim.Service.AthanService;

/**
 * Registered by AthanService for ACTION_SCREEN_OFF while an alert sounds: pressing the power button
 * silences it, the same as the stop action of the notification.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so any broadcast this receiver is registered for stops the
        // alert.
        AthanService.requestStop(context);
    }
}
