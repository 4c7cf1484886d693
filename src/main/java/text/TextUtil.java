package text;

/** String helpers for the Java listeners. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The two strings joined, the same as a + b. */
    public static String concat(String a, String b) {
        // A null argument is written as "null", as Java string concatenation does.
        return a + b;
    }
}
