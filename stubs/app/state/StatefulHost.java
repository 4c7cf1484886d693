// Stand-in for a Material widget's private state drawable (likely MaterialCheckBox's button icon):
// the drawable whose state animation is skipped.
package app.state;

import android.graphics.drawable.Drawable;

public class StatefulHost {
    public Drawable stateTarget;
}
