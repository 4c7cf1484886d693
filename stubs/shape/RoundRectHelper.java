// Stand-in for androidx.cardview's package-private RoundRectHelper: draws the rounded rectangle of
// a card's background.
package shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectHelper {
    public final int kind;

    public RoundRectHelper(int kind) {
        this.kind = kind;
    }

    public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
