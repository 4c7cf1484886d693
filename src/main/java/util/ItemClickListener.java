package util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.w22.quran_wal.MainActivity_Quran;

/**
 * List click handler whose action depends on kind: 3 opens the tapped surah (0-based "sur") in
 * MainActivity_Quran and closes the list, which MainActivity_Quran opens again on back.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Activity activity;

    public ItemClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only kind 3 does anything. Any other kind ignores the click.
        switch (kind) {
            case 3:
                Intent intent = new Intent(activity, MainActivity_Quran.class);
                // The row index is sent as the surah number, so the first row is sur 0. The list
                // rows must stay in surah order.
                intent.putExtra("sur", position);
                activity.startActivity(intent);
                // Finishing here keeps the list from staying under the Quran screen.
                activity.finish();
                break;
        }
    }
}
