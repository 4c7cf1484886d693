// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): a widget's horizontal run.
package app.layout.solver;

import widgets.Widget;

public class HorizontalRun extends WidgetRun {
    public HorizontalRun(Widget widget) {
        super(widget);
    }
}
