/*
 * Value holder for one Hijri date with its month and day names, giving field-wise equality, a
 * matching hash and a readable string.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type; year, month and day take no range check here, and the two names are passed to
 * Intrinsics.checkNotNullParameter before any field is set.
 */
public final class HijriDate {

    public final int year;
    public final int month;
    public final int day;
    public final String monthName;
    public final String dayName;

    public HijriDate(int year, int month, int day, String monthName, String dayName) {
        Intrinsics.checkNotNullParameter(monthName, "MonthName");
        Intrinsics.checkNotNullParameter(dayName, "DayName");
        this.year = year;
        this.month = month;
        this.day = day;
        this.monthName = monthName;
        this.dayName = dayName;
    }


    /**
     * Compares year, month and day first, then both names with Intrinsics.areEqual. Two dates that
     * differ only in a name are unequal.
     */
    public boolean equals(Object object) {
        if (this == object) return true;
        else if (!(object instanceof HijriDate)) return false;
        else if (this.year != ((HijriDate) object).year) return false;
        else if (this.month != ((HijriDate) object).month) return false;
        else if (this.day != ((HijriDate) object).day) return false;
        else if (!Intrinsics.areEqual(this.monthName, ((HijriDate) object).monthName))
            return false;
        else return Intrinsics.areEqual(this.dayName, ((HijriDate) object).dayName);
    }

    public int hashCode() {
        // Combines the same five fields that equals uses, so equal dates hash alike. For example,
        // year 1445, month 9, day 1 gives ((1445*31+9)*31+1) = 1388925 before the names are mixed
        // in. This depends on the names being non-null, which the constructor enforces.
        return (((this.year * 31 + this.month) * 31 + this.day) * 31 + this.monthName.hashCode()) * 31 + this.dayName.hashCode();
    }


    public String toString() {
        // The labels MonthName and DayName match the parameter names the constructor passes to its
        // null checks.
        return "HijriDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", MonthName=" + this.monthName + ", DayName=" + this.dayName + ")";
    }
}
