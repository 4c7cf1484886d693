// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): a widget's vertical run, with its
// baseline.
package app.layout.solver;

import widgets.Widget;

public class VerticalRun extends WidgetRun {
    public final DependencyNode baseline = new DependencyNode(this);
    public DimensionDependency baselineDimension;

    public VerticalRun(Widget widget) {
        super(widget);
    }
}
