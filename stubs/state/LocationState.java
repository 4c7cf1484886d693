// Stand-in for a library type merged into app.prayer.PrefUtils (Material's elevation overlay,
// not on the classpath): whether the overlay is enabled.
package state;

public class LocationState {
    public boolean enabled;
}
