// Stand-in for Material's generated R.styleable.MaterialCalendarItem (Material's resources are not
// packaged here): the four framework inset attributes; Material's own six attributes have no id
// here, so their slots are 0.
package res;

public final class Styleables {
    public static final int[] CALENDAR_ITEM = {
            0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0, 0, 0, 0, 0, 0,
    };

    private Styleables() {
    }
}
