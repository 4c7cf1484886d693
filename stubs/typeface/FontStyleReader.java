// Stand-in for androidx.core's package-private TypefaceCompatBaseImpl.StyleExtractor: reads the
// weight and the italic flag of a font entry.
package typeface;

public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
