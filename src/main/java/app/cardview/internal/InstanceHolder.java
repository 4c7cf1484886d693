package app.cardview.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE;

    static {
        // Reading the flag makes sure AtomicFlags is initialized first.
        AtomicBoolean flag = AtomicFlags.flag;
        INSTANCE = new InstanceHolder();
    }
}
