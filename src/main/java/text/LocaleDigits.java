package text;

import java.text.NumberFormat;
import java.util.Locale;

/** Numbers written with the digits of a locale (for example Arabic-Indic digits for "ar"). */
public final class LocaleDigits {
    private LocaleDigits() {
    }

    public static String formatNumber(Locale locale, int number) {
        NumberFormat format = NumberFormat.getIntegerInstance(locale);
        // No grouping separators, so 1234 prints as "1234" for Locale.US rather than "1,234".
        format.setGroupingUsed(false);
        return format.format(number);
    }
}
