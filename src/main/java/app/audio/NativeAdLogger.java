/*
 * Receives native ad callbacks from DikrAdapter and only writes them to the Android log under the
 * tag "TAG". Load errors and finished asset downloads are logged at error level, and the other
 * events at debug level.
 */
package app.audio;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class NativeAdLogger implements NativeAdListener {

    public void onError(Ad ad, AdError error) {
        Log.e("TAG", "Native ad failed to load: " + error.getErrorMessage());
    }

    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
    }

    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }

    public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }
}
