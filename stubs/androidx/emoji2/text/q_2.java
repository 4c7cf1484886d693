// Stand-in for emoji2's private FontRequestEmojiCompatConfig.FontRequestMetadataLoader: the lock,
// the callback to report to, the context, and its fetch and clean-up steps.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public class q_2 {
    public final Context a;
    public final FontRequest fontRequest;
    public final Object d_2 = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback h;

    public q_2(Context context, FontRequest fontRequest) {
        this.a = context.getApplicationContext();
        this.fontRequest = fontRequest;
    }

    /** Fetches the emoji font; a result other than 0 is an error. */
    public FontsContractCompat.FontInfo c() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a, null, fontRequest);
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback once the load has ended. */
    public void a() {
        synchronized (d_2) {
            h = null;
        }
    }
}
