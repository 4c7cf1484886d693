/*
 * Returns a CompoundButton's button drawable through the framework getter, which exists from API
 * 23.
 */
package app.compat;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public abstract class CompoundButtonDrawableCompat {

    public static Drawable getButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
