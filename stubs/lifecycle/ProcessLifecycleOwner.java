// Stand-in for lifecycle-process's ProcessLifecycleOwner internals (its counters and flags are
// private, and lifecycle-process is not in the pinned graph): how many activities are started and
// resumed, which events were sent, and the process lifecycle.
package lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycleOwner implements LifecycleOwner {
    /**
     * Nothing here updates these fields, unlike lifecycle-process.
     */
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return registry;
    }
}
