/*
 * Shows one surah from the bundled quran JSON resource. onCreate copies the raw resource into
 * rawData, and loadSurahText then parses it and appends every ayah of the surah at surahIndex to
 * ayahText, each followed by its number in red brackets. Two-finger gestures on the text resize it
 * between 40 and 440 px in 4 px steps. Going back starts list_sura. The seek bar and scroll
 * listeners receive this activity, so they can reach its public fields.
 */
package com.w22.quran_wal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.w22.quran_wal.list.list_sura;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.ScrollListener;
import listeners.SeekBarListener;

public class MainActivity_Quran extends AppCompatActivity implements View.OnTouchListener {
    public TextView ayahText;
    public TextView surahName;
    public ScrollView scrollView;
    public SeekBar seekBar;
    /**
     * Both thresholds are set to the same finger distance when the second finger goes down, and
     * later two-finger events are compared against them.
     */
    public int zoomOutThreshold;
    public int zoomInThreshold;
    public int counter = 0;
    public  boolean Sound_play = true;
    public  int surahIndex = 0;
    public JSONObject json;
    public JSONObject dataObject;
    public ByteArrayOutputStream rawData;

    public final void loadSurahText() {
        try {
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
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

            // The index is zero-based. If it is out of range, a JSONException is caught below and
            // the name and text stay unchanged.
            JSONObject surah = surahs.getJSONObject(surahIndex);

            surahName.setText(surah.getString("name"));
            try {
                JSONArray ayahs = surah.getJSONArray("ayahs");


                for (int i = 0; i < ayahs.length(); i++) {

                    JSONObject ayah = ayahs.getJSONObject(i);

                    // For example, a numberInSurah of 5 gives "(5)". RelativeSizeSpan 1f keeps the
                    // normal size, and only the colour changes.
                    SpannableString spannableString = new SpannableString("("+ayah.getString("numberInSurah")+")");

                    spannableString.setSpan(new RelativeSizeSpan(1f),0,spannableString.length(),0);

                    spannableString.setSpan(new ForegroundColorSpan(Color.RED),0,spannableString.length(),0);

                    String lineBreak="";
                    // The newline goes only after the first ayah. For example, ayahs "A" and "B"
                    // give "A\n(1)B(2)".
                    if(i == 0 ){
                        lineBreak="\n";}

                    try {
                        // Builds on the text ayahText already shows, so each ayah is appended
                        // after the previous ones.
                        ayahText.setText(TextUtils.concat(SpannableString.valueOf(ayahText.getText()),
                                ayah.getString("text")+lineBreak, spannableString));
                    } catch (Exception e) {
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_quran);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // getInt returns 0 when "sur" is missing, which selects the first surah.
            surahIndex = extras.getInt("sur");
        }

        ayahText = findViewById(R.id.ayahText);
        surahName = findViewById(R.id.surah_name);
        scrollView = findViewById(R.id.scrollView);
        final ConstraintLayout quran_ont_layout = findViewById(R.id.quran_ont_layout);
        seekBar = findViewById(R.id.seekBar);


        ayahText.setOnTouchListener(this);


        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));


        Animation Fade_on = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.in_anim);
        Animation Fade_off = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_anim);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this));


        // The resource is copied one byte at a time, and loadSurahText runs only if the whole read
        // finishes without an IOException.
        InputStream inputStream = getResources().openRawResource(R.raw.quran);
        rawData = new ByteArrayOutputStream();
        int data;
        try {
            while ((data = inputStream.read()) != -1) {
                rawData.write(data);
            }
            inputStream.close();
            loadSurahText();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and a fresh list_sura is then started.
        startActivity(new Intent(this, list_sura.class));
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (event.getPointerCount() == 2) {

            int action = event.getAction();
            int pureAction = action & MotionEvent.ACTION_MASK;
            final float MAX_SIZE = 440;
            final float MIN_SIZE = 40;
            // The baseline is recorded only on the second finger's down event. For example, with a
            // baseline of 300 px, a move to 320 adds 4 px and a move to 280 removes 4 px. The
            // baseline isn't updated, so every further move past it keeps adding another step.
            if (pureAction == MotionEvent.ACTION_POINTER_DOWN && ayahText.getTextSize() <= MAX_SIZE && ayahText.getTextSize() >= MIN_SIZE) {

                zoomInThreshold = pointerDistance(event);

                zoomOutThreshold = pointerDistance(event);

            } else {

                int distance = pointerDistance(event);

                if (distance > zoomInThreshold) {
                    // getTextSize reports pixels, so setting the size with COMPLEX_UNIT_PX keeps
                    // the units consistent.
                    float newSize = ayahText.getTextSize() + 4;
                    if(newSize > MAX_SIZE) {
                        newSize = MAX_SIZE;
                    }
                    ayahText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
                } else if (distance < zoomOutThreshold) {
                    float newSize = ayahText.getTextSize() - 4;
                    if(newSize < MIN_SIZE) {
                        newSize = MIN_SIZE;
                    }
                    ayahText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
                }
            }
        }

        // Returning true for every event, including single-finger touches, means ayahText consumes
        // all touches it receives.
        return true;
    }

    /**
     * Makes the view visible and moves it up by its own height over 500 ms. fillAfter keeps the
     * drawn position, but the layout position does not change.
     */
    public void slideUp_wal(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, 0 - view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void slideDown_wal(View view) {

        // Starts one view height above the view's place and slides it back down into place over
        // 500 ms.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0 - view.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Gives the Euclidean distance between the first two pointers, truncated to whole pixels. For
     * example, dx 30 and dy 40 give 50. The event needs at least two pointers.
     */
    public static int pointerDistance(MotionEvent event) {
        int x = (int) (event.getX(0) - event.getX(1));
        int y = (int) (event.getY(0) - event.getY(1));
        return (int) Math.sqrt(x * x + y * y);
    }


}
