/*
 * Feeds a RecyclerView with rows built from a ListItem array, creating NameViewHolder rows from
 * one layout and filling them in onBindViewHolder. A row shows an icon when its item type is 0;
 * otherwise it shows a title with an optional subtitle. Any row can also show an optional detail
 * text. When the constructor flag is set, the longest detail is found once and placed in each
 * row's invisible summary view. Position 0 is set apart: it keeps its own detail as summary, gets
 * its own view type, and spans the full grid width through NamesSpanSizeLookup.
 */
package app.names.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import model.ListItem;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelnotia.Timings.Muslim.R;

public final class NameAdapter extends RecyclerView.Adapter {
    /**
     * Null unless the constructor flag is set; then it holds the longest non-null detail, and
     * stays empty if no item has one.
     */
    public final String longestLabel;
    public final ListItem[] items;
    public final Context context;

    public NameAdapter(final Context context, final ListItem[] items, final boolean useLongestLabel) {
        this.context = context;
        this.items = items;
        String longestLabel;
        if (useLongestLabel) {
            longestLabel = "";
            // Only a strictly longer detail replaces the current one, so ties keep the first;
            // details "ab", "cd", "xyz" yield "xyz".
            for (final ListItem item : items) {
                final String detail = (String)item.detail;
                if (detail != null && detail.length() > longestLabel.length()) {
                    longestLabel = (String)item.detail;
                }
            }
        }
        else {
            longestLabel = null;
        }
        this.longestLabel = longestLabel;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder adapterViewHolder, final int n) {
        final NameViewHolder nameViewHolder = (NameViewHolder)adapterViewHolder;
        final ListItem item = this.items[n];
        final Context context = this.context;
        AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.names_fade_in);
        AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.names_slide_up);
        final int type = item.type;
        final TextView subtitleView = nameViewHolder.subtitleView;
        final TextView titleView = nameViewHolder.titleView;
        final ImageView iconView = nameViewHolder.iconView;
        bindTitle: {
            // Item type 0 gets the icon and hides the subtitle; other types hide the icon and show
            // the subtitle only when it is non-null.
            if (type == 0) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(2131230842);
                titleView.setText((String)item.title);
                subtitleView.setVisibility(View.GONE);
            }
            else {
                // Clearing the drawable matters because holders are recycled and may still show
                // the icon from a type 0 item.
                iconView.setImageDrawable(null);
                iconView.setVisibility(View.GONE);
                titleView.setText((String)item.title);
                final String text = (String)item.subtitle;
                if (text != null) {
                    subtitleView.setText(text);
                    subtitleView.setVisibility(View.VISIBLE);
                    break bindTitle;
                }
                subtitleView.setVisibility(View.GONE);
            }
        }
        final String detail = (String)item.detail;
        final TextView summaryView = nameViewHolder.summaryView;
        final TextView detailView = nameViewHolder.detailView;
        // Without a detail, both detail and summary views are hidden. With one, both get back the
        // layout's visibility (the summary is its invisible sizing twin), as recycled views may
        // have been hidden.
        if (detail == null) {
            detailView.setVisibility(View.GONE);
            summaryView.setVisibility(View.GONE);
        }
        else {
            detailView.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.INVISIBLE);
            detailView.setText(detail);
            final String longestLabel = this.longestLabel;
            String summaryText;
            // Position 0, or an adapter without a longest label, uses the row's own detail; with
            // longestLabel "xyz", row 3 with detail "a" gets summary "xyz".
            if (longestLabel == null || n == 0) {
                summaryText = (String)item.detail;
            }
            else {
                summaryText = longestLabel;
            }
            summaryView.setText(summaryText);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The viewType is not read, so every row inflates the same layout; attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new NameViewHolder(LayoutInflater.from(this.context).inflate(2131558533, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // The array is held as given, so its length sets the row count.
        return this.items.length;
    }

    @Override
    public final int getItemViewType(final int n) {
        int viewType;
        // Only position 0 gets view type 0. This matches the full-width span given to position 0
        // in NamesSpanSizeLookup.
        if (n == 0) {
            viewType = 0;
        }
        else {
            viewType = 1;
        }
        return viewType;
    }
}
