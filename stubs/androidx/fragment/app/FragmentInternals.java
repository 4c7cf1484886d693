// Stand-in for fragment's Fragment internals (package-private in fragment 1.6): the animation info,
// the view lifecycle owner with its saved-state controller, and the saved view registry state.
package androidx.fragment.app;

import android.os.Bundle;

public class FragmentInternals {
    public Object animationInfo;
    public Bundle savedViewRegistryState;
    public final FragmentViewLifecycleOwner viewLifecycleOwner = new FragmentViewLifecycleOwner();
    public boolean postponedEnterStarted;

    /** Starts the postponed enter transition. */
    public void startPostponedEnterTransition() {
        // Only sets a flag; Fragment's own call lets the postponed transition run.
        postponedEnterStarted = true;
    }

    public static class FragmentViewLifecycleOwner {
        public final SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController();
    }

    public static class SavedStateRegistryController {
        public Bundle restored;

        /** Restores the view's saved state. */
        public void performRestore(Bundle state) {
            restored = state;
        }
    }
}
