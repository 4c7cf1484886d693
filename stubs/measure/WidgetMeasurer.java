// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): the measurer that sizes one widget.
package measure;

import app.layout.solver.Measurement;

import widgets.Widget;

public interface WidgetMeasurer {
    void measure(Widget widget, Measurement measurement);
}
