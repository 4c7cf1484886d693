/*
 * Handles a tap in the single-choice madhhab dialog. It records the tapped index in the shared
 * IntRef and saves item 0 as true and any other item as false under the Madhhab key. It then
 * dismisses the activity's current dialog, starts MainActivity in a fresh task with
 * TypePrayerIndex set to Setting, and ends the process with System.exit.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;
import com.Pelnotia.Timings.Muslim.Activity.Settingsw;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import app.prefs.PrefHelper;

/**
 * OnClickListener for the madhhab choice dialog in Settingsw.
 * It stores the chosen madhhab, dismisses the dialog, and restarts
 * MainActivity with a "Setting" extra.
 */
public final class MadhhabChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Holder created by SettingsClickListener for the dialog's initial selection; onClick
     * overwrites its element with the tapped index.
     */
    public final IntRef selected;
    public final Settingsw settingsActivity;

    public MadhhabChoiceListener(IntRef selected, Settingsw settingsActivity) {
        this.selected = selected;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(selected, "$selected");
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        selected.element = i;
        // Index 0 maps to true. A tap on the second item, index 1, stores false.
        if (i == 0) {
            PrefHelper.setBoolean(settingsActivity, "Madhhab", true);
        } else {
            PrefHelper.setBoolean(settingsActivity, "Madhhab", false);
        }
        Dialog dialog = settingsActivity.alertDialog;
        if (dialog != null) dialog.dismiss();
        Intent intent = new Intent(settingsActivity, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK and removes the task's existing
        // activities, so the relaunched MainActivity becomes the root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("TypePrayerIndex", "Setting");
        settingsActivity.startActivity(intent);
        System.exit(0);
    }
}
