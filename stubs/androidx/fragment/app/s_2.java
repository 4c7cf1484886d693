// Stand-in for fragment's Fragment internals (package-private in fragment 1.6): the animation info,
// the view lifecycle owner with its saved-state controller, and the saved view registry state.
package androidx.fragment.app;

import android.os.Bundle;

public class s_2 {
    public Object H;
    public Bundle d_2;
    public final ViewOwner N_3 = new ViewOwner();
    public boolean postponedEnterStarted;

    /** Starts the postponed enter transition. */
    public void f() {
        postponedEnterStarted = true;
    }

    public static class ViewOwner {
        public final RegistryController e = new RegistryController();
    }

    public static class RegistryController {
        public Bundle restored;

        /** Restores the view's saved state. */
        public void c(Bundle state) {
            restored = state;
        }
    }
}
