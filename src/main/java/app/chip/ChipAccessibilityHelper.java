/*
 * Exposes a Chip to accessibility services as virtual views: id 0 stands for the chip body and id
 * 1 for its close icon. getVisibleVirtualViews reports id 1 only when the close icon exists, is
 * visible and has a click listener, and getVirtualViewAt maps touch points onto the same ids.
 * onPopulateNodeForVirtualView gives the close-icon node its label, bounds and click action, and
 * clicks come back through onPerformActionForVirtualView. Every callback reads the chip field,
 * while the superclass is attached to the second constructor argument.
 */
package app.chip;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import androidx.customview.widget.ExploreByTouchHelper;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipInternals;

import com.google.android.material.chip.Chip;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * The first argument is the chip that every callback inspects; the second is the host view
     * handed to ExploreByTouchHelper.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    protected final void getVisibleVirtualViews(List<Integer> arrayList) {
        // i is a flag that becomes 1 only when the drawable reports the close icon visible and a
        // close-icon click listener is set; id 0 is added first and unconditionally.
        int i = 0;
        arrayList.add(0);
        Rect rect = new Rect();
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            if ((chipDrawable != null && chipDrawable.isCloseIconVisible()) && ChipInternals.closeIconClickListener(chip) != null) {
                i = 1;
            }
            if (i != 0) {
                arrayList.add(1);
            }
        }
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat node) {
        CharSequence fallbackText;
        AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        // Ids other than 1 return early with an empty description and zero-size bounds, because
        // ExploreByTouchHelper requires bounds on every node it populates.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(new Rect());
            return;
        }
        Chip chip = this.chip;
        // An explicit close-icon content description wins. Otherwise the chip text is formatted
        // into a string resource, with an empty value standing in for null or empty text, and the
        // result is trimmed of surrounding whitespace.
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            if (TextUtils.isEmpty(text)) {
                fallbackText = "";
            } else {
                fallbackText = text;
            }
            accessibilityNodeInfo.setContentDescription(context.getString(2131951904, fallbackText).trim());
        }
        // Bounds come from the same close-icon rectangle that getVirtualViewAt hit-tests, so focus
        // and touch line up; the advertised click reaches performCloseIconClick.
        accessibilityNodeInfo.setBoundsInParent(ChipInternals.closeIconTouchBounds(chip));
        node.addAction(AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }

    /** Virtual view 1 is the close icon, where one is shown; everything else is the chip, view 0. */
    @Override
    protected final int getVirtualViewAt(float x, float y) {
        return chip.getCloseIcon() != null && ChipInternals.closeIconTouchBounds(chip).contains((int) x, (int) y) ? 1 : 0;
    }

    /** A click on view 0 clicks the chip; a click on view 1 clicks its close icon. */
    @Override
    protected final boolean onPerformActionForVirtualView(int i, int action, Bundle bundle) {
        if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
            return false;
        }
        return i == 0 ? chip.performClick() : i == 1 && chip.performCloseIconClick();
    }
}
