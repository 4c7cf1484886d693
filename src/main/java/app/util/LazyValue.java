/*
 * Computes a value once, on the first getValue call, from a supplied function, using
 * UninitializedValue.INSTANCE as the marker for not yet computed.
 */
package app.util;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class LazyValue implements Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        value = UninitializedValue.INSTANCE;
        lock = this;
    }

    /**
     * Double-checked: the volatile read skips the lock once a value is stored, and the second read
     * under the lock stops two threads from both running the initializer. If the initializer
     * throws, value stays unset and the initializer is kept, so the next call tries again.
     */
    public final Object getValue() {
        Object obj = this.value;
        if (obj == UninitializedValue.INSTANCE) {
            synchronized (this.lock) {
                obj = this.value;
                if (obj == UninitializedValue.INSTANCE) {
                    Function0 function = this.initializer;
                    Intrinsics.checkNotNull(function);
                    obj = function.invoke();
                    this.value = obj;
                    // Dropped after use so the function and anything it captures can be collected.
                    this.initializer = null;
                }
            }
        }
        return obj;
    }

    public final String toString() {
        // Does not force computation; getValue is called only once a value is stored.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
