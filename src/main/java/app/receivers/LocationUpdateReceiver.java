package app.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The screens' runtime receiver. Codes 1 to 3 (Akama_show, Aktrab_show, Azan_show) close their
 * screen on "stop_azan"; code 4 refreshes MainActivity on "location_update".
 */
public final class LocationUpdateReceiver extends BroadcastReceiver {
    public final int code;
    public final Activity activity;

    public LocationUpdateReceiver(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (code) {
            case 1:
            case 2:
            case 3:
                activity.finish();
                break;
            default:
                // TODO(main): refresh MainActivity from the "location_update" extras
                break;
        }
    }
}
