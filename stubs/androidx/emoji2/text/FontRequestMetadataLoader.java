// Stand-in for emoji2's private FontRequestEmojiCompatConfig.FontRequestMetadataLoader: the lock,
// the callback to report to, the context, and its fetch and clean-up steps.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public class FontRequestMetadataLoader {
    public final Context context;
    public final FontRequest fontRequest;
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontRequestMetadataLoader(Context context, FontRequest fontRequest) {
        this.context = context.getApplicationContext();
        this.fontRequest = fontRequest;
    }

    /** Fetches the emoji font; a result other than 0 is an error. */
    public FontsContractCompat.FontInfo retrieveFontInfo() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, fontRequest);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback once the load has ended. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
