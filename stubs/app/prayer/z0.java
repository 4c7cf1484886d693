// Stand-in for appcompat's package-private DropDownListView: a list whose pending hover update can
// be dropped and whose drawable state can be refreshed.
package app.prayer;

import android.content.Context;
import android.widget.ListView;

public class z0 extends ListView {
    public Runnable l;

    public z0(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
