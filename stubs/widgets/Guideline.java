// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): a guideline.
package widgets;

public class Guideline extends Widget {
}
