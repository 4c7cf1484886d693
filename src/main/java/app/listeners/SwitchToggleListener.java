/*
 * Toggle-switch handler for MainActivity whose mode picks one of two settings. Mode 0 saves
 * notification_enabled, swaps its icon, shows a styled toast and recreates the activity when
 * turned on. Any other mode saves the inverse of the switch to the TWELVE_TIME_FORMAT preference,
 * shows a toast, then calls Update_Periods with the saved latitude and longitude. Both paths read
 * and write MainActivity fields, so the icon field must be set before a toggle.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.ImageView;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PrefHelper;

public final class SwitchToggleListener implements OnToggledListener {
    public final MainActivity activity;
    public final int mode;

    public SwitchToggleListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onSwitched(ToggleableView toggleableView, boolean checked) {
        // default is written first but matches only modes other than 0.
        switch (this.mode) {
            default: {
                int zero = MainActivity.defaultZero;
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Uses its own preferences file named TWELVE_TIME_FORMAT, with a key of the same
                // name, not the PrefHelper storage.
                SharedPreferences.Editor editor = mainActivity.getSharedPreferences("TWELVE_TIME_FORMAT", Context.MODE_PRIVATE).edit();
                // Stores the inverse of the switch: checked true saves false, checked false saves
                // true.
                editor.putBoolean("TWELVE_TIME_FORMAT", !checked);
                // commit writes synchronously, so the new value is stored before Update_Periods
                // runs below.
                editor.commit();
                mainActivity.getApplicationContext();
                String message;
                int backgroundColor;
                int accentColor;
                int textColor;
                // Follows the stored value: unchecked stores true and gets a blue accent
                // (Color.BLUE) with white text on near-black; checked gets green accent with
                // black.
                if (!checked) {
                    message = mainActivity.getResources().getString(2131952070);
                    backgroundColor = Color.argb(255, 2, 2, 2);
                    accentColor = -16776961;
                    textColor = -1;
                } else {
                    message = mainActivity.getResources().getString(2131952071);
                    accentColor = -16711936;
                    textColor = -16777216;
                    backgroundColor = -16777216;
                }
                mainActivity.showStyledToast(message, textColor, accentColor, 2131230840, backgroundColor);
                // Recomputes using the doubles PrefHelper holds under location_latitude and
                // location_longitude.
                mainActivity.Update_Periods(PrefHelper.getDouble(mainActivity.getApplicationContext(), "location_latitude"),
                        PrefHelper.getDouble(mainActivity.getApplicationContext(), "location_longitude"));
                break;
            }
            case 0: {
                int zero = MainActivity.defaultZero;
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Written before the icon check, so the preference changes even if the icon field
                // is unset and the throw below follows.
                PrefHelper.setBoolean(mainActivity, "notification_enabled", checked);
                if (checked) {
                    ImageView icon = mainActivity.ico_notification_enabled;
                    if (icon != null) {
                        icon.setImageResource(2131230922);
                        mainActivity.getApplicationContext();
                        mainActivity.showStyledToast(mainActivity.getResources().getString(2131952039), -16777216, -16711936, 2131230922, -16777216);
                        // Only the enable path recreates the activity; disabling just swaps the
                        // icon and shows the toast.
                        mainActivity.recreate();
                    } else {
                        // ico_notification_enabled unset throws
                        // UninitializedPropertyAccessException naming it; the throw null is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("ico_notification_enabled");
                        throw null;
                    }
                } else {
                    ImageView icon = mainActivity.ico_notification_enabled;
                    if (icon != null) {
                        icon.setImageResource(2131231013);
                        mainActivity.getApplicationContext();
                        mainActivity.showStyledToast(mainActivity.getResources().getString(2131952038), -1, -65536, 2131231013, Color.argb(255, 2, 2, 2));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ico_notification_enabled");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
