// Stand-in for appcompat's package-private ActionMenuPresenter: shows the overflow menu of its
// action menu view.
package m;

import androidx.appcompat.widget.ActionMenuView;

public class j_2 {
    public final ActionMenuView menuView;

    public j_2(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    public boolean l() {
        return menuView.showOverflowMenu();
    }
}
