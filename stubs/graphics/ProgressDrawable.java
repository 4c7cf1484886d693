// Stand-in for appcompat-resources' DrawableContainerCompat animation step (package-private
// animate): a drawable that can be set running.
package graphics;

import android.graphics.drawable.Drawable;

public abstract class ProgressDrawable extends Drawable {
    public boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }
}
