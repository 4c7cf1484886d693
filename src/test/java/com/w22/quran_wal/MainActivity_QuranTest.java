/*
 * Walks the Quran screens: the adhkar menu opens the surah list, and a tap opens one surah. The
 * surah screen shows its text with numbered ayahs, zooms on pinch, and keeps its seek bar and
 * scroll position in step. The list is built from res/raw/quran.json, and the tapped position
 * travels to the surah screen as the "sur" extra. Touch events are built by touch, which places
 * the fingers so that their distance equals the spread argument. The scroll checks need the text
 * to be taller than its ScrollView, which the native graphics mode provides.
 */
package com.w22.quran_wal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity_azker_app;
import com.w22.quran_wal.list.list_sura;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Quran: the azkar menu opens the surah list; a tap opens that surah with its numbered ayahs; pinch, seek and scroll. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so the surah overflows its ScrollView
public class MainActivity_QuranTest {

    @Test
    public void menuOpensListTapOpensSurahPinchSeekAndScrollWork() {
        MainActivity_azker_app menu = Robolectric.buildActivity(MainActivity_azker_app.class).setup().get();
        menu.findViewById(2131362448).performClick(); // textView_zk_quran, code 26
        Intent listIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(list_sura.class.getName(), listIntent.getComponent().getClassName());

        list_sura list = Robolectric.buildActivity(list_sura.class, listIntent).setup().get();
        ShadowLooper.idleMainLooper();
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(6, listView.getAdapter().getCount()); // the surahs in res/raw/quran.json
        assertEquals("سُورَةُ الْفَاتِحَةِ", ((TextView) listView.getChildAt(0)).getText().toString());
        assertEquals("سُورَةُ الْعَصْرِ", ((TextView) listView.getChildAt(1)).getText().toString());

        // Position 1 and id 1; the list is expected to send the position on as "sur" and finish
        // itself.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent surahIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity_Quran.class.getName(), surahIntent.getComponent().getClassName());
        assertEquals(1, surahIntent.getIntExtra("sur", -1));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(123, shadowOf(list).getResultIntent().getIntExtra("result", 0));

        MainActivity_Quran quran = Robolectric.buildActivity(MainActivity_Quran.class, surahIntent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("سُورَةُ الْعَصْرِ", quran.surahName.getText().toString());
        assertEquals("وَالْعَصْرِ\n(1)إِنَّ الْإِنْسَانَ لَفِي خُسْرٍ(2)إِلَّا الَّذِينَ آمَنُوا وَعَمِلُوا الصَّالِحَاتِ وَتَوَاصَوْا بِالْحَقِّ وَتَوَاصَوْا بِالصَّبْرِ(3)", quran.ayahText.getText().toString());
        // The range 0 to 999 covers the whole surah text shown above, one span per ayah number.
        ForegroundColorSpan[] numbers = ((Spanned) quran.ayahText.getText()).getSpans(0, 999, ForegroundColorSpan.class);
        assertEquals(3, numbers.length);
        assertEquals(Color.RED, numbers[2].getForegroundColor());

        // The second finger sets the start distance; each later spread event grows 4 px, each pinch shrinks 4 px.
        float size = quran.ayahText.getTextSize();
        // The pointer index is packed into the action bits, so this reads as the second finger
        // going down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(quran, MotionEvent.ACTION_DOWN, 1, 100);
        touch(quran, pointerDown, 2, 100);
        touch(quran, MotionEvent.ACTION_MOVE, 2, 160);
        touch(quran, MotionEvent.ACTION_MOVE, 2, 180);
        // The first move from 100 to 160 and the second to 180 each add 4 px, for a total of +8.
        assertEquals(size + 8, quran.ayahText.getTextSize(), 0.01);
        // A new second finger resets the start distance to 100, so the move to 60 is a pinch and
        // takes off 4 px.
        touch(quran, pointerDown, 2, 100);
        touch(quran, MotionEvent.ACTION_MOVE, 2, 60);
        assertEquals(size + 4, quran.ayahText.getTextSize(), 0.01);
        // Idling lets the layout catch up with the new text size before heights are read.
        ShadowLooper.idleMainLooper();

        // Dragging the seek bar scrolls the text to the same share of its height.
        int range = quran.ayahText.getHeight() - quran.scrollView.getHeight();
        assertTrue(range > 0);
        long now = SystemClock.uptimeMillis();
        float x = quran.seekBar.getWidth() * 0.5f;
        quran.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        quran.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        // The middle of the bar gives 50, which assumes a maximum of 100.
        assertEquals(50, quran.seekBar.getProgress());
        // Integer math: with a range of 1000, 50 * 1000 / 100 is 500.
        assertEquals(50 * range / 100, quran.scrollView.getScrollY());

        // Scrolling moves the seek bar along (the window sends scroll changes on its next frame).
        quran.scrollView.scrollTo(0, range / 4);
        // That method is not part of the public API, so it is called through reflection to run the
        // scroll listeners now.
        ReflectionHelpers.callInstanceMethod(quran.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Integer math: with a range of 1000, 250 * 100 / 1000 is 25.
        assertEquals((range / 4) * 100 / range, quran.seekBar.getProgress());
    }

    /**
     * Places the fingers on one row at y = 50, finger i at x = 50 + i * spread. With two fingers,
     * their distance equals spread.
     */
    private static void touch(MainActivity_Quran quran, int action, int pointers, float spread) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 50 + i * spread;
            coords[i].y = 50;
        }
        long now = SystemClock.uptimeMillis();
        quran.ayahText.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
