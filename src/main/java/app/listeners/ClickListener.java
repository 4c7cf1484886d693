/*
 * Dialog button handler for MainActivity: the action code given at construction picks what a press
 * does. Codes 3 to 6 request runtime permissions, 2 opens an overlay permission screen, 1 opens
 * exact-alarm settings when access is missing, 0 runs the auto-start dialog and the location
 * check, and 7 or any unknown code opens location settings. Each branch works only through the
 * held MainActivity, its request-code fields and the platform settings actions, so permission
 * results come back to that activity's callbacks.
 */
package app.listeners;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Fixed per instance, so each dialog button gets its own ClickListener carrying its own code.
     */
    public final int action;

    public ClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        // default is written first but is taken only when no case from 0 to 7 matches; it does
        // exactly what case 7 does.
        switch (action) {
            default: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            }
            case 7: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            }
            case 6: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Activity.requestPermissions exists only from API 23, so older devices skip the
                // request; PermissionRequester always uses request code 1.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionRequester.requestPermissions(mainActivity, new String[]{"android.permission.FOREGROUND_SERVICE"});
                }
                break;
            }
            case 5: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionRequester.requestPermissions(mainActivity, new String[]{"android.permission.POST_NOTIFICATIONS"});
                }
                break;
            }
            case 4: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // From API 29 background location is asked for alone under
                // backgroundLocationRequestCode; earlier versions ask for fine location under
                // locationRequestCode, the same request case 3 makes.
                if (Build.VERSION.SDK_INT >= 29) {
                    String[] permissions = new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};
                    ActivityCompat.requestPermissions(mainActivity, permissions, mainActivity.backgroundLocationRequestCode);
                    break;
                }
                ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, mainActivity.locationRequestCode);
                break;
            }
            case 3: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, mainActivity.locationRequestCode);
                break;
            }
            case 2: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Built on every press but started only on the non-Xiaomi path below; its package
                // URI points the overlay screen at this app.
                Intent overlayIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName()));
                // Xiaomi devices grant overlay permission in their own permission editor
                if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                    try {
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                        intent.putExtra("extra_pkgname", mainActivity.getPackageName());
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                        intent.setFlags(268435456);
                        mainActivity.startActivityForResult(intent, mainActivity.overlayRequestCode);
                    }
                    catch (Exception exception) {
                        // ignored
                    }
                    // On Xiaomi the press ends here whether or not the MIUI editor could start;
                    // overlayIntent is used only for other manufacturers.
                    break;
                }
                mainActivity.startActivityForResult(overlayIntent, mainActivity.overlayRequestCode);
                break;
            }
            case 1: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // "alarm" is Context.ALARM_SERVICE; the instanceof test maps a null or unexpected
                // result to null, and the press then does nothing.
                Object systemService = mainActivity.getSystemService("alarm");
                AlarmManager alarmManager;
                if (systemService instanceof AlarmManager) {
                    alarmManager = (AlarmManager) systemService;
                } else {
                    alarmManager = null;
                }
                if (alarmManager == null) break;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33 the request carries the package URI so settings opens for this app;
                // API 31 and 32 send it without data; below 31 canScheduleExactAlarms does not
                // exist and the branch stops. Nothing opens when access is already granted.
                if (sdkInt >= 33) {
                    if (alarmManager.canScheduleExactAlarms()) break;
                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                    mainActivity.startActivity(intent);
                    break;
                }
                if (sdkInt < 31) break;
                if (alarmManager.canScheduleExactAlarms()) break;
                mainActivity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                break;
            }
            case 0: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Auto-start dialog first, then the location permission check; as the last case it
                // simply ends the switch.
                mainActivity.showAutoStartDialog();
                mainActivity.checkLocationPermissions();
            }
        }
    }
}
