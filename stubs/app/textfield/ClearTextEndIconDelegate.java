// Stand-in for Material's package-private ClearTextEndIconDelegate: shows or hides the clear icon.
package app.textfield;

import android.view.View;

public class ClearTextEndIconDelegate {
    public final View endIcon;

    public ClearTextEndIconDelegate(View endIcon) {
        this.endIcon = endIcon;
    }

    public void animateIcon(boolean show) {
        // Switches at once; Material's delegate animates the icon.
        endIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
