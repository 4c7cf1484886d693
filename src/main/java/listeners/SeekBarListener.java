package listeners;

import android.view.View;
import android.widget.SeekBar;

import com.w22.quran_wal.MainActivity_Quran;

/** Scrolls the Quran screen's ayah text to the place the user drags the seek bar to. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity_Quran activity;

    public SeekBarListener(MainActivity_Quran activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by ScrollListener come with fromUser false and are not scrolled back.
        if (fromUser) {
            View content = activity.scrollView.getChildAt(0);
            // The inverse of ScrollListener's mapping, taken from the current sizes at each drag
            // step.
            int range = content.getHeight() - activity.scrollView.getHeight();
            // Multiplied first for integer precision. Progress 25 of max 100 over range 2000
            // scrolls to y 500.
            activity.scrollView.scrollTo(0, progress * range / seekBar.getMax());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
