// Stand-in for a library type merged into app.prayer.PrefUtils (Material's cut corner, not on the
// classpath).
package layout;

import strategy.PrefHelper;

public class AltLayoutStrategy extends PrefHelper {
}
