// Stand-in for play-services-basement's package-private certificate data (obfuscated, not public):
// a signing certificate's bytes; two are equal when their bytes are.
package app.cardview.internal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class SignatureData {
    public abstract byte[] getBytes();

    public static SignatureData fromString(String certificate) {
        return new ByteSignature(certificate.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureData && Arrays.equals(getBytes(), ((SignatureData) other).getBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getBytes());
    }
}
