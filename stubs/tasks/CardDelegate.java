// Stand-in for androidx.cardview's package-private CardViewDelegate (the card as its
// implementation sees it): the card view, its background and its shadow padding.
package tasks;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CardDelegate {
    public final View cardView;
    public Drawable background;
    public final Rect shadowPadding = new Rect();

    public CardDelegate(View cardView) {
        this.cardView = cardView;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
        // Unlike CardView, this does not add the content padding.
        cardView.setPadding(left, top, right, bottom);
    }
}
