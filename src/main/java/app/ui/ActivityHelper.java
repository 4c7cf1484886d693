/*
 * Static helpers used across screens: play one sound asset at a time through a single static
 * MediaPlayer tied to an image button, and load banner and interstitial ads only when a network is
 * active. All state is kept in static fields, so each new playSound, banner or interstitial call
 * replaces the reference held before it. PlaybackCompletionListener in its default mode and
 * InterstitialAdHandler both reach back into these fields.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.gallalin.azker.R;

import java.util.ArrayList;

public abstract class ActivityHelper {
    public static AdView bannerAd;
    public static InterstitialAd interstitialAd;
    /**
     * Only one player is kept. playSound swaps it, and PlaybackCompletionListener in its default
     * mode releases and replaces it when playback ends.
     */
    public static MediaPlayer player;

    public static ImageButton playButton;

    static {
        new ArrayList<>();
    }

    public static void playSound(Context context, ImageButton imageBtn, String assetPath) {
        playButton = imageBtn;
        // The previous player is stopped if it still plays, and released, before a new one starts.
        MediaPlayer previousPlayer = player;
        // The new player is stored before the old one is stopped and released, so stop() and the
        // completion listener always reach the newest player.
        player = new MediaPlayer();
        try {
            if (previousPlayer != null) {
                if (previousPlayer.isPlaying()) {
                    previousPlayer.stop();
                }
                previousPlayer.release();
            }
            AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
            player.setDataSource(
                afd.getFileDescriptor(),
                afd.getStartOffset(),
                afd.getLength()
            );
            afd.close();

            // Mode 2 falls into the listener's default branch, which resets this class's player
            // and restores the button's play icon.
            player.setOnCompletionListener(new PlaybackCompletionListener(imageBtn, 2));
            player.prepare();
            player.setLooping(false);
            player.setVolume(100.0f, 100.0f);
            player.start();
            
            // The icon turns to stop only after start succeeds. On any exception, such as a
            // missing asset, the button keeps its icon and only a short toast appears.
            imageBtn.setImageResource(R.drawable.ic_stop_black);
        }
        catch (Exception e) {
            Toast.makeText(context, R.string.usentx, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the current player. Any exception, including a null player before the first playSound,
     * is printed and swallowed.
     */
    public static void stop() {
        try {
            player.stop();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void attachToLayout(Context context, LinearLayout layout, String placementId) {
        // A non-null active network info is the only check; without a network no SDK setup, view
        // or request is made.
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            AudienceNetworkAds.initialize(context);
            AdView adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
            bannerAd = adView;
            layout.addView(adView);
            adView.loadAd();
        }
    }

    public static void showInterstitialAd(Context context) {
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            AudienceNetworkAds.initialize(context);
            InterstitialAd interstitial = new InterstitialAd(context, context.getString(R.string.FAN_Interstitial_Azker_Video));
            interstitialAd = interstitial;
            InterstitialAdHandler listener = new InterstitialAdHandler();
            // Loading is asynchronous; InterstitialAdHandler shows the ad once it has loaded.
            interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(listener).build());
        }
    }
}
