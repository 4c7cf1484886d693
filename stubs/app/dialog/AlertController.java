// Stand-in for appcompat's AlertController (package-private in the library, so not reachable): the
// dialog's three buttons, the message each click sends, and the handler that dismisses the dialog.
package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class AlertController {
    public Button positiveButton;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public Message neutralButtonMessage;
    public Handler handler;
    public DialogInterface dialog;
}
