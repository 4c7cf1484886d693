// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): a size node, with the size that wrapping
// the content would give.
package app.layout.solver;

public class DimensionDependency extends DependencyNode {
    public int wrapValue;

    public DimensionDependency(WidgetRun run) {
        super(run);
    }
}
