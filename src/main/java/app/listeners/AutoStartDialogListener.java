/*
 * Handles a dialog button press in one of two ways, chosen by the type given at construction. For
 * type 0 it reads the device brand and asks AutoStartHelper to open that maker's auto-start or
 * battery settings screen, passing candidate packages and explicit activity intents; a brand with
 * no case is ignored. For any other type it treats the context as the counter screen, sets its
 * count to zero and redraws the counter view. The dialog and the pressed button passed to onClick
 * are never read.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;
import com.waleed.prayer.misbaha.MainActivity_Misbaha;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import com.judemanutd.autostarter.AutoStartHelper;

public final class AutoStartDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the action in onClick: 0 opens the auto-start settings, and any other value resets
     * the counter.
     */
    public final int type;
    /**
     * For any type other than 0 this must be a MainActivity_Misbaha, because onClick casts it and
     * any other context throws ClassCastException.
     */
    public final Context context;

    public AutoStartDialogListener(Context context, int type)
    {
        this.type    = type;
        this.context = context;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        Context ctx = this.context;
        // Case 0 has no break, but every branch of the inner brand switch returns, its default
        // included, so control never falls through into the counter reset.
        switch (this.type)
        {
            case 0:
                int zero = MainActivity.defaultZero;
                // Throws if the stored context is null, before any settings screen is looked up.
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                AutoStartHelper instance = AutoStartHelper.instance;
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                // Locale.ROOT makes the lowercasing the same under every user language. The match
                // is exact, so a brand string with any extra text matches no case and reaches the
                // inner default.
                switch (Build.BRAND.toLowerCase(Locale.ROOT))
                {
                    case "asus":
                    {
                        // Every brand branch uses this pattern: a list of package names, a list of
                        // explicit component intents built with getIntent(package, activity,
                        // false), and true. The result is discarded everywhere except in the
                        // fallback branch further down.
                        instance.autoStart(ctx, Arrays.asList("com.asus.mobilemanager"), Arrays.asList(AutoStartHelper.getIntent("com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings", false), AutoStartHelper.getIntent("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity", false)), true);
                        return;
                    }
                    case "huawei":
                    {
                        instance.autoStart(ctx, Arrays.asList("com.huawei.systemmanager"), Arrays.asList(AutoStartHelper.getIntent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", false), AutoStartHelper.getIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity", false)), true);
                        return;
                    }
                    // Three brand strings share one settings component.
                    case "xiaomi":
                    case "redmi":
                    case "poco":
                    {
                        instance.autoStart(ctx, Arrays.asList("com.miui.securitycenter"), Arrays.asList(AutoStartHelper.getIntent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity", false)), true);
                        return;
                    }
                    case "letv":
                    {
                        instance.autoStart(ctx, Arrays.asList("com.letv.android.letvsafe"), Arrays.asList(AutoStartHelper.getIntent("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity", false)), true);
                        return;
                    }
                    // Uses the same package as the second brand case but passes only its
                    // protect-apps component.
                    case "honor":
                    {
                        instance.autoStart(ctx, Arrays.asList("com.huawei.systemmanager"), Arrays.asList(AutoStartHelper.getIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity", false)), true);
                        return;
                    }
                    case "oppo":
                    {
                        // Two packages and three intents; the first and third intents target the
                        // same package under different activity names.
                        instance.autoStart(ctx, Arrays.asList("com.coloros.safecenter", "com.oppo.safe"), Arrays.asList(AutoStartHelper.getIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity", false), AutoStartHelper.getIntent("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity", false), AutoStartHelper.getIntent("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity", false)), true);
                        return;
                    }
                    case "vivo":
                    {
                        instance.autoStart(ctx, Arrays.asList("com.iqoo.secure", "com.vivo.permissionmanager"), Arrays.asList(AutoStartHelper.getIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity", false), AutoStartHelper.getIntent("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity", false), AutoStartHelper.getIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager", false)), true);
                        return;
                    }
                    case "oneplus":
                    {
                        // A true result ends the handler; on false the code falls back to a
                        // generic settings action.
                        if (instance.autoStart(ctx, Arrays.asList("com.oneplus.security"), Arrays.asList(AutoStartHelper.getIntent("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity", false)), true))
                        {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction("com.android.settings.action.BACKGROUND_OPTIMIZE");

                        // The one-element array and loop start only the first intent that
                        // resolves, which here is the single action intent or nothing.
                        Intent[] intents = {intent};
                        Iterator iterator = Arrays.asList(intents).iterator();
                        while (iterator.hasNext()) {
                            Intent intent2 = (Intent) iterator.next();
                            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The intent is started
                            // only when some activity handles the action, so on a device without
                            // it the press does nothing instead of raising
                            // ActivityNotFoundException.
                            if (ctx.getPackageManager().queryIntentActivities(intent2, 65536).size() > 0) {
                                ctx.startActivity(intent2);
                                break;
                            }
                        }
                        return;
                    }
                    case "nokia":
                    {
                        instance.autoStart(ctx, Arrays.asList("com.evenwell.powersaving.g3"), Arrays.asList(AutoStartHelper.getIntent("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity", false)), true);
                        return;
                    }
                    case "samsung":
                    {
                        instance.autoStart(ctx, Arrays.asList("com.samsung.android.lool"), Arrays.asList(AutoStartHelper.getIntent("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity", false), AutoStartHelper.getIntent("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity", false), AutoStartHelper.getIntent("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity", false)), true);
                        return;
                    }
                    // Any other brand leaves the press with no effect.
                    default: return;
                }
                

            // Reached for every type except 0.
            default:
                MainActivity_Misbaha
                        itsapp = (MainActivity_Misbaha) ctx;
                // Setting the field alone does not repaint anything; invalidate makes the counter
                // view redraw with the zero count.
                itsapp.counter.count = 0;
                itsapp.counterView.invalidate();
        }
    }

}
