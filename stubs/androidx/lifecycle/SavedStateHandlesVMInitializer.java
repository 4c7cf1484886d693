// Stand-in for lifecycle's internal initializer lambda of SavedStateHandleSupport (lifecycle 2.5+,
// not public): it creates the ViewModel that holds the saved-state handles.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class SavedStateHandlesVMInitializer implements Function1<Object, ViewModel> {
    public static final SavedStateHandlesVMInitializer INSTANCE = new SavedStateHandlesVMInitializer();

    private SavedStateHandlesVMInitializer() {
    }

    @Override
    public ViewModel invoke(Object extras) {
        // Gives a plain ViewModel, not the library's SavedStateHandlesVM.
        return new ViewModel() {
        };
    }
}
