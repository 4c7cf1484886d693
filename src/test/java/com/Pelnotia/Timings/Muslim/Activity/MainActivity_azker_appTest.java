/*
 * Checks the adhkar menu under Robolectric. A click on the main screen must start the menu
 * activity, and the menu's first container child must be an ad banner. For each of the fifteen
 * ENTRIES rows, the label text, the label and icon sharing one parent, and both clicks starting
 * the listed screen for a result with the menu's request code are checked. Each screen is then
 * built from the label's intent and must not be finishing after setup. Where its list uses
 * DikrAdapter, every item needs non-empty texts and an audio file that opens from the assets.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Pelnotia.Timings.Muslim.R;
import com.facebook.ads.AdView;
import com.gallalin.azker.AdhanDikr.AdhanDikrActivity;
import com.gallalin.azker.food.FoodDikrActivity;
import com.gallalin.azker.hajjOmraDikrActivity.HajjOmraDikrActivity;
import com.gallalin.azker.home.HomeDikrActivity;
import com.gallalin.azker.mosque.MosqueDikrActivity;
import com.gallalin.azker.natureDikrActivity.NatureDikrActivity;
import com.gallalin.azker.sabah_massaa.AdkarMassaa;
import com.gallalin.azker.sabah_massaa.AdkarSabah;
import com.gallalin.azker.salatdikractivity.SalatDikrActivity;
import com.gallalin.azker.sickDikrActivity.SickDikrActivity;
import com.gallalin.azker.travelDikrActivity.TravelDikrActivity;
import com.gallalin.azker.wuduudikractivity.WuduuDikrActivity;
import com.w22.quran_wal.list.list_sura;
import com.waleed.prayer.misbaha.MainActivity_Misbaha;
import com.waleed.prayer.names.MainActivity_Name;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.audio.DikrAdapter;
import app.audio.DikrItem;

/** The adhkar menu: opened from the main screen, shows its banner, and each label and icon opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity_azker_appTest {

    // label id, icon id, screen, label text
    private static final Object[][] ENTRIES = {
        {2131362439, 2131362230, MainActivity_Name.class, R.string.azkar_menu_name},
        {2131362438, 2131362195, MainActivity_Misbaha.class, R.string.azkar_menu_misbaha},
        {2131362450, 2131362541, AdkarSabah.class, R.string.azkar_menu_sbah},
        {2131362445, 2131362536, AdkarMassaa.class, R.string.azkar_menu_masa},
        {2131362453, 2131362544, WuduuDikrActivity.class, R.string.azkar_menu_wthoo},
        {2131362441, 2131362532, AdhanDikrActivity.class, R.string.azkar_menu_azan},
        {2131362449, 2131362540, SalatDikrActivity.class, R.string.azkar_menu_sala},
        {2131362446, 2131362537, MosqueDikrActivity.class, R.string.azkar_menu_masgad},
        {2131362443, 2131362534, HomeDikrActivity.class, R.string.azkar_menu_home},
        {2131362442, 2131362533, FoodDikrActivity.class, R.string.azkar_menu_food},
        {2131362452, 2131362543, TravelDikrActivity.class, R.string.azkar_menu_travel},
        {2131362444, 2131362535, HajjOmraDikrActivity.class, R.string.azkar_menu_kaaba},
        {2131362451, 2131362542, SickDikrActivity.class, R.string.azkar_menu_sick},
        {2131362447, 2131362538, NatureDikrActivity.class, R.string.azkar_menu_nature},
        {2131362448, 2131362539, list_sura.class, R.string.azkar_menu_quran},
    };

    @Test
    public void mainScreenOpensMenuWhoseLabelsAndIconsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup may already have queued starts, so the queue is emptied and the next read returns
        // only what the click started.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(2131361937).performClick();
        Intent menuIntent = shadowOf(main).getNextStartedActivity();
        // Only the target class name is compared, so extras or flags on the intent do not affect
        // the result.
        assertEquals(MainActivity_azker_app.class.getName(), menuIntent.getComponent().getClassName());

        // The menu is built from the intent the main screen produced, so it receives the same
        // extras a real launch would.
        MainActivity_azker_app menu = Robolectric.buildActivity(MainActivity_azker_app.class, menuIntent).setup().get();
        // The banner must be child 0, the first view in that container; the cast fails the test if
        // the view is not a LinearLayout.
        assertTrue(((LinearLayout) menu.findViewById(2131361919)).getChildAt(0) instanceof AdView);
        for (Object[] entry : ENTRIES) {
            TextView label = menu.findViewById((Integer) entry[0]);
            assertEquals(menu.getString((Integer) entry[3]), label.getText().toString());
            // A shared parent means the label and icon sit in the same container, as the two ids
            // of one menu entry.
            assertSame(label.getParent(), menu.findViewById((Integer) entry[1]).getParent());
            // Label then icon: each click is matched against one queued start by opened, so both
            // must open the same class in that order.
            label.performClick();
            Intent fromLabel = opened(menu, (Class<?>) entry[2]);
            menu.findViewById((Integer) entry[1]).performClick();
            opened(menu, (Class<?>) entry[2]);

            // asSubclass throws ClassCastException if an ENTRIES class is not an Activity; the
            // screen uses the intent the label started.
            Activity screen = Robolectric.buildActivity(((Class<?>) entry[2]).asSubclass(Activity.class), fromLabel).setup().get();
            assertFalse(screen.isFinishing());
            RecyclerView list = screen.findViewById(com.gallalin.azker.R.id.recyclerView);
            // Screens without a view of that id, or whose adapter is another type, skip the
            // per-item checks.
            if (list != null && list.getAdapter() instanceof DikrAdapter) {
                // an adhkar list: every row has its texts and a sound that the package holds
                for (Object item : ((DikrAdapter) list.getAdapter()).items) {
                    DikrItem dikr = (DikrItem) item;
                    assertFalse(dikr.title.isEmpty() || dikr.subtitle.isEmpty());
                    // A missing asset makes open throw IOException and fail the test; the stream
                    // is closed straight away because only its existence matters.
                    screen.getAssets().open(dikr.audioUrl).close();
                }
            }
        }
    }

    /**
     * Pops the oldest start-for-result from the menu's queue and checks its target and that the
     * request code equals the menu's own requestCode field.
     */
    private static Intent opened(MainActivity_azker_app menu, Class<?> screen) {
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(menu.requestCode, started.requestCode);
        return started.intent;
    }
}
