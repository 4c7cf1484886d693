// Stand-in for play-services-basement's obfuscated certificate store (not public): it keeps the
// application context that the signature checks use.
package app.cardview.internal;

import android.content.Context;

public final class GoogleCertificates {
    public static Context context;

    private GoogleCertificates() {
    }

    public static synchronized void init(Context context) {
        if (GoogleCertificates.context == null) {
            GoogleCertificates.context = context.getApplicationContext();
        }
    }
}
