/*
 * Binds a list of DikrItem entries to AudioViewHolder rows in a RecyclerView. onCreateViewHolder
 * clears showNativeAds and stores the inflated view's Context before building the holder, so both
 * the holder constructor and later binds see that state. Each bind either fills the title and
 * subtitle and attaches a PlayClickListener, or, when showNativeAds is true, starts a native
 * banner ad load whose callbacks go to NativeAdLogger.
 */
package app.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shares the caller's list, not a copy; getItemCount() reports its current size.
 */
public final class DikrAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public Context context;
    public boolean showNativeAds;

    public DikrAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        DikrItem item = (DikrItem) this.items.get(position);
        if (!this.showNativeAds) {
            viewHolder.titleView.setText(item.title);
            viewHolder.subtitleView.setText(item.subtitle);
        }
        // In ad mode every bind creates and loads a new NativeBannerAd, with the placement ID from
        // a string resource. It relies on context having been set by onCreateViewHolder.
        if (this.showNativeAds) {
            AudienceNetworkAds.initialize(this.context);
            NativeAdBase nativeAd = new NativeBannerAd(this.context, context.getString(2131951768));
            final NativeAdListener nativeAdListener = new NativeAdLogger();
            final NativeAdBase.NativeAdLoadConfigBuilder loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener);
            nativeAd.loadAd(loadAdConfig.build());
        }
        if (!this.showNativeAds) {
            // A new listener on each bind carries this position's item, so a recycled holder plays
            // the audio of the row it now shows.
            viewHolder.playButton.setOnClickListener(new PlayClickListener(viewHolder, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as a list index. With the default view type of 0 this reads the first
        // item, so the list must be non-empty, and getClass() throws NullPointerException if that
        // entry is null.
        DikrItem item = (DikrItem) this.items.get(viewType);
        item.getClass();
        // Cleared here so the AudioViewHolder built below looks up the title, subtitle and play
        // views.
        this.showNativeAds = false;
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558476, parent, false);
        // Captured from the inflated view; onBindViewHolder needs it for the ad calls.
        this.context = view.getContext();
        return new AudioViewHolder(this, view);
    }
}
