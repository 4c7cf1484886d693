/*
 * Click handler for MainActivity image buttons, with the action code picking the work. Code 0 runs
 * the permission and notification prompts, then shows the exact-alarm dialog alertd2 when needed;
 * 6 and 9 open the compass and azker screens; 7 and 8 show confirmation dialogs wired to
 * ShareRateListener; 1 to 5 each flip one boolean preference keyed by
 * AthanService.MUEZZIN_PREF_PREFIX plus a digit, then restyle the matching button and show a
 * styled toast; any other code opens Settingsw. All state lives in MainActivity fields and
 * preferences, so the fields used must be set before a click.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;
import com.Pelnotia.Timings.Muslim.Activity.MainActivity_azker_app;
import com.Pelnotia.Timings.Muslim.Activity.Settingsw;
import com.Pelnotia.Timings.Muslim.Service.AthanService;
import com.waleed.timings.qiblaw.CompassActivity;

import app.util.DialogButtonListener;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PrefHelper;
import text.TextUtil;

public final class ImageClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Branch selector fixed at construction; 1 to 5 map to preference digits 0 to 4, so the key
     * suffix is action minus 1.
     */
    public final int action;

    public ImageClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Location check, auto-start dialog and notifications dialog run on every tap
                // before the exact-alarm test below.
                mainActivity.checkLocationPermissions();
                mainActivity.showAutoStartDialog();
                mainActivity.showPostNotificationsDialog();
                AlarmManager alarmManager = ActivityCompat.getSystemService(mainActivity, AlarmManager.class);
                // Goes on only on API 31 or later, with an AlarmManager whose
                // canScheduleExactAlarms returns false; otherwise the tap ends here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager == null || alarmManager.canScheduleExactAlarms()) break;
                Intent intent = new Intent();
                Dialog dialog = mainActivity.alertd2;
                // alertd2 unset throws UninitializedPropertyAccessException naming
                // SCHEDULE_EXACT_ALARMW; the following throw null is never reached.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SCHEDULE_EXACT_ALARMW");
                    throw null;
                }
                // Skipping show when it is already visible keeps repeated taps from stacking
                // another show call on the same dialog.
                if (dialog.isShowing()) break;
                dialog = mainActivity.alertd2;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SCHEDULE_EXACT_ALARMW");
                    throw null;
                }
                dialog.show();
                break;
            }
            case 6: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Extras pass colors as "#RRGGBB" strings and the dial and qibla images as
                // drawable resource ids for CompassActivity to read.
                Intent intent = new Intent(mainActivity.getApplicationContext(), CompassActivity.class);
                intent.putExtra("toolbar_title", mainActivity.getString(2131951717));
                intent.putExtra("toolbar_bg_color", "#40403c");
                intent.putExtra("toolbar_title_color", "#FFFFFF");
                intent.putExtra("compass_bg_color", "#40403c");
                intent.putExtra("angle_text_color", "#FFFFFF");
                intent.putExtra("drawable_dial", 2131230874);
                intent.putExtra("drawable_qibla", 2131231015);
                // Result returns under adRequestCodeFirst, the same code the azker screen in case
                // 9 uses, so the result handler cannot tell the two apart by request code.
                mainActivity.startActivityForResult(intent, mainActivity.adRequestCodeFirst);
                break;
            }
            case 7: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Cases 7 and 8 differ only in the message string and the ShareRateListener mode
                // (1 or 2). OK and Cancel reach the same ShareRateListener through
                // DialogButtonListener with 0 and 1.
                try {
                    String message = mainActivity.getResources().getString(2131951618);
                    ShareRateListener dialogAction = new ShareRateListener(mainActivity, 1);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setPositiveButton("OK", new DialogButtonListener(dialogAction, 0));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(dialogAction, 1));
                    builder.setTitle(mainActivity.getResources().getString(2131951717));
                    builder.setMessage(message);
                    builder.setIcon(2131230921);
                    // Back press and outside taps cannot close it, so it ends only through OK or
                    // Cancel and the ShareRateListener always gets one of the two calls.
                    builder.setCancelable(false);
                    // Any exception from loading strings or building and showing the dialog is
                    // swallowed, and the tap then has no visible effect.
                    builder.create().show();
                }
                catch (Exception exception) {
                    // ignored
                }
                break;
            }
            case 8: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    String message = mainActivity.getResources().getString(2131951617);
                    // Mode 2 here against 1 in case 7 is what lets the shared ShareRateListener
                    // tell the two dialogs apart.
                    ShareRateListener dialogAction = new ShareRateListener(mainActivity, 2);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setPositiveButton("OK", new DialogButtonListener(dialogAction, 0));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(dialogAction, 1));
                    builder.setTitle(mainActivity.getResources().getString(2131951717));
                    builder.setMessage(message);
                    builder.setIcon(2131230921);
                    builder.setCancelable(false);
                    builder.create().show();
                }
                catch (Exception exception) {
                    // ignored
                }
                break;
            }
            case 9: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent(mainActivity, MainActivity_azker_app.class);
                // Opens MainActivity_azker_app without extras.
                mainActivity.startActivityForResult(intent, mainActivity.adRequestCodeFirst);
                break;
            }
            case 5: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Context context = mainActivity.getApplicationContext();
                String prefix = AthanService.MUEZZIN_PREF_PREFIX;
                // Flips the stored value: reads prefix+"4", writes its negation. The write key
                // comes from TextUtil.concat and the read key from plain +, so both must yield the
                // same string or the toggle never changes what is read.
                PrefHelper.setBoolean(context, TextUtil.concat(prefix, "4"), !PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "4"));
                String message;
                int accentColor;
                int iconRes;
                int textColor;
                int backgroundColor;
                // The branch follows the value read back after the write, so the image and toast
                // match what was stored. Example: stored false, tap writes true, reread gives
                // true, Butisha gets image 2131230933 with green accent (Color.GREEN) and black
                // text and background.
                if (PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "4")) {
                    // Butisha unset throws UninitializedPropertyAccessException naming it; throw
                    // null after it is never reached.
                    ImageView button = mainActivity.Butisha;
                    if (button != null) {
                        button.setImageResource(2131230933);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131952012);
                        accentColor = -16711936;
                        iconRes = 2131230933;
                        textColor = -16777216;
                        backgroundColor = -16777216;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Butisha");
                        throw null;
                    }
                } else {
                    ImageView button = mainActivity.Butisha;
                    if (button != null) {
                        button.setImageResource(2131230932);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131951974);
                        // Off state: opaque near-black background argb(255,2,2,2), red accent
                        // (Color.RED), white text (Color.WHITE).
                        backgroundColor = Color.argb(255, 2, 2, 2);
                        accentColor = -65536;
                        iconRes = 2131230932;
                        textColor = -1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Butisha");
                        throw null;
                    }
                }
                // Arguments go in the order message, text color, accent color, icon, background,
                // which differs from the order the locals were assigned.
                mainActivity.showStyledToast(message, textColor, accentColor, iconRes, backgroundColor);
                break;
            }
            case 4: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Context context = mainActivity.getApplicationContext();
                String prefix = AthanService.MUEZZIN_PREF_PREFIX;
                // Same flow as case 5 with key suffix "3" and button Butmaghrib.
                PrefHelper.setBoolean(context, TextUtil.concat(prefix, "3"), !PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "3"));
                String message;
                int accentColor;
                int iconRes;
                int textColor;
                int backgroundColor;
                if (PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "3")) {
                    ImageView button = mainActivity.Butmaghrib;
                    if (button != null) {
                        button.setImageResource(2131230933);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131952012);
                        accentColor = -16711936;
                        iconRes = 2131230933;
                        textColor = -16777216;
                        backgroundColor = -16777216;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Butmaghrib");
                        throw null;
                    }
                } else {
                    ImageView button = mainActivity.Butmaghrib;
                    if (button != null) {
                        button.setImageResource(2131230932);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131951974);
                        backgroundColor = Color.argb(255, 2, 2, 2);
                        accentColor = -65536;
                        iconRes = 2131230932;
                        textColor = -1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Butmaghrib");
                        throw null;
                    }
                }
                mainActivity.showStyledToast(message, textColor, accentColor, iconRes, backgroundColor);
                break;
            }
            case 3: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Context context = mainActivity.getApplicationContext();
                String prefix = AthanService.MUEZZIN_PREF_PREFIX;
                // Same flow as case 5 with key suffix "2" and button Butasr.
                PrefHelper.setBoolean(context, TextUtil.concat(prefix, "2"), !PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "2"));
                String message;
                int accentColor;
                int iconRes;
                int textColor;
                int backgroundColor;
                if (PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "2")) {
                    ImageView button = mainActivity.Butasr;
                    if (button != null) {
                        button.setImageResource(2131230933);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131952012);
                        accentColor = -16711936;
                        iconRes = 2131230933;
                        textColor = -16777216;
                        backgroundColor = -16777216;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Butasr");
                        throw null;
                    }
                } else {
                    ImageView button = mainActivity.Butasr;
                    if (button != null) {
                        button.setImageResource(2131230932);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131951974);
                        backgroundColor = Color.argb(255, 2, 2, 2);
                        accentColor = -65536;
                        iconRes = 2131230932;
                        textColor = -1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Butasr");
                        throw null;
                    }
                }
                mainActivity.showStyledToast(message, textColor, accentColor, iconRes, backgroundColor);
                break;
            }
            case 2: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Context context = mainActivity.getApplicationContext();
                String prefix = AthanService.MUEZZIN_PREF_PREFIX;
                // Same flow as case 5 with key suffix "1" and button Butdhuhr.
                PrefHelper.setBoolean(context, TextUtil.concat(prefix, "1"), !PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "1"));
                String message;
                int accentColor;
                int iconRes;
                int textColor;
                int backgroundColor;
                if (PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "1")) {
                    ImageView button = mainActivity.Butdhuhr;
                    if (button != null) {
                        button.setImageResource(2131230933);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131952012);
                        accentColor = -16711936;
                        iconRes = 2131230933;
                        textColor = -16777216;
                        backgroundColor = -16777216;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Butdhuhr");
                        throw null;
                    }
                } else {
                    ImageView button = mainActivity.Butdhuhr;
                    if (button != null) {
                        button.setImageResource(2131230932);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131951974);
                        backgroundColor = Color.argb(255, 2, 2, 2);
                        accentColor = -65536;
                        iconRes = 2131230932;
                        textColor = -1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Butdhuhr");
                        throw null;
                    }
                }
                mainActivity.showStyledToast(message, textColor, accentColor, iconRes, backgroundColor);
                break;
            }
            case 1: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Context context = mainActivity.getApplicationContext();
                String prefix = AthanService.MUEZZIN_PREF_PREFIX;
                // Same flow as case 5 with key suffix "0" and button But_fajr; code 1 thus
                // controls preference digit 0.
                PrefHelper.setBoolean(context, TextUtil.concat(prefix, "0"), !PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "0"));
                String message;
                int accentColor;
                int iconRes;
                int textColor;
                int backgroundColor;
                if (PrefHelper.getBoolean(mainActivity.getApplicationContext(), prefix + "0")) {
                    ImageView button = mainActivity.But_fajr;
                    if (button != null) {
                        button.setImageResource(2131230933);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131952012);
                        accentColor = -16711936;
                        iconRes = 2131230933;
                        textColor = -16777216;
                        backgroundColor = -16777216;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("But_fajr");
                        throw null;
                    }
                } else {
                    ImageView button = mainActivity.But_fajr;
                    if (button != null) {
                        button.setImageResource(2131230932);
                        mainActivity.getApplicationContext();
                        message = mainActivity.getResources().getString(2131951974);
                        backgroundColor = Color.argb(255, 2, 2, 2);
                        accentColor = -65536;
                        iconRes = 2131230932;
                        textColor = -1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("But_fajr");
                        throw null;
                    }
                }
                mainActivity.showStyledToast(message, textColor, accentColor, iconRes, backgroundColor);
                break;
            }
            // Reached for any code outside 0 to 9.
            default: {
                int zero = MainActivity.defaultZero;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The result returns under SETTINGS_REQUEST_CODE, apart from the codes used for the
                // compass and azker screens.
                mainActivity.startActivityForResult(new Intent(mainActivity, Settingsw.class), mainActivity.getSETTINGS_REQUEST_CODE());
                break;
            }
        }
    }
}
