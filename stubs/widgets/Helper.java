// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): a helper widget (barrier, group...).
package widgets;

public class Helper extends Widget {
}
