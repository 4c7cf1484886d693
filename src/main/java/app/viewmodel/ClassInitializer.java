/*
 * Pairs a view-model Class with a Function1 initializer; both fields are final and set only in the
 * constructor, so an instance never changes after it is built.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.SavedStateHandlesVMInitializer;

public final class ClassInitializer {
    public final Function1 initializer;
    public final Class viewModelClass;

    /**
     * The initializer is always SavedStateHandlesVMInitializer.INSTANCE, whatever class is passed.
     */
    public ClassInitializer(Class cls) {
        SavedStateHandlesVMInitializer initializer = SavedStateHandlesVMInitializer.INSTANCE;
        this.viewModelClass = cls;
        this.initializer = initializer;
    }
}
