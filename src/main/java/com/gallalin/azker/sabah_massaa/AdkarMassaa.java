/*
 * Builds a fixed list of 30 DikrItem entries from string resources and sound/ paths and shows it
 * in a vertical RecyclerView through a DikrAdapter. onCreate runs in a fixed order: inflate the
 * layout, hand the header container to ActivityHelper, build the list, attach the layout manager
 * and adapter, then store an OK result for the caller. Many title and content keys are the same
 * resources AdkarSabah uses, so editing one string changes both screens. onKeyDown routes the back
 * key through ActivityHelper before finishing.
 */
package com.gallalin.azker.sabah_massaa;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalin.azker.R;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.ActivityHelper;
import app.audio.DikrAdapter;
import app.audio.DikrItem;

import java.util.ArrayList;

public class AdkarMassaa extends AppCompatActivity {

    /**
     * Public and null until onCreate assigns them. They keep the view, its layout manager and the
     * adapter reachable after creation.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DikrAdapter dikrAdapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adkar_massaa);
        LinearLayout headerLayout = findViewById(R.id.SubtaskHeader);
        ActivityHelper.attachToLayout(getApplicationContext(), headerLayout, getResources().getString(R.string.azkar_header));
        LinearLayout verseLayout = findViewById(R.id.clipAyaContainerMassaa);

        //Massaa Dikr List
        ArrayList<DikrItem> dikrList = new ArrayList<>();
        // List position is the add order, not the number inside the resource key. For example,
        // adkar_dikr_30_title is the fifth entry (index 4) and adkar_dikr_5_title the eighth
        // (index 7). Bodies come from a small set of adkar_content_ keys, so many entries share
        // one body resource.
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_1_title),this.getString(R.string.adkar_content_1),"sound/massa18.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_2_title),this.getString(R.string.adkar_content_5),"sound/massa6.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_3_title),this.getString(R.string.adkar_content_1),"sound/massa9.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_4_title),this.getString(R.string.adkar_content_1),"sound/massa19.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_30_title),this.getString(R.string.adkar_content_6),"sound/massa12.aac"));
        // This entry takes its title from dikr_instruction2 rather than an adkar_dikr_ key and its
        // path from the sabah14 file. AdkarSabah lists the same pair.
        dikrList.add(new DikrItem(this.getString(R.string.dikr_instruction2),this.getString(R.string.adkar_content_4),"sound/sabah14.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_36_title),this.getString(R.string.adkar_content_1),"sound/massa13.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_5_title),this.getString(R.string.adkar_content_1),"sound/massa8.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_38_title),this.getString(R.string.adkar_content_1),"sound/massa14.aac"));
        // The entries at indexes 9, 10, 17, 18, 19, 21, 22 and 26 all pass sound/akterb_adhan.aac
        // instead of a file of their own.
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_6_title),this.getString(R.string.adkar_content_1),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_10_title),this.getString(R.string.adkar_content_4),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_11_title),this.getString(R.string.adkar_content_4),"sound/massa15.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_12_title),this.getString(R.string.adkar_content_1),"sound/massa7.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_13_title),this.getString(R.string.adkar_content_4),"sound/massa10.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_14_title),this.getString(R.string.adkar_content_4),"sound/massa11.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_15_title),this.getString(R.string.adkar_content_4),"sound/massa16.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_16_title),this.getString(R.string.adkar_content_4),"sound/massa17.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_17_title),this.getString(R.string.adkar_content_1),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_18_title),this.getString(R.string.adkar_content_4),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_20_title),this.getString(R.string.adkar_content_4),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_21_title),this.getString(R.string.adkar_content_4),"sound/massa20.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_22_title),this.getString(R.string.adkar_content_2),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_23_title),this.getString(R.string.adkar_content_4),"sound/akterb_adhan.aac"));
        // Uses sabah23, the same path AdkarSabah pairs with this title. The next entry, with
        // adkar_dikr_26_title, has its own massa23 file.
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_25_title),this.getString(R.string.adkar_content_3),"sound/sabah23.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_26_title),this.getString(R.string.adkar_content_3),"sound/massa23.aac"));
        // A sabah_dikr_ title key is reused here, paired with the massa1 path.
        dikrList.add(new DikrItem(this.getString(R.string.sabah_dikr_22_title),this.getString(R.string.adkar_content_1),"sound/massa1.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_7_title),this.getString(R.string.adkar_content_1),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_29_title),this.getString(R.string.adkar_content_4),"sound/massa2.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_31_title),this.getString(R.string.adkar_content_4),"sound/massa3.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_32_title),this.getString(R.string.adkar_content_4),"sound/massa4.aac"));

        this.recyclerView = findViewById(R.id.recyclerView);
        // The 30 entries are fixed once created, so RecyclerView may skip resizing itself when
        // adapter contents change.
        this.recyclerView.setHasFixedSize(true);
        // Vertical and not reversed, so index 0 sits at the top and index 29 at the bottom.
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.dikrAdapter = new DikrAdapter(dikrList);

        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.dikrAdapter);

        // Set before any finish(), so the caller gets it however the screen closes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",123);
        returnIntent.setAction("azk");
        setResult(RESULT_OK,returnIntent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press is consumed. ActivityHelper.stop() runs first, then the
        // interstitial call, then finish(). Returning true keeps the default back handling from
        // running as well.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            ActivityHelper.stop();
            ActivityHelper.showInterstitialAd(getApplicationContext());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
