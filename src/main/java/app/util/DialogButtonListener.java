/*
 * Dialog click handler tied to one button by buttonIndex, ignoring the clicked id. Index 0
 * dismisses the dialog and then calls callback.onConfirm, while any other index only dismisses it.
 */
package app.util;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final ClickAction callback;

    public DialogButtonListener(ClickAction callback, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (this.buttonIndex) {
            case 0:
                dialog.dismiss();
                this.callback.onConfirm();
                break;
            default:
                dialog.dismiss();
                this.callback.getClass();
        }
    }

}
