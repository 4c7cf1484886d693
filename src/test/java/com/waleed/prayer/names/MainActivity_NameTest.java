/*
 * Checks the names-of-Allah grid that the azkar menu opens: the activity that starts, a header
 * cell spanning the width, and one name cell's texts and visibilities. Cells are read straight
 * from the RecyclerView's laid-out children, so child 0 must be the header and child 1 the first
 * name. A separate NameAdapter then binds one holder twice, to show that each bind resets the
 * visibility left by the previous row.
 */
package com.waleed.prayer.names;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity_azker_app;

import app.names.ui.NameAdapter;
import model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Names of Allah: the azkar menu opens the grid; a full-width header cell, then one cell per name. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity_NameTest {

    @Test
    public void menuOpensGridWithHeaderAndNameCells() {
        MainActivity_azker_app menu = Robolectric.buildActivity(MainActivity_azker_app.class).setup().get();
        menu.findViewById(2131362439).performClick(); // textView_name, code 10
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity_Name.class.getName(), intent.getComponent().getClassName());

        MainActivity_Name activity = Robolectric.buildActivity(MainActivity_Name.class, intent).setup().get();
        // Lets posted work, such as the grid's first layout, finish. Without it the grid may have
        // no children to read yet.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(com.Pelnotia.Timings.Muslim.R.id.names_grid);
        View header = grid.getChildAt(0), name = grid.getChildAt(1);

        // Span sizes come from each child's GridLayoutManager.LayoutParams, which hold the span
        // the layout manager gave that position: 2 for the header against 1 for a name.
        assertEquals(2, ((GridLayoutManager.LayoutParams) header.getLayoutParams()).getSpanSize());
        assertEquals(1, ((GridLayoutManager.LayoutParams) name.getLayoutParams()).getSpanSize());

        ImageView icon = header.findViewById(2131361896);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // getCreatedFromResId tells which drawable resource the icon was loaded from, so a wrong
        // image with the right visibility still fails.
        assertEquals(2131230842, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("أسماء الله الحسنى", text(header, 2131361897));
        // The header hides the line that a name cell uses for its transliteration; the name cell
        // below checks the reverse.
        assertEquals(View.GONE, header.findViewById(2131362230).getVisibility());
        assertEquals("The Most Beautiful Names of Allah", text(header, 2131362188));

        assertEquals(View.GONE, name.findViewById(2131361896).getVisibility());
        assertEquals("الرَّحْمَنُ", text(name, 2131361897));
        assertEquals("Ar-Rahman", text(name, 2131362230));
        assertEquals(View.VISIBLE, name.findViewById(2131362230).getVisibility());
        assertEquals("The Most Gracious", text(name, 2131362188));
        // The invisible twin holds the longest meaning, so all cells get one height.
        assertEquals("The Most Beautiful Names of Allah", text(name, 2131362189));

        // A cell last bound to a row without a meaning shows the meaning of the next row it gets.
        NameAdapter adapter = new NameAdapter(activity, new ListItem[]{
                new ListItem(1, "a", "b", null), new ListItem(1, "c", "d", "e")}, true);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(grid, 1);
        // The holder is bound first to the row whose meaning is null, then to the row whose
        // meaning is "e". If a bind only ever hid views, the second row's meaning would stay
        // hidden.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(2131362188).getVisibility());
        // The twin stays INVISIBLE rather than GONE, so it still takes up its height without being
        // seen.
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(2131362189).getVisibility());
    }

    private static String text(View cell, int id) {
        // The cast is unchecked: an id that is missing or not a TextView ends the test with an
        // exception rather than a failed assertion.
        return ((TextView) cell.findViewById(id)).getText().toString();
    }
}
