// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): one side of a widget, the side it is
// connected to and the margin.
package widgets;

public class Anchor {
    public Anchor target;
    public int margin;
}
