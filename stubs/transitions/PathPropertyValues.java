// Stand-in for a library type merged into app.prayer.PrefUtils (androidx.transition, not on the
// classpath): a float 0..1 that moves a PointF property along a path.
package transitions;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathPropertyValues extends Property<Object, Float> {
    private final Property<Object, PointF> property;
    private final PathMeasure pathMeasure;
    private final float[] position = new float[2];
    private float fraction;

    @SuppressWarnings("unchecked")
    public PathPropertyValues(Property property, Path path) {
        super(Float.class, property.getName());
        this.property = property;
        this.pathMeasure = new PathMeasure(path, false);
    }

    @Override
    public Float get(Object target) {
        return fraction;
    }

    @Override
    public void set(Object target, Float value) {
        fraction = value;
        pathMeasure.getPosTan(pathMeasure.getLength() * value, position, null);
        property.set(target, new PointF(position[0], position[1]));
    }
}
