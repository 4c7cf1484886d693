package app.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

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
        // Any code outside 1 to 3 takes the default branch, so activity must then be a
        // MainActivity or the cast throws ClassCastException.
        switch (code) {
            case 1:
            case 2:
            case 3:
                activity.finish();
                break;
            default:
                // A new fix was saved and named: show its place and recompute the times for it.
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.city_main.setText(intent.getStringExtra("city_old"));
                mainActivity.state_country.setText(intent.getStringExtra("country_old"));
                // Missing extras give coordinates of 0.0, and the times are computed for that
                // point.
                mainActivity.Update_Periods(intent.getDoubleExtra("Latitudew", 0.0), intent.getDoubleExtra("Longitudew", 0.0));
                break;
        }
    }
}
