/*
 * Builds a vertical list of two travel adhkar and takes over the back key. onCreate sets the
 * header through ActivityHelper, wraps each title, content and sound path in a DikrItem, attaches
 * a DikrAdapter and sets the activity result before anything can finish the screen. A back press
 * calls ActivityHelper.stop, shows an interstitial ad and finishes; other keys fall through to the
 * default handling.
 */
package com.gallalin.azker.travelDikrActivity;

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

/**
 * Screen listing the travel adhkar; it has the same structure and lifecycle handling as the home
 * list.
 */
public class TravelDikrActivity extends AppCompatActivity {

    /**
     * Only onCreate assigns these, so they stay null until it runs.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DikrAdapter dikrAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_dikr);
        LinearLayout headerLayout = findViewById(R.id.SubtaskHeader);
        ActivityHelper.attachToLayout(getApplicationContext(), headerLayout, getResources().getString(R.string.azkar_header));
        LinearLayout verseLayout = findViewById(R.id.clipAyaContainer);

        //Travel List
        ArrayList<DikrItem> dikrList = new ArrayList<>();
        // Items show top to bottom in the order they are added here.
        dikrList.add(new DikrItem(this.getString(R.string.travel_dikr_1_title),this.getString(R.string.travel_dikr_1_content),"sound/mo17.aac"));
        dikrList.add(new DikrItem(this.getString(R.string.travel_dikr_2_title),this.getString(R.string.travel_dikr_2_content),"sound/mo18.aac"));

        this.recyclerView = findViewById(R.id.recyclerView);
        // With fixed size set, adapter changes skip a re-measure of the RecyclerView itself; the
        // list is built once.
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.dikrAdapter = new DikrAdapter(dikrList);

        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.dikrAdapter);

        // Set before any finish(), so the caller gets it however the screen closes.
        Intent returnIntent = new Intent();
        // A caller waiting for a result gets RESULT_OK with extra "result" set to 123 and action
        // "azk".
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
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            ActivityHelper.stop();
            ActivityHelper.showInterstitialAd(getApplicationContext());
            finish();
            // Consuming the event keeps the default back handling from running on top of this one.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
