// Stand-in for a library helper merged into app.prayer.PrefUtils (Material's ripple utilities, not
// on the classpath): an oval ripple inset by the given number of pixels.
package ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public final class RippleDrawableFactory {
    private RippleDrawableFactory() {
    }

    public static Drawable create(Context context, int padding) {
        Drawable mask = new InsetDrawable(new ShapeDrawable(new OvalShape()), padding);
        return new RippleDrawable(ColorStateList.valueOf(0x33000000), null, mask);
    }
}
