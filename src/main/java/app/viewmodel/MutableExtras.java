/*
 * A CreationExtras whose map is seeded at construction with every entry of another CreationExtras.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends CreationExtras {
    /**
     * Starts from the extras held in CreationExtras.Empty.INSTANCE.
     */
    public MutableExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableExtras(CreationExtras initialExtras) {
        // A null source throws here, before any entry is copied.
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
