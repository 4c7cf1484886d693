/*
 * Immutable record of one audio row: DikrAdapter shows the title and subtitle, and
 * PlayClickListener plays audioUrl.
 */
package app.audio;

public final class DikrItem {
    public final String subtitle;
    public final String title;
    public final String audioUrl;

    public DikrItem(String title, String subtitle, String audioUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.audioUrl = audioUrl;
    }
}
