/*
 * Interstitial listener that shows the ad as soon as it loads and ignores errors, clicks,
 * impressions, display and dismissal.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdHandler implements InterstitialAdListener {
    @Override
    public final void onAdLoaded(Ad ad) {
        // Reads the static field, so this shows whichever interstitial showInterstitialAd created
        // last.
        ActivityHelper.interstitialAd.show();
    }

    /**
     * A failed load is ignored, so nothing is shown and no retry follows.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }
}
