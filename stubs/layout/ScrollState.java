// Stand-in for a library type merged into app.prayer.PrefUtils (Material's shape drawable state,
// not on the classpath): the overlay switch and the elevation of the parents.
package layout;

import state.LocationState;

public class ScrollState {
    public LocationState location;
    public float offset;
}
