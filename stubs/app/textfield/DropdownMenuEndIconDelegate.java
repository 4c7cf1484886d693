// Stand-in for Material's package-private DropdownMenuEndIconDelegate: the dropdown's text view,
// its popup-dirty flag and the checked state of the dropdown arrow.
package app.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean endIconChecked;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setEndIconChecked(boolean checked) {
        // Only records the flag; Material's also animates the icon.
        endIconChecked = checked;
    }
}
