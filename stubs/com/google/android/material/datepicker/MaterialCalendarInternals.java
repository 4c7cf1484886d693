// Stand-in for MaterialCalendar's non-public selector members that the calendar fragment uses
// (no public equivalent): the private field is read by reflection, the package-private setter
// is called directly. Selector 1 = days, 2 = years.
package com.google.android.material.datepicker;

import java.lang.reflect.Field;

public final class MaterialCalendarInternals {
    private MaterialCalendarInternals() {
    }

    public static int selector(MaterialCalendar<?> calendar) {
        try {
            Field field = MaterialCalendar.class.getDeclaredField("calendarSelector");
            field.setAccessible(true);
            return ((MaterialCalendar.CalendarSelector) field.get(calendar)).ordinal() + 1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setSelector(MaterialCalendar<?> calendar, int selector) {
        calendar.setSelector(MaterialCalendar.CalendarSelector.values()[selector - 1]);
    }
}
