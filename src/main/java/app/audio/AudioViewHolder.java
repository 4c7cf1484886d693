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

    public AudioViewHolder(DikrAdapter dikrAdapter, View adView) {
        super(adView);
        // Views are looked up only for the non-ad layout; with showNativeAds set, titleView,
        // subtitleView and playButton stay null.
        if (!dikrAdapter.showNativeAds) {
            titleView = adView.findViewById(2131362464);
            subtitleView = adView.findViewById(2131362328);
            playButton = adView.findViewById(2131362120);
        } else {
            NativeAdLayout adLayout = adView.findViewById(2131362237);
        }
    }
}
