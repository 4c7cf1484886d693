package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends b_2 {
    /**
     * Starts from the extras held in a_2.b.
     */
    public MutableExtras() {
        this(a_2.b);
    }

    /**
     * Copies every entry of initialExtras into this instance's own map.
     */
    public MutableExtras(b_2 initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.a.putAll(initialExtras.a);
    }
}
