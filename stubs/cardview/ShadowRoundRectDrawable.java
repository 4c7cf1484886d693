// Stand-in for androidx.cardview's package-private RoundRectDrawableWithShadow: a card background,
// a rounded rectangle in the background colour with room for its shadow.
package cardview;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import shape.RoundRectHelper;

public class ShadowRoundRectDrawable extends Drawable {
    public static RoundRectHelper roundRectHelper;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public ColorStateList backgroundColor;
    public float cornerRadius;
    public float rawShadowSize;
    public float rawMaxShadowSize;
    public final float insetShadow;
    public boolean addPaddingForCorners = true;
    public boolean dirty = true;

    public ShadowRoundRectDrawable(Resources resources, ColorStateList backgroundColor, float radius, float shadowSize, float maxShadowSize) {
        this.insetShadow = resources.getDisplayMetrics().density;
        this.backgroundColor = backgroundColor == null ? ColorStateList.valueOf(0) : backgroundColor;
        this.paint.setColor(this.backgroundColor.getColorForState(getState(), this.backgroundColor.getDefaultColor()));
        this.cornerRadius = (int) (radius + 0.5f);
        setShadowSize(shadowSize, maxShadowSize);
    }

    /**
     * No exception for negative sizes here, unlike the library, which throws
     * IllegalArgumentException.
     */
    public void setShadowSize(float shadowSize, float maxShadowSize) {
        rawShadowSize = (int) (shadowSize + 0.5f);
        rawMaxShadowSize = Math.max((int) (maxShadowSize + 0.5f), rawShadowSize);
        dirty = true;
        invalidateSelf();
    }

    /** The shadow takes 1.5 times its size below the card and its size on the other sides. */
    @Override
    public boolean getPadding(Rect padding) {
        // Ignores the corner radius and addPaddingForCorners; the library adds room for the
        // corners when that flag is set.
        int vertical = (int) Math.ceil(rawMaxShadowSize * 1.5f);
        int horizontal = (int) Math.ceil(rawMaxShadowSize);
        padding.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws only the rounded card with no shadow, unlike the library's drawable.
        Rect bounds = getBounds();
        RectF card = new RectF(bounds.left + rawMaxShadowSize, bounds.top + rawMaxShadowSize * 1.5f,
                bounds.right - rawMaxShadowSize, bounds.bottom - rawMaxShadowSize * 1.5f);
        roundRectHelper.drawRoundRect(canvas, card, cornerRadius, paint);
        dirty = false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
