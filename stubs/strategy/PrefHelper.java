// Stand-in for a library type merged into app.prayer.PrefUtils (Material's corner treatment, not on
// the classpath; unrelated to app.prefs.PrefHelper): how a shape's corner is drawn.
package strategy;

public class PrefHelper {
}
