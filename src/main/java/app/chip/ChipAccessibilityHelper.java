package app.chip;

import O.k_2;
import O.e_2;

import W.b_2;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import app.chip.f_2;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

/**
 * Exposes the chip to accessibility services as virtual views. chip supplies the data, and chip2
 * is the host given to the superclass.
 */
public final class ChipAccessibilityHelper extends b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList arrayList) {
        // Virtual view 0 is always listed. View 1 is added only when chip.c() holds, the drawable
        // exists with K set, and chip.h is non-null.
        int i = 0;
        arrayList.add(0);
        Rect rect = Chip.w;
        Chip chip = this.chip;
        if (chip.c()) {
            f_2 chipDrawable = chip.e;
            if ((chipDrawable != null && chipDrawable.K) && chip.h != null) {
                i = 1;
            }
            if (i != 0) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void o(int i, k_2 node) {
        CharSequence fallbackText;
        AccessibilityNodeInfo accessibilityNodeInfo = node.a;
        // Any ID other than 1 gets an empty description and the bounds in Chip.w.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.w);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        // A close-icon description, when one is set, takes priority over the formatted text.
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            // Null or empty chip text is replaced by "". The result is trimmed, so no stray space
            // is left around the inserted text.
            if (TextUtils.isEmpty(text)) {
                fallbackText = "";
            } else {
                fallbackText = text;
            }
            accessibilityNodeInfo.setContentDescription(context.getString(2131951904, fallbackText).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        node.b(e_2.e);
        // The virtual view's enabled state always follows the chip.
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
