/*
 * Handles the interstitial load started by AppUtils.showInterstitialAd, and only onAdLoaded acts.
 * It shows the ad in the static AppUtils.interstitialAd when that ad is loaded and not
 * invalidated. Otherwise it stores a new, unloaded InterstitialAd for the same context and
 * placement ID.
 */
package app.util;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialLoadListener implements InterstitialAdListener {
    public final String placementId;
    public final Context context;

    public InterstitialLoadListener(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Checks the static field, not the ad passed in, so the outcome follows whichever ad
        // showInterstitialAd stored last.
        if (AppUtils.interstitialAd == null || !AppUtils.interstitialAd.isAdLoaded() || AppUtils.interstitialAd.isAdInvalidated())
            AppUtils.interstitialAd = new InterstitialAd(context, placementId);
        else AppUtils.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
