/*
 * Holds mutable theme settings: mode starts at 33, and getMode never returns 0.
 */
package app.ads;

public final class ThemeConfig {
    public int accentColor;
    public int mode;
    public int pendingIndex;

    /**
     * A stored zero mode is replaced by 1 and written back before it is returned.
     */
    public final int getMode() {
        int mode = this.mode;
        if (mode == 0) {
            mode = 1;
        }
        this.mode = mode;
        return mode;
    }

    public ThemeConfig() {
        this.mode = 33;
        this.accentColor = 0xFF33B5E5;
    }
}
