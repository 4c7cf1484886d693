// Stand-in for constraintlayout-core's widget model (its analyzer internals are package-private and
// its behaviours are enums, not the ints this solver uses): a widget with its dimension behaviours
// (1 fixed, 2 wrap, 3 match constraint, 4 match parent), anchors and runs.
package widgets;

import app.layout.solver.ChainRun;
import app.layout.solver.HorizontalRun;
import app.layout.solver.VerticalRun;

public class Widget {
    public final int[] dimensionBehaviors = {1, 1};
    public int visibility;
    public boolean measured;
    public float percentWidth = 1.0f;
    public float percentHeight = 1.0f;
    public int matchDefaultWidth;
    public int matchDefaultHeight;
    public float dimensionRatio;
    public int dimensionRatioSide = -1;
    public final Anchor leftAnchor = new Anchor();
    public final Anchor rightAnchor = new Anchor();
    public final Anchor topAnchor = new Anchor();
    public final Anchor bottomAnchor = new Anchor();
    public final Anchor[] anchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor};
    public final HorizontalRun horizontalRun = new HorizontalRun(this);
    public final VerticalRun verticalRun = new VerticalRun(this);
    public ChainRun horizontalChainRun;
    public ChainRun verticalChainRun;
    public boolean hasBaseline;
    public int baselineDistance;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Unlike constraintlayout-core, this does not raise the width to the minimum.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Unlike constraintlayout-core, hasBaseline is not set to distance > 0 here.
     */
    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }

    /** In a chain when a horizontal side is connected to a side that connects back to it. */
    public boolean isInHorizontalChain() {
        return linkedBothWays(leftAnchor) || linkedBothWays(rightAnchor);
    }

    public boolean isInVerticalChain() {
        return linkedBothWays(topAnchor) || linkedBothWays(bottomAnchor);
    }

    private static boolean linkedBothWays(Anchor anchor) {
        return anchor.target != null && anchor.target.target == anchor;
    }
}
