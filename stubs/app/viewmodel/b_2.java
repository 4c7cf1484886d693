// Stand-in for lifecycle-viewmodel's CreationExtras (lifecycle 2.5+, newer than the pinned 2.3.1):
// the extras a ViewModel factory gets, held in a map.
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2 {
    public final Map a = new LinkedHashMap();
}
