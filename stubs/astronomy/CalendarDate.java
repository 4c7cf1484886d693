// Stand-in for the prayer-time library's date type (the library is not served by any registry):
// a Gregorian day, month (1-12) and year.
package astronomy;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarDate {
    public final int day;
    public final int month;
    public final int year;

    public CalendarDate(GregorianCalendar calendar) {
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.year = calendar.get(Calendar.YEAR);
    }
}
