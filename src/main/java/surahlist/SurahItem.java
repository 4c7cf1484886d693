package surahlist;

/** One row of the surah list: the surah name as read from the raw "quran" JSON. */
public class SurahItem {
    /**
     * Shown as is. Tapping a row uses the list position, not this item, to choose the surah.
     */
    public final String name;

    public SurahItem(String name) {
        this.name = name;
    }
}
