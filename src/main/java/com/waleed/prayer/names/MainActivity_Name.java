/*
 * Fills a two-column RecyclerView grid from a fixed array of ListItem entries. onCreate builds a
 * GridLayoutManager, lets NamesSpanSizeLookup decide how many columns each position takes, and
 * hands this activity and the array to a NameAdapter. The first entry, of type 0, is the header;
 * every later entry is one name.
 */
package com.waleed.prayer.names;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelnotia.Timings.Muslim.R;

import app.names.ui.NameAdapter;
import app.names.ui.NamesSpanSizeLookup;
import model.ListItem;

/**
 * The names of Allah in a grid: a full-width header row (type 0) and then one cell per name with
 * its transliteration and meaning. All cells are sized by the longest meaning.
 */
public class MainActivity_Name extends AppCompatActivity {
    /**
     * Read only once in onCreate; changing it later does not change a grid that is already built.
     */
    public int spanCount = 2;

    /**
     * Index 0 must stay the type 0 header. The 21 names after it, two per row under a full-width
     * header, fill ten full rows and one row with a single cell.
     */
    public static final ListItem[] NAMES = {
            new ListItem(0, "أسماء الله الحسنى", null, "The Most Beautiful Names of Allah"),
            new ListItem(1, "الرَّحْمَنُ", "Ar-Rahman", "The Most Gracious"),
            new ListItem(1, "الرَّحِيمُ", "Ar-Rahim", "The Most Merciful"),
            new ListItem(1, "الْمَلِكُ", "Al-Malik", "The King"),
            new ListItem(1, "الْقُدُّوسُ", "Al-Quddus", "The Most Holy"),
            new ListItem(1, "السَّلَامُ", "As-Salam", "The Source of Peace"),
            new ListItem(1, "الْمُؤْمِنُ", "Al-Mu'min", "The Giver of Security"),
            new ListItem(1, "الْمُهَيْمِنُ", "Al-Muhaymin", "The Guardian"),
            new ListItem(1, "الْعَزِيزُ", "Al-Aziz", "The Almighty"),
            new ListItem(1, "الْجَبَّارُ", "Al-Jabbar", "The Compeller"),
            new ListItem(1, "الْمُتَكَبِّرُ", "Al-Mutakabbir", "The Supreme in Greatness"),
            new ListItem(1, "الْخَالِقُ", "Al-Khaliq", "The Creator"),
            new ListItem(1, "الْبَارِئُ", "Al-Bari", "The Maker"),
            new ListItem(1, "الْمُصَوِّرُ", "Al-Musawwir", "The Fashioner"),
            new ListItem(1, "الْغَفَّارُ", "Al-Ghaffar", "The Ever-Forgiving"),
            new ListItem(1, "الْقَهَّارُ", "Al-Qahhar", "The Subduer"),
            new ListItem(1, "الْوَهَّابُ", "Al-Wahhab", "The Bestower"),
            new ListItem(1, "الرَّزَّاقُ", "Ar-Razzaq", "The Provider"),
            new ListItem(1, "الْفَتَّاحُ", "Al-Fattah", "The Opener"),
            new ListItem(1, "الْعَلِيمُ", "Al-Alim", "The All-Knowing"),
            new ListItem(1, "الْقَابِضُ", "Al-Qabid", "The Withholder"),
            new ListItem(1, "الْبَاسِطُ", "Al-Basit", "The Extender"),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_name);
        RecyclerView recyclerView = findViewById(R.id.names_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        // Set before the layout manager is attached, so the first layout pass already uses these
        // span sizes.
        layoutManager.setSpanSizeLookup(new NamesSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the static array itself, so every instance of this screen shows the
        // same entries in the same order.
        recyclerView.setAdapter(new NameAdapter(this, NAMES, true));
    }
}
