// Stand-in for a library callback of the merged card class that could not be named (not public in
// any served library): release and save-state hooks.
package state;

import java.io.Serializable;

public interface StateCallback {
    void release();

    void onSave(int key, Serializable value);
}
