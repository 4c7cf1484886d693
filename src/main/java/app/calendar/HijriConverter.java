/*
 * Keeps a Hijri year, month and day in the fields inherited from CalendarDate, taking them from
 * the Gregorian date held in the inherited calendar. The constructor passes the default time zone
 * and an Arabic locale to the superclass, runs syncWithToday, and then makes Saturday the first
 * day of the week. dayOfWeek reads directly from that same calendar.
 */
package app.calendar;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.chrono.HijrahDate;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.LocalDate;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class HijriConverter extends CalendarDate {

    public HijriConverter() {
        super(TimeZone.getDefault(), new Locale("ar"));
        syncWithToday();
        calendar.setFirstDayOfWeek(Calendar.SATURDAY);
    }

    public final int dayOfWeek() {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public final void syncWithToday() {
        Calendar cal = this.calendar;
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        // Calendar counts months from zero, so one is added for LocalDate. The date is also moved
        // one day ahead before conversion, so the Hijri fields describe the following day.
        LocalDate date = LocalDate.of(year, month, day).plusDays(1);
        long epochDay = date.getLong(ChronoField.EPOCH_DAY);
        TemporalAccessor hijrahDate = HijrahDate.from(date);
        int hijriYear = hijrahDate.get(ChronoField.YEAR);
        // Stored zero-based, the way Calendar numbers months: Hijri month 9 is kept as 8.
        int hijriMonth = hijrahDate.get(ChronoField.MONTH_OF_YEAR) - 1;
        int hijriDay = hijrahDate.get(ChronoField.DAY_OF_MONTH);
        this.year = hijriYear;
        this.month = hijriMonth;
        this.day = hijriDay;
    }
}
