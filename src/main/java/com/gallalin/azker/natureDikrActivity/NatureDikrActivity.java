/*
 * Presents five fixed entries in a vertical RecyclerView and stores an OK result for the screen
 * that launched it. onCreate inflates the layout and hands the header container plus header text
 * to ActivityHelper. It then turns the nature string resources into DikrItem objects, wires a
 * LinearLayoutManager and a DikrAdapter to the RecyclerView, and finally sets the result. A
 * back-key press goes through ActivityHelper and then finish() instead of the default handling.
 */
package com.gallalin.azker.natureDikrActivity;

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

public class NatureDikrActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DikrAdapter dikrAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nature_dikr);
        LinearLayout headerLayout = findViewById(R.id.SubtaskHeader);
        ActivityHelper.attachToLayout(getApplicationContext(), headerLayout, getResources().getString(R.string.azkar_header));
        LinearLayout verseLayout = findViewById(R.id.clipAyaContainer);

        //Nature List
        ArrayList<DikrItem> dikrList = new ArrayList<>();
        // All five entries pass the same sound path, so they differ only in title and body. The
        // numbered title and content keys run 1 to 5 in list order.
        dikrList.add(new DikrItem(this.getString(R.string.nature_dikr_1_title),this.getString(R.string.nature_dikr_1_content),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.nature_dikr_2_title),this.getString(R.string.nature_dikr_2_content),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.nature_dikr_3_title),this.getString(R.string.nature_dikr_3_content),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.nature_dikr_4_title),this.getString(R.string.nature_dikr_4_content),"sound/akterb_adhan.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.nature_dikr_5_title),this.getString(R.string.nature_dikr_5_content),"sound/akterb_adhan.aac"));

        this.recyclerView = findViewById(R.id.recyclerView);
        // Nothing changes the list after creation, so RecyclerView can assume adapter updates do
        // not alter its own size.
        this.recyclerView.setHasFixedSize(true);
        // Vertical and not reversed, so index 0 is drawn at the top.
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
        // Only the back key is consumed: ActivityHelper is stopped, the interstitial call is made,
        // and the screen finishes. Returning true skips the superclass's handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            ActivityHelper.stop();
            ActivityHelper.showInterstitialAd(getApplicationContext());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
