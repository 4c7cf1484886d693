/*
 * Wraps a GregorianCalendar built from a given time zone and locale, alongside separately stored
 * day, month and year ints. Ordering, equality and hashing all go through the calendar, while the
 * text form uses only the three int fields. The two views can therefore disagree unless whoever
 * sets the fields keeps them in step with the calendar.
 */
package app.calendar;

import text.LocaleDigits;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public abstract class CalendarDate implements Comparable {
    public final Locale locale;
    public final GregorianCalendar calendar;
    /**
     * Printed as month + 1 by toString, so a stored 0 shows as 1.
     */
    public int month;
    public int day;
    public int year;

    /**
     * Orders by the calendar's epoch milliseconds; passing anything other than a CalendarDate
     * fails on the cast.
     */
    @Override
    public final int compareTo(final Object other) {
        final CalendarDate otherDate = (CalendarDate) other;
        final long timeInMillis = this.calendar.getTimeInMillis();
        final long timeInMillis2 = otherDate.calendar.getTimeInMillis();
        int result;
        if (timeInMillis > timeInMillis2) {
            result = 1;
        } else if (timeInMillis == timeInMillis2) {
            result = 0;
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * GregorianCalendar equality also compares settings such as time zone, so two dates at the
     * same instant can compare 0 yet be unequal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CalendarDate) {
            return Objects.equals(this.calendar, ((CalendarDate)o).calendar);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.calendar.hashCode();
    }

    @Override
    public final String toString() {
        final String substring = super.toString();
        // The trimmed identity text is built but not used; the formatted date below is returned.
        substring.substring(0, substring.length() - 1);
        final Locale locale = this.locale;
        // Each number goes through LocaleDigits with this date's locale, giving text such as
        // 5/1/2024 for day 5, stored month 0, year 2024.
        final String dayText = LocaleDigits.formatNumber(locale, this.day);
        final String monthText = LocaleDigits.formatNumber(locale, this.month + 1);
        final String yearText = LocaleDigits.formatNumber(locale, this.year);
        final StringBuilder sb = new StringBuilder();
        sb.append(dayText);
        sb.append("/");
        sb.append(monthText);
        sb.append("/");
        sb.append(yearText);
        return sb.toString();
    }

    public CalendarDate(final TimeZone timeZone, final Locale locale) {
        this.locale = locale;
        this.calendar = new GregorianCalendar(timeZone, locale);
    }
}
