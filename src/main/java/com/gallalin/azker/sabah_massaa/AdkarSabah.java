/*
 * Builds a fixed list of 31 DikrItem entries from string resources and sound/ paths and shows it
 * in a vertical RecyclerView via a DikrAdapter. onCreate inflates the layout and passes the header
 * container to ActivityHelper. It then fills the list, wires layout manager and adapter, and
 * stores an OK result for the caller. Most title and content keys are shared with AdkarMassaa,
 * while the paths mostly come from the sabah series. The back key is routed through ActivityHelper
 * before the screen finishes.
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

public class AdkarSabah extends AppCompatActivity {

    /**
     * Public, and null until onCreate assigns them.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DikrAdapter dikrAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adkar_sabah);

        // findViewById returns null if the inflated layout has no SubtaskHeader view, and that
        // null would be what attachToLayout receives.
        LinearLayout headerLayout = findViewById(R.id.SubtaskHeader);
        ActivityHelper.attachToLayout(getApplicationContext(), headerLayout, getResources().getString(R.string.azkar_header));
        LinearLayout verseLayout = findViewById(R.id.clipAyaContainer);

        //Morning Dikr List
        ArrayList<DikrItem> dikrList = new ArrayList<>();
        // Position follows the add order. For example, adkar_dikr_30_title is the third entry
        // (index 2) and carries adkar_content_6, the same body AdkarMassaa gives that title.
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_8_title),this.getString(R.string.adkar_content_1),"sound/sabah5.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_19_title),this.getString(R.string.adkar_content_5),"sound/sabah8.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_30_title),this.getString(R.string.adkar_content_6),"sound/sabah10.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_33_title),this.getString(R.string.adkar_content_1),"sound/sabah12.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_34_title),this.getString(R.string.adkar_content_1),"sound/sabah13.aac"));
        // Index 5 here, with the dikr_instruction2 title and the sabah14 path. AdkarMassaa holds
        // the identical pair, also at index 5.
        dikrList.add(new DikrItem(this.getString(R.string.dikr_instruction2),this.getString(R.string.adkar_content_4),"sound/sabah14.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_36_title),this.getString(R.string.adkar_content_1),"sound/sabah17.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_37_title),this.getString(R.string.adkar_content_1),"sound/sabah19.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_38_title),this.getString(R.string.adkar_content_1),"sound/sabah20.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_9_title),this.getString(R.string.adkar_content_1),"sound/sabah9.aac"));
        // Indexes 10, 19, 20 and 22 use sound/akterb_adhan.aac instead of a file of their own.
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_10_title),this.getString(R.string.adkar_content_4),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_11_title),this.getString(R.string.adkar_content_4),"sound/sabah11.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_12_title),this.getString(R.string.adkar_content_1),"sound/sabah6.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_13_title),this.getString(R.string.adkar_content_4),"sound/sabah15.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_14_title),this.getString(R.string.adkar_content_4),"sound/sabah16.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_15_title),this.getString(R.string.adkar_content_4),"sound/sabah7.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_16_title),this.getString(R.string.adkar_content_4),"sound/sabah18.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_17_title),this.getString(R.string.adkar_content_1),"sound/sabah26.aac"));
        // Points at mo14, from the mo series the home and mosque screens draw on, not the sabah
        // series.
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_18_title),this.getString(R.string.adkar_content_4),"sound/mo14.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_20_title),this.getString(R.string.adkar_content_4),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_21_title),this.getString(R.string.adkar_content_4),"sound/akterb_adhan.aac"));

        // The blank line above does not split the list. These ten entries continue at index 21 in
        // the same adapter, bringing the total to 31.
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_22_title),this.getString(R.string.adkar_content_2),"sound/sabah21.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_23_title),this.getString(R.string.adkar_content_4),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_24_title),this.getString(R.string.adkar_content_1),"sound/sabah22.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_25_title),this.getString(R.string.adkar_content_3),"sound/sabah23.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_26_title),this.getString(R.string.adkar_content_3),"sound/sabah24.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_27_title),this.getString(R.string.adkar_content_3),"sound/sabah25.aac"));
        // The sabah_dikr_22_title key is paired here with sabah1, while AdkarMassaa pairs it with
        // massa1.
        dikrList.add(new DikrItem(this.getString(R.string.sabah_dikr_22_title),this.getString(R.string.adkar_content_1),"sound/sabah1.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_29_title),this.getString(R.string.adkar_content_4),"sound/sabah2.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_31_title),this.getString(R.string.adkar_content_4),"sound/sabah3.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.adkar_dikr_32_title),this.getString(R.string.adkar_content_4),"sound/sabah4.aac"));

        this.recyclerView = findViewById(R.id.recyclerView);
        // The list is fixed after creation, so RecyclerView may skip resizing itself when adapter
        // contents change.
        this.recyclerView.setHasFixedSize(true);
        // Vertical and not reversed, so index 0 is at the top.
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
        // Only the back key is taken over: ActivityHelper is stopped, the interstitial call is
        // made, and finish() closes the screen. Returning true stops the superclass from handling
        // the key too.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            ActivityHelper.stop();
            ActivityHelper.showInterstitialAd(getApplicationContext());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
