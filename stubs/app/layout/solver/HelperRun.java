// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): the run of a helper widget.
package app.layout.solver;

import widgets.Widget;

public class HelperRun extends WidgetRun {
    public HelperRun(Widget widget) {
        super(widget);
    }
}
