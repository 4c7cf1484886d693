package model;

/**
 * One cell of the names grid: type 0 is the full-width header, any other type a name. title is
 * the Arabic name, subtitle its transliteration and detail its meaning; subtitle and detail may be
 * null.
 */
public final class ListItem {
    public final int type;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence detail;

    /**
     * There are no null checks. All fields are final, so an item never changes once built.
     */
    public ListItem(int type, CharSequence title, CharSequence subtitle, CharSequence detail) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
