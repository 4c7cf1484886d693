/*
 * Unchecked exception whose constructors pass straight to RuntimeException. The int constructor
 * gives the message "Context cannot be null" for 4 and no message for any other value.
 */
package app.util;

public final class LibraryRuntimeException extends RuntimeException {

    public LibraryRuntimeException(String str) {
        super(str);
    }

    public LibraryRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public LibraryRuntimeException(Throwable th) {
        super(th);
    }

    public LibraryRuntimeException(int i) {
        super(i == 4 ? "Context cannot be null" : null);
    }
}
