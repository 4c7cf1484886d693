/*
 * Builds a menu screen whose text entries and image buttons all report clicks through
 * DikrMenuClickListener. onCreate inflates the layout, checks that four views exist, and sets the
 * root as content. It then adds and loads a banner ad only while a network is active. Last, it
 * looks up fifteen TextViews and fifteen ImageButtons and gives each one a listener with its own
 * code. Across the thirty views the codes cover 0 to 29, each exactly once. The ad view is kept in
 * the static AppUtils.adView rather than in a field of this activity.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import kotlin.jvm.internal.Intrinsics;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DikrMenuClickListener;

import app.prayer.PrefUtils;

import app.util.AppUtils;

public final class MainActivity_azker_app extends AppCompatActivity {
    public static final int initMarker = 0;
    /**
     * The TextView fields start null and are each set once in onCreate from findViewById.
     */
    public TextView misbahaText;
    public TextView nameText;
    public final int requestCode = 123;
    public TextView zkAzanText;
    public TextView zkFoodText;
    public TextView zkHomeText;
    public TextView zkKaabaText;
    public TextView zkMasaText;
    public TextView zkMasgadText;
    public TextView zkNatureText;
    public TextView zkQuranText;
    public TextView zkSalaText;
    public TextView zkSbahText;
    public TextView zkSickText;
    public TextView zkTravelText;
    public TextView zkWthooText;

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        event.getAction();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with no parent and attach false, so the root stays detached until
        // setContentView.
        View view = getLayoutInflater().inflate(2131558435, null, false);
        // The layout must contain these views, otherwise the screen cannot be shown
        int missingId = 0;
        // Checks run in order and stop at the first missing view, and 0 means nothing is missing.
        // For example, if the LinearLayout 2131361920 is found but the ImageView 2131362119 is
        // not, missingId becomes 2131362119 and the last two checks are skipped.
        if ((LinearLayout) PrefUtils.findDescendantView(view, 2131361920) == null) {
            missingId = 2131361920;
        } else if ((ImageView) PrefUtils.findDescendantView(view, 2131362119) == null) {
            missingId = 2131362119;
        } else if ((LinearLayout) PrefUtils.findDescendantView(view, 2131362143) == null) {
            missingId = 2131362143;
        } else if ((NestedScrollView) PrefUtils.findDescendantView(view, 2131362249) == null) {
            missingId = 2131362249;
        }
        // The throw happens before setContentView, so a layout that fails the check is never
        // shown.
        if (missingId != 0) {
            // getResourceName turns the id into its package-qualified name for the message; it
            // throws Resources.NotFoundException if the id has no name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        setContentView((ConstraintLayout) view);
        AdSize adSize = AdSize.RECTANGLE_HEIGHT_250;
        // The placement id comes from a string resource, and the ad container 2131361919 is looked
        // up whether or not a network is found.
        String placementId = getResources().getString(2131951723);
        LinearLayout linearLayout = (LinearLayout) findViewById(2131361919);
        // getActiveNetworkInfo returns null when no network is active, so the ad is set up only
        // while one is.
        if (((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo() != null) {
            // Any exception from initializing, creating, adding or loading the ad is swallowed, so
            // the menu still appears, just without an ad.
            try {
                // AudienceNetworkAds.initialize runs before the AdView is built, on every creation
                // of this activity that finds a network.
                AudienceNetworkAds.initialize(this);
                AdView mAdView = new AdView(this, placementId, adSize);
                // The AdView is stored in the static AppUtils.adView before it is added and
                // loaded, replacing any earlier value, and loadAd is called through that field.
                AppUtils.adView = mAdView;
                linearLayout.addView(mAdView);
                AppUtils.adView.loadAd();
            } catch (Exception unused) {
            }
        }
        // Intrinsics checks each lookup and throws if the view is missing, before the cast to
        // TextView or ImageView. This image uses the same id as the second required-view check.
        View imageView = findViewById(2131362119);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        ImageView headerImage = (ImageView) imageView;
        View nameView = findViewById(2131362439);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View misbahaView = findViewById(2131362438);
        Intrinsics.checkNotNullExpressionValue(misbahaView, "findViewById(...)");
        this.misbahaText = (TextView) misbahaView;
        View zkSbahView = findViewById(2131362450);
        Intrinsics.checkNotNullExpressionValue(zkSbahView, "findViewById(...)");
        this.zkSbahText = (TextView) zkSbahView;
        View zkMasaView = findViewById(2131362445);
        Intrinsics.checkNotNullExpressionValue(zkMasaView, "findViewById(...)");
        this.zkMasaText = (TextView) zkMasaView;
        View zkWthooView = findViewById(2131362453);
        Intrinsics.checkNotNullExpressionValue(zkWthooView, "findViewById(...)");
        this.zkWthooText = (TextView) zkWthooView;
        View zkAzanView = findViewById(2131362441);
        Intrinsics.checkNotNullExpressionValue(zkAzanView, "findViewById(...)");
        this.zkAzanText = (TextView) zkAzanView;
        View zkSalaView = findViewById(2131362449);
        Intrinsics.checkNotNullExpressionValue(zkSalaView, "findViewById(...)");
        this.zkSalaText = (TextView) zkSalaView;
        View zkMasgadView = findViewById(2131362446);
        Intrinsics.checkNotNullExpressionValue(zkMasgadView, "findViewById(...)");
        this.zkMasgadText = (TextView) zkMasgadView;
        View zkHomeView = findViewById(2131362443);
        Intrinsics.checkNotNullExpressionValue(zkHomeView, "findViewById(...)");
        this.zkHomeText = (TextView) zkHomeView;
        View zkFoodView = findViewById(2131362442);
        Intrinsics.checkNotNullExpressionValue(zkFoodView, "findViewById(...)");
        this.zkFoodText = (TextView) zkFoodView;
        View zkTravelView = findViewById(2131362452);
        Intrinsics.checkNotNullExpressionValue(zkTravelView, "findViewById(...)");
        this.zkTravelText = (TextView) zkTravelView;
        View zkKaabaView = findViewById(2131362444);
        Intrinsics.checkNotNullExpressionValue(zkKaabaView, "findViewById(...)");
        this.zkKaabaText = (TextView) zkKaabaView;
        View zkSickView = findViewById(2131362451);
        Intrinsics.checkNotNullExpressionValue(zkSickView, "findViewById(...)");
        this.zkSickText = (TextView) zkSickView;
        View zkNatureView = findViewById(2131362447);
        Intrinsics.checkNotNullExpressionValue(zkNatureView, "findViewById(...)");
        this.zkNatureText = (TextView) zkNatureView;
        View zkQuranView = findViewById(2131362448);
        Intrinsics.checkNotNullExpressionValue(zkQuranView, "findViewById(...)");
        this.zkQuranText = (TextView) zkQuranView;
        TextView nameTextView = this.nameText;
        // If the field is null, Intrinsics throws UninitializedPropertyAccessException with the
        // view's name. This means no entry is ever left without a listener.
        if (nameTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_name");
            throw null;
        }
        // The name entry gets code 10 and the misbaha entry code 2; the zk entries that follow use
        // 14 to 26.
        nameTextView.setOnClickListener(new DikrMenuClickListener(this, 10));
        TextView misbahaTextView = this.misbahaText;
        if (misbahaTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_misbaha");
            throw null;
        }
        misbahaTextView.setOnClickListener(new DikrMenuClickListener(this, 2));
        TextView zkSbahTextView = this.zkSbahText;
        if (zkSbahTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_sbah");
            throw null;
        }
        zkSbahTextView.setOnClickListener(new DikrMenuClickListener(this, 14));
        TextView zkMasaTextView = this.zkMasaText;
        if (zkMasaTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_masa");
            throw null;
        }
        zkMasaTextView.setOnClickListener(new DikrMenuClickListener(this, 15));
        TextView zkWthooTextView = this.zkWthooText;
        if (zkWthooTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_wthoo");
            throw null;
        }
        zkWthooTextView.setOnClickListener(new DikrMenuClickListener(this, 16));
        TextView zkAzanTextView = this.zkAzanText;
        if (zkAzanTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_azan");
            throw null;
        }
        zkAzanTextView.setOnClickListener(new DikrMenuClickListener(this, 17));
        TextView zkSalaTextView = this.zkSalaText;
        if (zkSalaTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_sala");
            throw null;
        }
        zkSalaTextView.setOnClickListener(new DikrMenuClickListener(this, 18));
        TextView zkMasgadTextView = this.zkMasgadText;
        if (zkMasgadTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_masgad");
            throw null;
        }
        zkMasgadTextView.setOnClickListener(new DikrMenuClickListener(this, 19));
        TextView zkHomeTextView = this.zkHomeText;
        if (zkHomeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_home");
            throw null;
        }
        zkHomeTextView.setOnClickListener(new DikrMenuClickListener(this, 20));
        TextView zkFoodTextView = this.zkFoodText;
        if (zkFoodTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_food");
            throw null;
        }
        // Food takes 22 and travel 21, so the codes here do not follow the order in which the
        // entries are wired.
        zkFoodTextView.setOnClickListener(new DikrMenuClickListener(this, 22));
        TextView zkTravelTextView = this.zkTravelText;
        if (zkTravelTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_travel");
            throw null;
        }
        zkTravelTextView.setOnClickListener(new DikrMenuClickListener(this, 21));
        TextView zkKaabaTextView = this.zkKaabaText;
        if (zkKaabaTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_kaaba");
            throw null;
        }
        zkKaabaTextView.setOnClickListener(new DikrMenuClickListener(this, 23));
        TextView zkSickTextView = this.zkSickText;
        if (zkSickTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_sick");
            throw null;
        }
        zkSickTextView.setOnClickListener(new DikrMenuClickListener(this, 24));
        TextView zkNatureTextView = this.zkNatureText;
        if (zkNatureTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_nature");
            throw null;
        }
        zkNatureTextView.setOnClickListener(new DikrMenuClickListener(this, 25));
        TextView zkQuranTextView = this.zkQuranText;
        if (zkQuranTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView_zk_quran");
            throw null;
        }
        zkQuranTextView.setOnClickListener(new DikrMenuClickListener(this, 26));
        // The image buttons are not kept in fields. Each lookup is checked, cast to ImageButton
        // and given its listener, and a view of another type throws ClassCastException here.
        View buttonAction27View = findViewById(2131362230);
        Intrinsics.checkNotNullExpressionValue(buttonAction27View, "findViewById(...)");
        ((ImageButton) buttonAction27View).setOnClickListener(new DikrMenuClickListener(this, 27));
        // Buttons are wired in code order, but their ids are not in the same order. For example,
        // code 3 uses 2131362540 while code 5 uses 2131362538.
        View buttonAction28View = findViewById(2131362532);
        Intrinsics.checkNotNullExpressionValue(buttonAction28View, "findViewById(...)");
        ((ImageButton) buttonAction28View).setOnClickListener(new DikrMenuClickListener(this, 28));
        View buttonAction29View = findViewById(2131362533);
        Intrinsics.checkNotNullExpressionValue(buttonAction29View, "findViewById(...)");
        ((ImageButton) buttonAction29View).setOnClickListener(new DikrMenuClickListener(this, 29));
        // After 27 to 29, the buttons take 0 to 13 except 2 and 10, which the misbaha and name
        // text entries already use.
        View buttonAction0View = findViewById(2131362534);
        Intrinsics.checkNotNullExpressionValue(buttonAction0View, "findViewById(...)");
        ((ImageButton) buttonAction0View).setOnClickListener(new DikrMenuClickListener(this, 0));
        View buttonAction1View = findViewById(2131362535);
        Intrinsics.checkNotNullExpressionValue(buttonAction1View, "findViewById(...)");
        ((ImageButton) buttonAction1View).setOnClickListener(new DikrMenuClickListener(this, 1));
        View buttonAction3View = findViewById(2131362540);
        Intrinsics.checkNotNullExpressionValue(buttonAction3View, "findViewById(...)");
        ((ImageButton) buttonAction3View).setOnClickListener(new DikrMenuClickListener(this, 3));
        View buttonAction4View = findViewById(2131362543);
        Intrinsics.checkNotNullExpressionValue(buttonAction4View, "findViewById(...)");
        ((ImageButton) buttonAction4View).setOnClickListener(new DikrMenuClickListener(this, 4));
        View buttonAction5View = findViewById(2131362538);
        Intrinsics.checkNotNullExpressionValue(buttonAction5View, "findViewById(...)");
        ((ImageButton) buttonAction5View).setOnClickListener(new DikrMenuClickListener(this, 5));
        View buttonAction6View = findViewById(2131362544);
        Intrinsics.checkNotNullExpressionValue(buttonAction6View, "findViewById(...)");
        ((ImageButton) buttonAction6View).setOnClickListener(new DikrMenuClickListener(this, 6));
        View buttonAction7View = findViewById(2131362537);
        Intrinsics.checkNotNullExpressionValue(buttonAction7View, "findViewById(...)");
        ((ImageButton) buttonAction7View).setOnClickListener(new DikrMenuClickListener(this, 7));
        View buttonAction8View = findViewById(2131362541);
        Intrinsics.checkNotNullExpressionValue(buttonAction8View, "findViewById(...)");
        ((ImageButton) buttonAction8View).setOnClickListener(new DikrMenuClickListener(this, 8));
        View buttonAction9View = findViewById(2131362536);
        Intrinsics.checkNotNullExpressionValue(buttonAction9View, "findViewById(...)");
        ((ImageButton) buttonAction9View).setOnClickListener(new DikrMenuClickListener(this, 9));
        View buttonAction11View = findViewById(2131362195);
        Intrinsics.checkNotNullExpressionValue(buttonAction11View, "findViewById(...)");
        ((ImageButton) buttonAction11View).setOnClickListener(new DikrMenuClickListener(this, 11));
        View buttonAction12View = findViewById(2131362542);
        Intrinsics.checkNotNullExpressionValue(buttonAction12View, "findViewById(...)");
        ((ImageButton) buttonAction12View).setOnClickListener(new DikrMenuClickListener(this, 12));
        View buttonAction13View = findViewById(2131362539);
        Intrinsics.checkNotNullExpressionValue(buttonAction13View, "findViewById(...)");
        ((ImageButton) buttonAction13View).setOnClickListener(new DikrMenuClickListener(this, 13));
    }
}
