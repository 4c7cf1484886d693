/*
 * Dialog button listener that cancels the dialog whichever button was pressed; the button index is
 * ignored.
 */
package app.prayer;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialogInterface, int paramInt) {
        dialogInterface.cancel();
    }
}
