/*
 * Tells a GridLayoutManager how many columns each position spans, using the column count held by
 * the activity.
 */
package app.names.ui;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

import com.waleed.prayer.names.MainActivity_Name;

public final class NamesSpanSizeLookup extends SpanSizeLookup {
    public final MainActivity_Name activity;

    public NamesSpanSizeLookup(final MainActivity_Name activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(final int n) {
        int spanSize;
        // spanCount is read on every call; position 0 spans all columns, e.g. 3 with spanCount 3,
        // while other positions span one.
        if (n == 0) {
            spanSize = this.activity.spanCount;
        }
        else {
            spanSize = 1;
        }
        return spanSize;
    }
}
