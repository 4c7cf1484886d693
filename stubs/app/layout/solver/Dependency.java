// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): something a node can depend on.
package app.layout.solver;

public interface Dependency {
}
