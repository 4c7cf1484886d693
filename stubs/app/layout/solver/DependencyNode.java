// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): a position or size of a run, the
// nodes it depends on and the nodes it is placed from.
package app.layout.solver;

import java.util.ArrayList;

public class DependencyNode implements Dependency {
    public final WidgetRun run;
    public final ArrayList dependencies = new ArrayList();
    public final ArrayList targets = new ArrayList();
    public int margin;
    public boolean resolved;
    public int value;

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    public void resolve(int value) {
        // Unlike the library, dependents are not notified.
        this.value = value;
        this.resolved = true;
    }

    public void clear() {
        resolved = false;
        value = 0;
    }
}
