package app.viewmodel;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.H_2;

public final class ClassInitializer {
    public final Function1 initializer;
    public final Class viewModelClass;

    /**
     * The initializer is always H_2.b, whatever class is passed.
     */
    public ClassInitializer(Class cls) {
        H_2 initializer = H_2.b;
        this.viewModelClass = cls;
        this.initializer = initializer;
    }
}
