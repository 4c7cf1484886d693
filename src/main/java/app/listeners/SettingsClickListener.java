/*
 * Dispatches clicks on the settings screen by the action index fixed at construction. It opens
 * other activities, shows single-choice dialogs whose selection listeners persist the choice,
 * starts or stops a preview sound through AthanService, or shows confirmation dialogs that hand
 * off to ShareClickListener. The adjustment cases each read an int from a SharedPreferences file
 * named after its key, add or subtract one, write it back through PrefUtils and show the new value
 * in the matching TextView of the activity. The dialog cases store the created dialog in
 * settingsActivity.alertDialog so that the choice listeners can dismiss it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.Pelnotia.Timings.Muslim.Activity.AboutActivity;
import com.Pelnotia.Timings.Muslim.Activity.Settingsw;
import com.Pelnotia.Timings.Muslim.Activity.privacy_policy;
import com.Pelnotia.Timings.Muslim.Service.AthanService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import app.prayer.PrefUtils;
import app.util.DialogButtonListener;

/**
 * OnClickListener for the Settingsw screen. The action index chosen at
 * construction selects which settings operation a click performs.
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Activity whose views, preferences and alertDialog field every case reads or writes.
     */
    public final Settingsw settingsActivity;
    /**
     * Values 0 to 16 each have their own case; any other value falls to the Adhan sound dialog in
     * the default branch.
     */
    public final int clickAction;

    public SettingsClickListener(Settingsw settingsActivity, int clickAction) {
        this.settingsActivity = settingsActivity;
        this.clickAction = clickAction;
    }

    @Override
    public void onClick(View v) {
        switch (clickAction) {

            // Privacy policy
            case 0:
                Intent intent = new Intent(settingsActivity, privacy_policy.class);
                settingsActivity.startActivity(intent);
                break;

            // Calculation method
            case 1: {
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, 2132017154);
                String[] items = settingsActivity.getResources().getStringArray(2130903049);
                // The IntRef lets the choice listener and this setup code share one mutable
                // selection value.
                IntRef selected = new IntRef();
                // Preselects the stored method index, or 1 when nothing is stored.
                // SettingsSwitchListener reads the same key with the same default to pick its
                // calculation parameters, so with nothing stored both sides use index 1.
                selected.element = settingsActivity
                        .getSharedPreferences("item_Method", Context.MODE_PRIVATE)
                        .getInt("item_Method", 1);
                // The last argument is 0 here and 1 in the sound dialog. Apart from the holder and
                // the item list, that argument is the only difference between the two listener
                // setups.
                builder.setSingleChoiceItems(items, selected.element,
                        new SettingsChoiceListener(selected, settingsActivity, items, 0));
                AlertDialog mAlertDialog = builder.create();
                // Stored on the activity before it is shown, so a choice listener such as
                // MadhhabChoiceListener can dismiss it after a tap.
                settingsActivity.alertDialog = mAlertDialog;
                if (mAlertDialog != null) {
                    mAlertDialog.show();
                }
                break;
            }

            // About
            case 2:
                settingsActivity.startActivity(new Intent(settingsActivity, AboutActivity.class));
                break;

            // Play / Stop Adhan sample
            case 3:
                MediaPlayer mediaPlayer = AthanService.previewPlayer;
                // A null previewPlayer counts as not playing, so the first tap takes the play
                // branch.
                if (mediaPlayer != null ? mediaPlayer.isPlaying() : false) {
                    View playButton = settingsActivity.bt_play;
                    // throwUninitializedPropertyAccessException always throws, so a missing
                    // bt_play ends the click before setBackgroundResource, and the null assignment
                    // is never reached.
                    if (playButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bt_play");
                        playButton = null;
                    }
                    // The stop branch and the play branch set different drawables, so the button
                    // background changes with each tap.
                    playButton.setBackgroundResource(2131230923);
                    AthanService.stopAthan();
                } else {
                    View playButton = settingsActivity.bt_play;
                    if (playButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bt_play");
                        playButton = null;
                    }
                    playButton.setBackgroundResource(2131230930);
                    // Playback is started with the application context rather than the activity.
                    AthanService.playAthan(settingsActivity.getApplicationContext());
                }
                break;

            // Confirm, then share the app
            case 4:
                // Any exception while building or showing the dialog is swallowed, so the tap then
                // has no visible effect.
                try {
                    String string = settingsActivity.getResources().getString(2131951617);
                    // Action 0 makes the OK step share a link. Case 5 builds the same dialog with
                    // action 1, which opens the store page instead.
                    ShareClickListener shareClickListener = new ShareClickListener(settingsActivity, 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity);
                    // Both buttons wrap the same ShareClickListener, with 0 for OK and 1 for
                    // Cancel.
                    builder.setPositiveButton("OK", new DialogButtonListener(shareClickListener, 0));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(shareClickListener, 1));
                    builder.setTitle(settingsActivity.getResources().getString(2131951717));
                    builder.setMessage(string);
                    builder.setIcon(2131230921);
                    // Because the dialog is not cancelable, back presses and outside touches do
                    // not close it; only its two buttons do.
                    builder.setCancelable(false);
                    builder.create().show();
                } catch (Exception ignored) {
                }
                break;

            // Confirm, then open the app's store page
            case 5:
                // Same dialog as case 4, but with a different message string and action 1.
                try {
                    String string2 = settingsActivity.getResources().getString(2131951618);
                    ShareClickListener shareClickListener2 = new ShareClickListener(settingsActivity, 1);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(settingsActivity);
                    builder2.setPositiveButton("OK", new DialogButtonListener(shareClickListener2, 0));
                    builder2.setNegativeButton("Cancel", new DialogButtonListener(shareClickListener2, 1));
                    builder2.setTitle(settingsActivity.getResources().getString(2131951717));
                    builder2.setMessage(string2);
                    builder2.setIcon(2131230921);
                    builder2.setCancelable(false);
                    builder2.create().show();
                } catch (Exception ignored) {
                }
                break;

            // Fajr adjustment +
            case 6: {
                // Reads the stored adjustment with a default of 0 and adds one, so the first tap
                // ever stores and shows 1. There is no bound in either direction: from 0, case 7
                // gives -1.
                int adjustSum = settingsActivity
                        .getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE)
                        .getInt("add_azn_faj", 0) + 1;
                // The same sum is written back and then shown, so the stored value and the label
                // stay equal.
                PrefUtils.putInt(settingsActivity, "add_azn_faj", adjustSum);
                TextView tv_add_azn_faj = settingsActivity.fajtxt;
                // Same guard as for bt_play: a missing fajtxt throws before setText.
                if (tv_add_azn_faj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fajtxt");
                    tv_add_azn_faj = null;
                }
                tv_add_azn_faj.setText(String.valueOf(adjustSum));
                break;
            }

            // Fajr adjustment -
            case 7: {
                // Mirror of case 6 with one subtracted; a stored 3 becomes 2.
                int adjustSum2 = settingsActivity
                        .getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE)
                        .getInt("add_azn_faj", 0) - 1;
                PrefUtils.putInt(settingsActivity, "add_azn_faj", adjustSum2);
                TextView tv_add_azn_faj2 = settingsActivity.fajtxt;
                if (tv_add_azn_faj2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fajtxt");
                    tv_add_azn_faj2 = null;
                }
                tv_add_azn_faj2.setText(String.valueOf(adjustSum2));
                break;
            }

            // Dhuhr adjustment -
            case 8: {
                // For Dhuhr, 8 subtracts and 9 adds, the reverse of the Fajr pair where the lower
                // index adds.
                int adjustSum3 = settingsActivity
                        .getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE)
                        .getInt("add_azn_duh", 0) - 1;
                PrefUtils.putInt(settingsActivity, "add_azn_duh", adjustSum3);
                TextView tv_add_azn_duh = settingsActivity.duhtxt;
                if (tv_add_azn_duh == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("duhtxt");
                    tv_add_azn_duh = null;
                }
                tv_add_azn_duh.setText(String.valueOf(adjustSum3));
                break;
            }

            // Dhuhr adjustment +
            case 9: {
                // Adds one to the Dhuhr value; a stored -2 becomes -1.
                int adjustSum4 = settingsActivity
                        .getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE)
                        .getInt("add_azn_duh", 0) + 1;
                PrefUtils.putInt(settingsActivity, "add_azn_duh", adjustSum4);
                TextView tv_add_azn_duh2 = settingsActivity.duhtxt;
                if (tv_add_azn_duh2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("duhtxt");
                    tv_add_azn_duh2 = null;
                }
                tv_add_azn_duh2.setText(String.valueOf(adjustSum4));
                break;
            }

            // Asr adjustment +
            case 10: {
                // Asr, Maghrib and Isha follow the Fajr order: the even index adds and the odd
                // index subtracts, each pair with its own preference file and TextView.
                int adjustSum5 = settingsActivity
                        .getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE)
                        .getInt("add_azn_asr", 0) + 1;
                PrefUtils.putInt(settingsActivity, "add_azn_asr", adjustSum5);
                TextView tv_add_azn_asr = settingsActivity.astxt;
                if (tv_add_azn_asr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("astxt");
                    tv_add_azn_asr = null;
                }
                tv_add_azn_asr.setText(String.valueOf(adjustSum5));
                break;
            }

            // Asr adjustment -
            case 11: {
                int adjustSum6 = settingsActivity
                        .getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE)
                        .getInt("add_azn_asr", 0) - 1;
                // Subtracting from an unset Asr value stores -1.
                PrefUtils.putInt(settingsActivity, "add_azn_asr", adjustSum6);
                TextView tv_add_azn_asr2 = settingsActivity.astxt;
                if (tv_add_azn_asr2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("astxt");
                    tv_add_azn_asr2 = null;
                }
                tv_add_azn_asr2.setText(String.valueOf(adjustSum6));
                break;
            }

            // Maghrib adjustment +
            case 12: {
                int adjustSum7 = settingsActivity
                        .getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE)
                        .getInt("add_azn_mag", 0) + 1;
                // Maghrib increment, written to its own add_azn_mag file.
                PrefUtils.putInt(settingsActivity, "add_azn_mag", adjustSum7);
                TextView tv_add_azn_mag = settingsActivity.mtxt;
                if (tv_add_azn_mag == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mtxt");
                    tv_add_azn_mag = null;
                }
                tv_add_azn_mag.setText(String.valueOf(adjustSum7));
                break;
            }

            // Maghrib adjustment -
            case 13: {
                int adjustSum8 = settingsActivity
                        .getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE)
                        .getInt("add_azn_mag", 0) - 1;
                PrefUtils.putInt(settingsActivity, "add_azn_mag", adjustSum8);
                TextView tv_add_azn_mag2 = settingsActivity.mtxt;
                if (tv_add_azn_mag2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mtxt");
                    tv_add_azn_mag2 = null;
                }
                tv_add_azn_mag2.setText(String.valueOf(adjustSum8));
                break;
            }

            // Isha adjustment +
            case 14: {
                int adjustSum9 = settingsActivity
                        .getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE)
                        .getInt("add_azn_ish", 0) + 1;
                // Isha increment; like the others, the value is read fresh from preferences on
                // every tap, so it never depends on what the label shows.
                PrefUtils.putInt(settingsActivity, "add_azn_ish", adjustSum9);
                TextView tv_add_azn_ish = settingsActivity.ashtxt;
                if (tv_add_azn_ish == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ashtxt");
                    tv_add_azn_ish = null;
                }
                tv_add_azn_ish.setText(String.valueOf(adjustSum9));
                break;
            }

            // Isha adjustment -
            case 15: {
                int adjustSum10 = settingsActivity
                        .getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE)
                        .getInt("add_azn_ish", 0) - 1;
                // Isha decrement; repeated taps keep lowering the value without a floor.
                PrefUtils.putInt(settingsActivity, "add_azn_ish", adjustSum10);
                TextView tv_add_azn_ish2 = settingsActivity.ashtxt;
                if (tv_add_azn_ish2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ashtxt");
                    tv_add_azn_ish2 = null;
                }
                tv_add_azn_ish2.setText(String.valueOf(adjustSum10));
                break;
            }

            // Madhhab
            case 16: {
                // Unlike case 1 and the default branch, this setting is stored as a boolean, so
                // the preselected index is derived from it rather than read directly.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(settingsActivity, 2132017154);
                String[] items2 = settingsActivity.getResources().getStringArray(2130903048);
                IntRef selected2 = new IntRef();
                // A stored true, or nothing stored, selects item 0; false selects item 1.
                // MadhhabChoiceListener writes the same mapping back.
                if (settingsActivity.getSharedPreferences("Madhhab", Context.MODE_PRIVATE).getBoolean("Madhhab", true)) {
                    selected2.element = 0;
                } else {
                    selected2.element = 1;
                }
                builder3.setSingleChoiceItems(items2, selected2.element,
                        new MadhhabChoiceListener(selected2, settingsActivity));
                AlertDialog mAlertDialog2 = builder3.create();
                settingsActivity.alertDialog = mAlertDialog2;
                if (mAlertDialog2 != null) {
                    mAlertDialog2.show();
                }
                break;
            }

            // Adhan sound
            default: {
                // Stops any running preview before listing the sounds, so a sample started by case
                // 3 does not keep playing behind the dialog.
                AthanService.stopAthan();
                AlertDialog.Builder builder4 = new AlertDialog.Builder(settingsActivity, 2132017154);
                String[] items3 = settingsActivity.getResources().getStringArray(2130903051);
                IntRef selected3 = new IntRef();
                // Preselects the stored sound index, defaulting to 1 like the method list.
                selected3.element = settingsActivity
                        .getSharedPreferences("item_azn", Context.MODE_PRIVATE)
                        .getInt("item_azn", 1);
                // This call passes 1 where case 1 passes 0, which keeps the two
                // SettingsChoiceListener setups apart.
                builder4.setSingleChoiceItems(items3, selected3.element,
                        new SettingsChoiceListener(selected3, settingsActivity, items3, 1));
                AlertDialog mAlertDialog3 = builder4.create();
                settingsActivity.alertDialog = mAlertDialog3;
                if (mAlertDialog3 != null) {
                    mAlertDialog3.show();
                }
                break;
            }
        }
    }
}
