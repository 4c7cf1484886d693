// Stand-in for play-services-basement's package-private known-certificate entries (obfuscated, not
// public): a certificate with its place in the known list.
package app.cardview.internal;

public class IndexedSignature extends SignatureData {
    public final SignatureData data;
    public final int index;

    public IndexedSignature(SignatureData data, int index) {
        this.data = data;
        this.index = index;
    }

    @Override
    public byte[] getBytes() {
        return data.getBytes();
    }
}
