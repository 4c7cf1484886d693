// Stand-in accessor for Material SwipeDismissBehavior's package-private drag helper (no getter).
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissInternals {
    private SwipeDismissInternals() {
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior behavior) {
        return behavior.viewDragHelper;
    }
}
