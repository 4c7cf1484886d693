// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): runs that are placed together, and the
// walks that give the extent they need from a start or an end.
package app.layout.solver;

import java.util.ArrayList;

public class RunGroup {
    public final ArrayList runs = new ArrayList();
    public final WidgetRun firstRun;

    public RunGroup(WidgetRun firstRun) {
        this.firstRun = firstRun;
    }

    /** The furthest end reached from node, placed at offset, through the nodes placed from it. */
    public static long traverseStart(DependencyNode node, long offset) {
        // Unlike the library, a helper run does not end the walk here.
        WidgetRun run = node.run;
        long furthest = offset;
        for (Object dependency : node.dependencies) {
            if (dependency instanceof DependencyNode && ((DependencyNode) dependency).run != run) {
                DependencyNode next = (DependencyNode) dependency;
                furthest = Math.max(furthest, traverseStart(next, offset + next.margin));
            }
        }
        if (node == run.start) {
            long size = run.getWrapDimension();
            furthest = Math.max(furthest, traverseStart(run.end, offset + size));
            furthest = Math.max(furthest, offset + size - run.end.margin);
        }
        return furthest;
    }

    /** The same walk from an end towards the start; offsets are negative. */
    public static long traverseEnd(DependencyNode node, long offset) {
        // As in traverseStart, helper runs are walked too.
        WidgetRun run = node.run;
        long furthest = offset;
        for (Object dependency : node.dependencies) {
            if (dependency instanceof DependencyNode && ((DependencyNode) dependency).run != run) {
                DependencyNode next = (DependencyNode) dependency;
                furthest = Math.min(furthest, traverseEnd(next, offset + next.margin));
            }
        }
        if (node == run.end) {
            long size = run.getWrapDimension();
            furthest = Math.min(furthest, traverseEnd(run.start, offset - size));
            furthest = Math.min(furthest, offset - size - run.start.margin);
        }
        return furthest;
    }
}
