/*
 * Holds the views for one audio row. The constructor reads the adapter's showNativeAds flag, so
 * that flag must be set before construction.
 */
package app.audio;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitleView;
    public TextView titleView;
    public ImageButton playButton;

    public AudioViewHolder(DikrAdapter dikrAdapter, View itemView) {
        super(itemView);
        // When ads are shown, titleView, subtitleView and playButton stay null, so callers must
        // check the same flag before using them.
        if (!dikrAdapter.showNativeAds) {
            titleView = itemView.findViewById(2131362464);
            subtitleView = itemView.findViewById(2131362328);
            playButton = itemView.findViewById(2131362120);
        } else {
            NativeAdLayout adLayout = itemView.findViewById(2131362237);
        }
    }
}
