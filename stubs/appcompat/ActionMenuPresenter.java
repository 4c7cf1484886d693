// Stand-in for appcompat's package-private ActionMenuPresenter: shows the overflow menu of its
// action menu view.
package appcompat;

import androidx.appcompat.widget.ActionMenuView;

public class ActionMenuPresenter {
    public final ActionMenuView menuView;

    public ActionMenuPresenter(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    public boolean showOverflowMenu() {
        return menuView.showOverflowMenu();
    }
}
