/*
 * Holds one shared static AtomicBoolean, which starts as false when the class is first
 * initialized.
 */
package app.cardview.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AtomicFlags {
    public static final AtomicBoolean flag;
    static {
        new AtomicBoolean();
        flag = new AtomicBoolean();
    }
}
