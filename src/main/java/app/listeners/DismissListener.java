/*
 * Click handler with no effect of its own: mode 0 reads MainActivity.defaultZero, any other mode
 * reads MainActivity_Misbaha.defaultZero, and the value is dropped, so a press only does whatever
 * the dialog does by default.
 */
package app.listeners;

import android.content.DialogInterface;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;
import com.waleed.prayer.misbaha.MainActivity_Misbaha;

/** Dialog button that only closes the dialog. */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            default: {
                int zero = MainActivity_Misbaha.defaultZero;
                break;
            }
            case 0: {
                int zero = MainActivity.defaultZero;
            }
        }
    }
}
