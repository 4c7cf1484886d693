/*
 * Dialog listener with two behaviours picked by kind. Kind 0 opens the system location settings.
 * Any other kind dismisses the dialog and, when the context is an Activity, finishes it.
 */
package app.prayer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Context context;

    public LocationDialogClickListener(Context paramContext, int kind) {
        this.kind = kind;
        this.context = paramContext;
    }

    public final void onClick(DialogInterface dialogInterface, int paramInt) {
        switch (kind) {
            case 0:
                // Kind 0 needs the context to be a LocationTracker; the settings screen is started
                // from that tracker's own context, not from the tracker.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                ((LocationTracker) context).context.startActivity(intent);
                break;
            default:
                dialogInterface.dismiss();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
        }
    }
}
