// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): the start, end and size of a widget in
// one orientation.
package app.layout.solver;

import widgets.Widget;

public abstract class WidgetRun implements Dependency {
    public RunGroup runGroup;
    public final Widget widget;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public final DimensionDependency dimension = new DimensionDependency(this);
    public int dimensionBehavior;
    public int matchConstraintsType;

    protected WidgetRun(Widget widget) {
        this.widget = widget;
    }

    public void clear() {
        runGroup = null;
        start.clear();
        end.clear();
        dimension.clear();
    }

    /** Links the nodes to the anchors' targets; this stand-in has no links of its own to make. */
    public void apply() {
    }

    public long getWrapDimension() {
        return dimension.resolved ? dimension.value : dimension.wrapValue;
    }
}
