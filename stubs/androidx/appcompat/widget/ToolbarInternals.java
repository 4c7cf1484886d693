// Stand-in accessor for appcompat Toolbar's private menu view (no getter): read by reflection.
package androidx.appcompat.widget;

import java.lang.reflect.Field;

public final class ToolbarInternals {
    private ToolbarInternals() {
    }

    public static ActionMenuView menuView(Toolbar toolbar) {
        try {
            Field field = Toolbar.class.getDeclaredField("mMenuView");
            field.setAccessible(true);
            return (ActionMenuView) field.get(toolbar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
