// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): the run of a chain of widgets.
package app.layout.solver;

import widgets.Widget;

public class ChainRun extends WidgetRun {
    public final int orientation;

    public ChainRun(Widget widget, int orientation) {
        super(widget);
        this.orientation = orientation;
    }
}
