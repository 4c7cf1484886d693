// Stand-in for androidx.core's package-private CallbackWithHandler: it holds the font request
// callback that results are handed to.
package app.support;

public class TypefaceCallbackAdapter {
    public final Object callback;

    public TypefaceCallbackAdapter(Object callback) {
        this.callback = callback;
    }
}
