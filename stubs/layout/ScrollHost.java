// Stand-in for a library type merged into app.prayer.PrefUtils (Material's shape drawable, not on
// the classpath): holds a ScrollState and is told when its offset changed.
package layout;

public class ScrollHost {
    public ScrollState scrollState = new ScrollState();

    /** Called after scrollState.offset changed; a subclass redraws. */
    public void onScrollChanged() {
    }
}
