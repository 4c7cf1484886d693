// Stand-in for kotlin-stdlib's internal UNINITIALIZED_VALUE object (the "not computed yet" marker
// of a lazy value), which is not public API.
package app.util;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
