// Stand-in for lifecycle-viewmodel's CreationExtras (lifecycle 2.5+, newer than the pinned 2.3.1):
// the extras a ViewModel factory gets, held in a map, and CreationExtras.Empty, the extras with no entry.
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public final Map map = new LinkedHashMap();

    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
