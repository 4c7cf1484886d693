// Stand-in for play-services-basement's package-private certificate holder (obfuscated, not public):
// certificate data from a byte array.
package app.cardview.internal;

public class ByteSignature extends SignatureData {
    private final byte[] bytes;

    public ByteSignature(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
