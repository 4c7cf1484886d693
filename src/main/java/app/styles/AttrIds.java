/*
 * Holds two fixed arrays of attribute resource ids, built once when the class loads.
 */
package app.styles;

public abstract class AttrIds {
    public static final int[] listAttrs;
    public static final int[] cardAttrs;

    static {
        cardAttrs = new int[] { 2130969209, 2130969650 };
        listAttrs = new int[] { 16842931, 2130969222, 2130969223, 2130969224, 2130969273, 2130969283, 2130969284 };
    }
}
