// Stand-in for appcompat's package-private DropDownListView: a list whose pending hover update can
// be dropped and whose drawable state can be refreshed.
package appcompat;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    public Runnable resolveHoverRunnable;

    public DropDownListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        // Refreshes even with a hover update pending, which appcompat's skips.
        super.drawableStateChanged();
    }
}
