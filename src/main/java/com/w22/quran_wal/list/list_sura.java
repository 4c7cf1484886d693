/*
 * Lists every surah name from the bundled quran JSON resource. onCreate copies the raw resource
 * into rawData, and loadSurahs parses it and adds each name to both names and items. items then
 * feeds a SurahAdapter on the ListView, whose clicks go to an ItemClickListener built with 3 and
 * this activity.
 */
package com.w22.quran_wal.list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.w22.quran_wal.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import util.ItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import surahlist.SurahAdapter;
import surahlist.SurahItem;

public class list_sura extends AppCompatActivity {

    public ArrayList<SurahItem> items;

    public JSONObject json;
    public JSONObject dataObject;
    /**
     * Filled in parallel with items, one entry per surah in file order.
     */
    public final ArrayList<String> names = new ArrayList<>();

    public ByteArrayOutputStream rawData;


    public final void loadSurahs() {
        try {
            json = new JSONObject(new String(rawData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            dataObject = json.getJSONObject("data");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray surahs = dataObject.getJSONArray("surahs");

            // A failure at surah i ends the loop, and the entries added before it remain.
            for (int i = 0; i < surahs.length(); i++) {

                JSONObject surah = surahs.getJSONObject(i);
                names.add(surah.getString("name"));
                items.add(new SurahItem(surah.getString("name")));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list);
        // Must exist before loadSurahs runs, since that method adds to it.
        items = new ArrayList<>();

        ListView listView = findViewById(R.id.listView);
        listView.setBackgroundResource(R.drawable.back);

        try {
            InputStream inputStream = getResources().openRawResource(R.raw.quran);
            rawData = new ByteArrayOutputStream();
            int data;
            try {
                while ((data = inputStream.read()) != -1) {
                    rawData.write(data);
                }
                inputStream.close();
                loadSurahs();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Gets whatever items were loaded, which is an empty list if reading or parsing failed
        // early.
        SurahAdapter adapter = new SurahAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(3, this));

        // Set before any finish(), so the caller gets it however the screen closes.
        // The result carries "result" = 123 with action "azk" and RESULT_OK.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", 123);
        returnIntent.setAction("azk");
        setResult(RESULT_OK, returnIntent);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        finish();


    }


}
