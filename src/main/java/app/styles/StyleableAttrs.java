/*
 * Groups constant int values into five public arrays, one for each widget kind named by a field.
 * The class is abstract and has only static fields, so it is used without an instance.
 * spinnerAttrs and toolbarAttrs share the same first value, 16843173.
 */
package app.styles;

public abstract class StyleableAttrs {
    public static final int[] toolbarAttrs = {
        16843173,
        16843551,
        16844359,
        2130968625,
        2130969210,
    };

    public static final int[] chipAttrs = {
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
    };
  public static final int[] cardAttrs = {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130969104,
    2130969113,
    2130969114,
    2130969115,
    2130969855,
  };
  public static final int[] textAppearanceAttrs =
      new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
      };

    public static final int[] spinnerAttrs = {
        16843173,
        16844052
    };
}
