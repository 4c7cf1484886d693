// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): the run of a guideline.
package app.layout.solver;

import widgets.Guideline;

public class GuidelineRun extends WidgetRun {
    public GuidelineRun(Guideline guideline) {
        super(guideline);
    }
}
