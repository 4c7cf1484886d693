package listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.w22.quran_wal.MainActivity_Quran;

/** Moves the Quran screen's seek bar to follow the scroll position of the ayah text. */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MainActivity_Quran activity;

    public ScrollListener(MainActivity_Quran activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        View content = activity.scrollView.getChildAt(0);
        // The scrollable distance. It is 0 or less when the text fits, and the check skips the
        // division then.
        int range = content.getHeight() - activity.scrollView.getHeight();
        if (range > 0) {
            // Multiplied before dividing so integer division keeps precision. scrollY 500 over
            // range 2000 with max 100 gives 25.
            activity.seekBar.setProgress(activity.scrollView.getScrollY() * activity.seekBar.getMax() / range);
        }
    }
}
