// Stand-in for Material's package-private RadialViewGroup (time picker): lays its children out on
// a circle again.
package timepicker;

public abstract class RadialViewGroup {
    public abstract void updateLayoutParams();
}
