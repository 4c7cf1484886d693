// Stand-in for lifecycle's internal initializer lambda of SavedStateHandleSupport (lifecycle 2.5+,
// not public): it creates the ViewModel that holds the saved-state handles.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class H_2 implements Function1<Object, ViewModel> {
    public static final H_2 b = new H_2();

    private H_2() {
    }

    @Override
    public ViewModel invoke(Object extras) {
        return new ViewModel() {
        };
    }
}
