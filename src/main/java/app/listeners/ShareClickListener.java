/*
 * Runs the confirmed action of the two confirmation dialogs that SettingsClickListener builds.
 * Action 0 sends a plain-text message containing a store link built from the package name. Any
 * other action opens that store page with a VIEW intent. Both intents are started from the
 * settings activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.Pelnotia.Timings.Muslim.Activity.Settingsw;

import kotlin.text.StringsKt;
import app.util.ClickAction;

/**
 * ClickAction run after a Settingsw confirmation dialog:
 * action 0 shares a Play Store link to the app, any other action
 * opens the app's Play Store page.
 */
public final class ShareClickListener implements ClickAction {

    public final Settingsw settingsActivity;
    public final int clickAction;

    public ShareClickListener(Settingsw settingsActivity, int clickAction) {
        this.settingsActivity = settingsActivity;
        this.clickAction = clickAction;
    }

    @Override
    public void onConfirm() {
        if (clickAction == 0) {
            Intent intent = new Intent("android.intent.action.SEND");
            Context context = settingsActivity;
            // trimIndent removes the blank first and last lines and the common indentation, so the
            // message is two lines: the sentence and then the link.
            intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(
                    "\n     Check this Acme times app:\n     https://play.google.com/store/apps/details?id="
                            + context.getPackageName() + "\n     "));
            intent.setType("text/plain");
            context.startActivity(intent);
        } else {
            Context context = settingsActivity;
            // The page address is built from getPackageName at run time, so it follows the
            // installed package.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
