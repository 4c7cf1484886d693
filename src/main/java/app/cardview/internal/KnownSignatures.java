/*
 * Provides a shared array of two SignatureData candidates, wrapped with the indices 0 and 1.
 */
package app.cardview.internal;

public abstract class KnownSignatures {
    public static final SignatureData[] knownSignatures = {
            new IndexedSignature(SignatureData.fromString(""), 0),
            new IndexedSignature(SignatureData.fromString(""), 1),
    };
}
