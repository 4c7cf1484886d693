/*
 * An Error, not an Exception, so catch blocks for Exception do not stop it. The no-argument form
 * carries a fixed message.
 */
package app.util;

public final class NotImplementedFailure extends Error {

    public NotImplementedFailure(String str, Throwable cause) {
        super(str, cause);
    }

    public NotImplementedFailure() {
        super("An operation is not implemented: VERSION.SDK_INT < M");
    }
}
