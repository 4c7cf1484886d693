/*
 * Static helpers. prayerName maps a prayer index to a localized label, getTimeZone and
 * getUtcOffsetText give the device's current UTC offset in hours, and showInterstitialAd starts an
 * interstitial ad load. InterstitialLoadListener later reads the same static interstitialAd field,
 * so a second call made before the first load finishes replaces the ad that the listener checks.
 */
package app.util;

import android.content.Context;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Ad instances live in static fields shared across the process; showInterstitialAd overwrites
 * interstitialAd on every call.
 */
public abstract class AppUtils {
    public static AdView adView;
    public static InterstitialAd interstitialAd;

    // Returns the string resource for the given index; index 1 has its own label on Fridays.
    public static String prayerName(Context context, int prayerIndex) {
        Calendar calendar = new GregorianCalendar();

        int residScheduleType;
        switch (prayerIndex) {
            // Indexes 0 and 6 share one label.
            case 0:
            case 6:
                residScheduleType = 2131951772;
                break;
            case 1:
                // The calendar is read at call time in the default time zone, so the label for
                // index 1 follows the device's current weekday.
                residScheduleType = ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)) ? 2131951826 : 2131951757;
                break;
            case 2:
                residScheduleType = 2131951720;
                break;
            case 3:
                residScheduleType = 2131951846;
                break;
            case 4:
                residScheduleType = 2131951824;
                break;
            case 5:
                residScheduleType = 2131951972;
                break;
            default:
                // Any index outside 0 to 6 gives resource ID 0, for which getString throws
                // Resources.NotFoundException.
                residScheduleType = 0;
                break;
        }

        return context.getString(residScheduleType);
    }

    public static double getTimeZone() {
        Date date = Calendar.getInstance(TimeZone.getTimeZone("GMT"),
                Locale.getDefault()).getTime();
        SimpleDateFormat format = new SimpleDateFormat("ZZZZZ", Locale.getDefault());
        String timezone = format.format(date).replace(":", ".");
        // The offset includes daylight saving for the current instant. For example, UTC+5:30 gives
        // 19800000 ms / 3600000 = 5.5.
        return TimeZone.getDefault().getOffset(new Date().getTime()) / (double) (60 * 60 * 1000);
    }

    public static String getUtcOffsetText() {
        Date date = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        SimpleDateFormat format = new SimpleDateFormat("ZZZZZ", Locale.getDefault());
        String timezone = format.format(date).replace(":", ".");
        double offsetTime = (TimeZone.getDefault().getOffset(new Date().getTime()) / (double) (60 * 60 * 1000));
        // Double.toString always keeps a decimal part, for example "5.5" or "-3.0".
        return Double.toString(offsetTime);
    }

    public static void showInterstitialAd(final Context context, final String placementId) {
        AudienceNetworkAds.initialize(context);
        interstitialAd = new InterstitialAd(context, placementId);

        // The listener gets the context and placement ID so it can build a replacement ad when the
        // loaded one is not usable.
        final InterstitialLoadListener listener = new InterstitialLoadListener(context, placementId);
        final InterstitialAd.InterstitialLoadAdConfig loadConfig = interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
        interstitialAd.loadAd(loadConfig);
    }
}
