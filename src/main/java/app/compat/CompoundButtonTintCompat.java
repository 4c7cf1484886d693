/*
 * Static pass-throughs that set and read a CompoundButton's button tint list and tint mode. They
 * use the framework methods added in API 21 and pass each argument through unchanged.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public abstract class CompoundButtonTintCompat {

    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static void setButtonTintMode(CompoundButton button, PorterDuff.Mode tintMode) {
        button.setButtonTintMode(tintMode);
    }

    public static ColorStateList getButtonTintList(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static PorterDuff.Mode getButtonTintMode(CompoundButton button) {
        return button.getButtonTintMode();
    }
}
