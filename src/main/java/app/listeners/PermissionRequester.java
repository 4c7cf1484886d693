/*
 * Requests the given permissions from MainActivity under fixed request code 1.
 */
package app.listeners;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

public abstract class PermissionRequester {

    public static void requestPermissions(MainActivity mainActivity, String[] permissions) {
        mainActivity.requestPermissions(permissions, 1);
    }
}
