/*
 * Looks up the five child views of a name row once, when the holder is created. NameAdapter's
 * binding can then set text and visibility without repeated lookups.
 */
package app.names.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NameViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitleView;
    public final TextView summaryView;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView detailView;

    public NameViewHolder(final View view) {
        super(view);
        // If the inflated layout lacks one of these ids, findViewById returns null and that field
        // stays null.
        this.subtitleView = (TextView)view.findViewById(2131362230);
        this.iconView = (ImageView)view.findViewById(2131361896);
        this.titleView = (TextView)view.findViewById(2131361897);
        this.detailView = (TextView)view.findViewById(2131362188);
        this.summaryView = (TextView)view.findViewById(2131362189);
    }
}
