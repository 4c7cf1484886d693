// Stand-in for the auto-start permission helper library (com.github.judemanutd:autostarter, not served by any registry).
package com.judemanutd.autostarter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Opens a phone maker's own "auto-start" or battery settings screen, so the app may start in the
 * background (alarms after a reboot).
 */
public final class AutoStartHelper {
    public static final AutoStartHelper instance = new AutoStartHelper();

    private AutoStartHelper() {
    }

    /**
     * When one of the packages is installed, the first intent that some activity answers is
     * started (only when open is true). Returns whether such a screen was found.
     */
    public boolean autoStart(Context context, List<String> packages, List<Intent> intents, boolean open) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        for (String packageName : packages) {
            try {
                pm.getPackageInfo(packageName, 0);
                installed = true;
                break;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (!installed) {
            return false;
        }
        for (Intent intent : intents) {
            if (!pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                if (open) {
                    context.startActivity(intent);
                }
                return true;
            }
        }
        return false;
    }

    /** An intent for the given activity of another package. */
    public static Intent getIntent(String packageName, String className, boolean newTask) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
