/*
 * Measures the children of a widget container through an external measurer and links their
 * horizontal and vertical runs into connected run groups. measureWidgets decides, for each child,
 * which behavior and size to pass on each axis. applyMeasure writes those values into the shared
 * Measurement, calls root.measure, then copies the result back onto the widget; measured sizes
 * also resolve the child's run dimensions. buildGroups rebuilds and applies every run, then
 * collectAnchored and addToGroup collect the groups reachable from the layout's runs into chains,
 * which computeMaxOffset reads to find the largest extent along one axis. applyDimensions then
 * measures the children still unmeasured from whatever run dimensions have been resolved, and root
 * must be set before any measuring call.
 */
package app.layout.solver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import measure.WidgetMeasurer;
import widgets.Anchor;
import widgets.Guideline;
import widgets.Helper;
import widgets.Widget;
import widgets.WidgetContainer;

public final class ConstraintSolver {
    /**
     * One Measurement object reused by every applyMeasure call; each call overwrites its inputs
     * and outputs, so a result must be read before the next call.
     */
    public final Measurement state;
    public final WidgetContainer layout;
    public boolean optimized = true;
    public boolean dirty = true;
    /**
     * Set to the same container as layout; buildGroups reads children and runs through this field
     * and seeds the chain walk through layout.
     */
    public final WidgetContainer container;
    /**
     * Flat list of WidgetRun objects, not RunGroups, rebuilt on each buildGroups call: the
     * container's two runs first, then the children's runs, then guideline and helper runs, then
     * chain runs.
     */
    public final ArrayList groups = new ArrayList();
    /**
     * Measurer that applyMeasure forwards to; it stays null until assigned from outside, and every
     * measuring path goes through it.
     */
    public WidgetMeasurer root = null;
    /**
     * RunGroups filled by collectAnchored; computeMaxOffset reads only each group's firstRun.
     */
    public final ArrayList chains = new ArrayList();

    public ConstraintSolver(WidgetContainer layoutRoot) {
        new ArrayList();
        state = new Measurement();
        layout = layoutRoot;
        container = layoutRoot;
    }

    /**
     * Depth-first fill that puts a run, and every run linked to its start, end or (vertical pass
     * only) baseline node, into one RunGroup. A run that already has a group, or that is one of
     * the layout's own runs, ends the recursion, so each run joins at most one group and cycles
     * terminate. When group is null, a new group is built around this run and appended to
     * nextGroups; otherwise the run joins the group passed in.
     */
    public final void addToGroup(DependencyNode head, int orientation, int position, ArrayList nextGroups, RunGroup group) {
        WidgetRun widget = head.run;
        if (widget.runGroup != null || widget == layout.horizontalRun || widget == layout.verticalRun) {
            return;
        }
        
        if (group == null) {
            group = new RunGroup(widget);
            nextGroups.add(group);
        }
        
        // Marked before the recursive calls, so a link that leads back to this run hits the
        // runGroup check above and returns.
        widget.runGroup = group;
        group.runs.add(widget);
        
        DependencyNode headStart = widget.start;
        // Incoming links come first; only dependencies that are DependencyNodes are followed, and
        // other Dependency kinds are skipped here.
        Iterator iterator = headStart.dependencies.iterator();
        while (iterator.hasNext()) {
            Dependency dep = (Dependency) iterator.next();
            if (dep instanceof DependencyNode) {
                addToGroup((DependencyNode) dep, orientation, 0, nextGroups, group);
            }
        }
        
        DependencyNode headEnd = widget.end;
        iterator = headEnd.dependencies.iterator();
        while (iterator.hasNext()) {
            Dependency dep = (Dependency) iterator.next();
            if (dep instanceof DependencyNode) {
                addToGroup((DependencyNode) dep, orientation, 1, nextGroups, group);
            }
        }
        
        // Baseline links count only in the vertical pass (orientation 1) and only for a
        // VerticalRun, the one run type here with a baseline node.
        if (orientation != 1 || !(widget instanceof VerticalRun)) {
        } else {
            iterator = ((VerticalRun) widget).baseline.dependencies.iterator();
            while (iterator.hasNext()) {
                Dependency dep = (Dependency) iterator.next();
                if (dep instanceof DependencyNode) {
                    addToGroup((DependencyNode) dep, orientation, 2, nextGroups, group);
                }
            }
        }
        
        // Outgoing targets are then followed too, so the group spans links in both directions from
        // each node.
        iterator = headStart.targets.iterator();
        while (iterator.hasNext()) {
            DependencyNode next = (DependencyNode) iterator.next();
            addToGroup(next, orientation, 0, nextGroups, group);
        }
        
        iterator = headEnd.targets.iterator();
        while (iterator.hasNext()) {
            DependencyNode next = (DependencyNode) iterator.next();
            addToGroup(next, orientation, 1, nextGroups, group);
        }
        
        if (orientation != 1 || !(widget instanceof VerticalRun)) {
            return;
        }

        iterator = ((VerticalRun) widget).baseline.targets.iterator();
        while (iterator.hasNext()) {
            DependencyNode next = (DependencyNode) iterator.next();
            try {
                addToGroup(next, orientation, 2, nextGroups, group);
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * First pass over the container's children. It settles every size that needs no constraint
     * solving: it measures the child, resolves both run dimensions and sets measured. Any other
     * child is either skipped or only gets a wrap value on one or both axes, and applyDimensions
     * handles it later.
     */
    public final void measureWidgets(WidgetContainer container) {
        Iterator iterator = container.children.iterator();
        while (iterator.hasNext()) {
            Widget widget = (Widget) iterator.next();
            int p0Width = widget.dimensionBehaviors[0]; // 0 is width
            int p0Height = widget.dimensionBehaviors[1]; // 1 is height
            // A visibility 8 child is marked measured without calling the measurer, so
            // applyDimensions also skips it.
            if (widget.visibility == 8) {
                widget.measured = true;
            } else {
                float horizontalWeight = widget.percentWidth;
                // A percentage below 1 on an axis with behavior 3 switches that axis to
                // matchDefault 2, the mode sized below as percent times container size.
                if (horizontalWeight < 1.0f && p0Width == 3) {
                    widget.matchDefaultWidth = 2;
                }
                float verticalWeight = widget.percentHeight;
                if (verticalWeight < 1.0f && p0Height == 3) {
                    widget.matchDefaultHeight = 2;
                }
                // With a positive ratio, matchDefault 3 goes to a behavior 3 axis whose other axis
                // has behavior 1 or 2. When both axes are 3, each takes 3 only if its default is
                // still 0.
                if (widget.dimensionRatio > 0.0f) {
                    if (p0Width == 3 && (p0Height == 2 || p0Height == 1)) {
                        widget.matchDefaultWidth = 3;
                    } else if (p0Height == 3 && (p0Width == 2 || p0Width == 1)) {
                        widget.matchDefaultHeight = 3;
                    } else if (p0Width == 3 && p0Height == 3) {
                        if (widget.matchDefaultWidth == 0) {
                            widget.matchDefaultWidth = 3;
                        }
                        if (widget.matchDefaultHeight == 0) {
                            widget.matchDefaultHeight = 3;
                        }
                    }
                }
                
                int widthWrapContent = p0Width;
                int heightWrapContent = p0Height;
                // Behavior 3 with matchDefault 1 is measured as behavior 2 on that axis when
                // either of its two side anchors has no target.
                if (p0Width == 3 && widget.matchDefaultWidth == 1) {
                    if (widget.leftAnchor.target == null || widget.rightAnchor.target == null) {
                        widthWrapContent = 2;
                    }
                }
                if (p0Height == 3 && widget.matchDefaultHeight == 1) {
                    if (widget.topAnchor.target == null || widget.bottomAnchor.target == null) {
                        heightWrapContent = 2;
                    }
                }
                
                // The runs get the adjusted behaviors and match types before any measuring, so the
                // run logic sees the same values used here.
                widget.horizontalRun.dimensionBehavior = widthWrapContent;
                widget.horizontalRun.matchConstraintsType = widget.matchDefaultWidth;
                widget.verticalRun.dimensionBehavior = heightWrapContent;
                widget.verticalRun.matchConstraintsType = widget.matchDefaultHeight;
                
                // True when either axis has a behavior outside 1, 2 and 4. For example, width 1
                // and height 2 give false and are measured at once, while width 3 and height 1
                // give true.
                boolean canResize = (widthWrapContent != 4 && widthWrapContent != 1 && widthWrapContent != 2) || 
                                    (heightWrapContent != 4 && heightWrapContent != 1 && heightWrapContent != 2);
                
                if (!canResize) {
                    int measureWidth;
                    // Behavior 4 is sized as the container's width minus both margins and then
                    // passed as behavior 1; a container width of 400 with margins 16 and 8 gives
                    // 376.
                    if (p0Width == 4) {
                        measureWidth = container.getWidth() - widget.leftAnchor.margin - widget.rightAnchor.margin;
                        widthWrapContent = 1;
                    } else {
                        measureWidth = widget.getWidth();
                    }
                    
                    int measureHeight;
                    if (p0Height == 4) {
                        measureHeight = container.getHeight() - widget.topAnchor.margin - widget.bottomAnchor.margin;
                        heightWrapContent = 1;
                    } else {
                        measureHeight = widget.getHeight();
                    }
                    
                    applyMeasure(widthWrapContent, measureWidth, heightWrapContent, measureHeight, widget);
                    widget.horizontalRun.dimension.resolve(widget.getWidth());
                    widget.verticalRun.dimension.resolve(widget.getHeight());
                    widget.measured = true;
                } else {
                    int[] containerBehaviors = container.dimensionBehaviors;
                    Anchor[] anchors = widget.anchors;
                    if (widthWrapContent == 3 && (heightWrapContent == 2 || heightWrapContent == 1)) {
                        int newWidth;
                        int newHeight;
                        
                        // Ratio mode: when height is behavior 2, one unconstrained measure
                        // supplies the height first. Width is then height times ratio, rounded by
                        // adding 0.5 and truncating; height 50 and ratio 1.5 give 75.
                        if (widget.matchDefaultWidth == 3) {
                            if (heightWrapContent == 2) {
                                applyMeasure(2, 0, 2, 0, widget);
                            }
                            int height = widget.getHeight();
                            newWidth = (int) (height * widget.dimensionRatio + 0.5f);
                            newHeight = height;
                            widthWrapContent = 1;
                            heightWrapContent = 1;
                        } else if (widget.matchDefaultWidth == 1) {
                            applyMeasure(2, 0, heightWrapContent, 0, widget);
                            widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                            continue;
                        } else if (widget.matchDefaultWidth == 2) {
                            // Percent width is taken only when the container's width behavior is 1
                            // or 4; otherwise the child is skipped. Weight 0.5 with a container
                            // width of 301 gives 150.5 + 0.5, which truncates to 151.
                            int containerWidthBehavior = containerBehaviors[0]; // 0 is width
                            if (containerWidthBehavior != 1 && containerWidthBehavior != 4) {
                                continue;
                            }
                            newWidth = (int) (horizontalWeight * container.getWidth() + 0.5f);
                            newHeight = widget.getHeight();
                            widthWrapContent = 1;
                        } else if (anchors[0].target != null && anchors[1].target != null) {
                            continue;
                        } else {
                            // Otherwise the width falls back to an unconstrained behavior 2
                            // measure with zero sizes.
                            newWidth = 0;
                            newHeight = 0;
                            widthWrapContent = 2;
                        }
                        
                        applyMeasure(widthWrapContent, newWidth, heightWrapContent, newHeight, widget);
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                        continue;
                    }
                    
                    // Same choices with the axes swapped, for a behavior 3 height against a width
                    // of behavior 1 or 2.
                    if (heightWrapContent == 3 && (widthWrapContent == 2 || widthWrapContent == 1)) {
                        int measureWidth;
                        int measureHeight;
                        if (widget.matchDefaultHeight == 3) {
                            if (widthWrapContent == 2) {
                                applyMeasure(2, 0, 2, 0, widget);
                            }
                            measureWidth = widget.getWidth();
                            float weight = widget.dimensionRatio;
                            // A ratio side of -1 inverts the ratio. Width 120 and ratio 2 give
                            // height 60 on side -1; any other side gives 240.
                            if (widget.dimensionRatioSide == -1) {
                                weight = 1.0f / weight;
                            }
                            measureHeight = (int) (measureWidth * weight + 0.5f);
                            widthWrapContent = 1;
                            heightWrapContent = 1;
                        } else if (widget.matchDefaultHeight == 1) {
                            applyMeasure(widthWrapContent, 0, 2, 0, widget);
                            widget.verticalRun.dimension.wrapValue = widget.getHeight();
                            continue;
                        } else if (widget.matchDefaultHeight == 2) {
                            // As on the width axis, percent height needs a container height
                            // behavior of 1 or 4.
                            int containerHeightBehavior = containerBehaviors[1];
                            if (containerHeightBehavior != 1 && containerHeightBehavior != 4) {
                                continue;
                            }
                            measureWidth = widget.getWidth();
                            measureHeight = (int) (verticalWeight * container.getHeight() + 0.5f);
                            heightWrapContent = 1;
                        } else if (anchors[2].target != null && anchors[3].target != null) {
                            continue;
                        } else {
                            measureWidth = 0;
                            measureHeight = 0;
                            heightWrapContent = 2;
                        }
                        
                        applyMeasure(widthWrapContent, measureWidth, heightWrapContent, measureHeight, widget);
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                        continue;
                    }
                    
                    // Both axes behavior 3: if either matchDefault is 1, both wrap values are
                    // recorded without resolving. Only when both axes use percent and the
                    // container has behavior 1 on both axes is the child measured fixed from both
                    // percentages; any other combination is left unmeasured.
                    if (widthWrapContent == 3 && heightWrapContent == 3) {
                        if (widget.matchDefaultWidth == 1 || widget.matchDefaultHeight == 1) {
                            applyMeasure(2, 0, 2, 0, widget);
                            widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                            widget.verticalRun.dimension.wrapValue = widget.getHeight();
                            continue;
                        }
                        
                        if (widget.matchDefaultHeight == 2 && widget.matchDefaultWidth == 2 && containerBehaviors[0] == 1 && containerBehaviors[1] == 1) {
                            int measureWidth = (int) (horizontalWeight * container.getWidth() + 0.5f);
                            int measureHeight = (int) (verticalWeight * container.getHeight() + 0.5f);
                            applyMeasure(1, measureWidth, 1, measureHeight, widget);
                            widget.horizontalRun.dimension.resolve(widget.getWidth());
                            widget.verticalRun.dimension.resolve(widget.getHeight());
                            widget.measured = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds groups from the container's children, clears every run and applies all runs except
     * the container's own, then regroups the layout's reachable runs into chains and sets
     * optimized to false.
     */
    public final void buildGroups() {
        ArrayList list = groups;
        list.clear();
        container.horizontalRun.clear();
        container.verticalRun.clear();
        list.add(container.horizontalRun);
        list.add(container.verticalRun);
        
        HashSet set = null;
        Iterator iterator = container.children.iterator();
        while (iterator.hasNext()) {
            Widget widget = (Widget) iterator.next();
            WidgetRun group;
            // A guideline adds only its GuidelineRun; its horizontal and vertical runs are not put
            // in the list.
            if (widget instanceof Guideline) {
                group = new GuidelineRun((Guideline) widget);
            } else {
                // A chained widget adds its ChainRun instead of the plain run. The ChainRun is
                // created once and cached on the widget, and it is gathered in a set so each
                // ChainRun object is added once.
                if (widget.isInHorizontalChain()) {
                    if (widget.horizontalChainRun == null) {
                        widget.horizontalChainRun = new ChainRun(widget, 0);
                    }
                    if (set == null) {
                        set = new HashSet();
                    }
                    set.add(widget.horizontalChainRun);
                } else {
                    list.add(widget.horizontalRun);
                }
                
                if (widget.isInVerticalChain()) {
                    if (widget.verticalChainRun == null) {
                        widget.verticalChainRun = new ChainRun(widget, 1);
                    }
                    if (set == null) {
                        set = new HashSet();
                    }
                    set.add(widget.verticalChainRun);
                } else {
                    list.add(widget.verticalRun);
                }
                
                if (widget instanceof Helper) {
                    group = new HelperRun(widget);
                } else {
                    // A plain widget adds only its two runs, or their chain runs, and no extra
                    // run.
                    continue;
                }
            }
            list.add(group);
        }
        if (set != null) {
            // Chain runs go last, and because a HashSet is used their order among themselves is
            // unspecified.
            list.addAll(set);
        }
        
        // Every run is cleared in its own loop before any apply runs, so no run is cleared after
        // another run's apply.
        iterator = list.iterator();
        while (iterator.hasNext()) {
            ((WidgetRun) iterator.next()).clear();
        }
        iterator = list.iterator();
        while (iterator.hasNext()) {
            WidgetRun group = (WidgetRun) iterator.next();
            // The container's runs are cleared above but never applied.
            if (group.widget != container) {
                group.apply();
            }
        }
        
        ArrayList chainList = chains;
        chainList.clear();
        collectAnchored(layout.horizontalRun, 0, chainList);
        collectAnchored(layout.verticalRun, 1, chainList);
        optimized = false;
    }

    /**
     * Returns the largest end offset along one axis, taken over the chain groups whose first run
     * matches the orientation: a ChainRun by its orientation, otherwise a HorizontalRun for 0 and
     * a VerticalRun for any other value. The case depends on whether the first run's start and end
     * link to the container's start and end. The running maximum starts at 0, so the result is
     * never negative.
     */
    public final int computeMaxOffset(WidgetContainer container, int orientation) {
        long start = 0;
        ArrayList chains = this.chains;
        int size = chains.size();
        for (int i = 0; i < size; i++) {
            WidgetRun startWidget = ((RunGroup) chains.get(i)).firstRun;
            long end;
            if (startWidget instanceof ChainRun) {
                if (((ChainRun) startWidget).orientation != orientation) continue;
            } else if (orientation == 0) {
                if (!(startWidget instanceof HorizontalRun)) continue;
            } else {
                if (!(startWidget instanceof VerticalRun)) continue;
            }

            DependencyNode targetStart = (orientation == 0 ? container.horizontalRun : container.verticalRun).start;
            DependencyNode targetEnd = (orientation == 0 ? container.horizontalRun : container.verticalRun).end;

            boolean containsStart = startWidget.start.targets.contains(targetStart);
            boolean containsEnd = startWidget.end.targets.contains(targetEnd);
            long widgetSize = startWidget.getWrapDimension();
            float bias;

            // Linked on both sides: the free space on each side is spread by the bias. Bias 0.5,
            // distance 100, endDistance 100 and size 50 give totalSize 400 and total 200 + 50 +
            // 200 = 450. A bias of 0 or below gives totalSize 0, so total is just the size.
            if (containsStart && containsEnd) {
                long startOffset = RunGroup.traverseStart(startWidget.start, 0L);
                long endOffset = RunGroup.traverseEnd(startWidget.end, 0L);
                long distance = startOffset - widgetSize;
                int endMargin = startWidget.end.margin;
                // The end margin is added to distance only when distance is at least the negated
                // end margin.
                if (distance >= -endMargin) {
                    distance += (long) endMargin;
                }
                long startMargin = startWidget.start.margin;
                long endDistance = -endOffset - widgetSize - startMargin;
                // Likewise the start margin is taken off endDistance only when endDistance is at
                // least that margin.
                if (endDistance >= startMargin) {
                    endDistance -= startMargin;
                }

                Widget owner = startWidget.widget;
                if (orientation == 0) {
                    bias = owner.horizontalBias;
                } else if (orientation == 1) {
                    bias = owner.verticalBias;
                } else {
                    bias = -1.0f;
                }

                float totalSize = bias > 0.0f ? (long) (distance / (1.0f - bias) + endDistance / bias) : 0L;
                long total = (long) (totalSize * bias + 0.5f) + widgetSize + (long) ((1.0f - bias) * totalSize + 0.5f);
                end = startWidget.start.margin + total - startWidget.end.margin;
            } else if (containsStart) {
                long startOffset = RunGroup.traverseStart(startWidget.start, startWidget.start.margin);
                long endBound = startWidget.start.margin + widgetSize;
                end = (startOffset >= endBound ? startOffset : endBound);
            } else if (containsEnd) {
                // Linked at the end only: the larger of the negated end traversal and the size
                // minus the end margin.
                long endOffset = -RunGroup.traverseEnd(startWidget.end, startWidget.end.margin);
                long startBound = -startWidget.end.margin + widgetSize;
                end = (endOffset >= startBound ? endOffset : startBound);
            } else {
                // Not linked to the container: the wrap size plus the start margin minus the end
                // margin.
                end = startWidget.getWrapDimension() + startWidget.start.margin - startWidget.end.margin;
            }

            // Despite its name, start keeps the running maximum of every end computed so far.
            if (!(start > end)) {
                start = end;
            }
        }
        return (int) start;
    }

    /**
     * Seeds addToGroup from each dependency of the given run's start and end, and of its baseline
     * when type is 1. Null is passed as the group, so each seed that is not yet grouped starts a
     * new RunGroup appended to anchored. A dependency that is itself a WidgetRun is entered
     * through its matching start or end node.
     */
    public final void collectAnchored(WidgetRun node, int type, ArrayList anchored) {
        DependencyNode startStart = node.start;
        Iterator iterator = startStart.dependencies.iterator();
        while (iterator.hasNext()) {
            Dependency dep = (Dependency) iterator.next();
            if (dep instanceof DependencyNode) {
                addToGroup((DependencyNode) dep, type, 0, anchored, null);
            } else if (dep instanceof WidgetRun) {
                DependencyNode startHead = ((WidgetRun) dep).start;
                addToGroup(startHead, type, 0, anchored, null);
            }
        }
        
        DependencyNode endStart = node.end;
        iterator = endStart.dependencies.iterator();
        while (iterator.hasNext()) {
            Dependency dep = (Dependency) iterator.next();
            if (dep instanceof DependencyNode) {
                addToGroup((DependencyNode) dep, type, 1, anchored, null);
            } else if (dep instanceof WidgetRun) {
                DependencyNode endHead = ((WidgetRun) dep).end;
                addToGroup(endHead, type, 1, anchored, null);
            }
        }
        
        if (type != 1) {
            return;
        }

        // When type is 1, node must be a VerticalRun, or this cast throws.
        iterator = ((VerticalRun) node).baseline.dependencies.iterator();
        while (iterator.hasNext()) {
            Dependency dep = (Dependency) iterator.next();
            if (dep instanceof DependencyNode) {
                addToGroup((DependencyNode) dep, type, 2, anchored, null);
            }
        }
    }

    /**
     * Parameters come in pairs per axis: hMeasure and wValue are the horizontal behavior and
     * width, vMeasure and hValue the vertical behavior and height. The widget receives the
     * measured width, height, baseline flag and baseline distance.
     */
    public final void applyMeasure(int hMeasure, int wValue, int vMeasure, int hValue, Widget widget) {
        Measurement measure = this.state;
        measure.horizontalBehavior = hMeasure;
        measure.verticalBehavior = vMeasure;
        measure.horizontalDimension = wValue;
        measure.verticalDimension = hValue;
        this.root.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);
    }

    /**
     * Second pass over the children that measureWidgets left unmeasured, using whatever run
     * dimensions the solver has resolved. If neither axis is resolved, or the unresolved axis does
     * not wrap, the child stays unmeasured.
     */
    public final void applyDimensions() {
        Iterator iterator = layout.children.iterator();
        while (iterator.hasNext()) {
            Widget widget = (Widget) iterator.next();
            if (widget.measured) continue;
            
            int widthConstraint = 0;
            int heightConstraint = 0;
            
            int p0Width = widget.dimensionBehaviors[0]; // 0 is width
            int p0Height = widget.dimensionBehaviors[1]; // 1 is height
            int rWidth = widget.matchDefaultWidth;
            int sHeight = widget.matchDefaultHeight;
            
            // An axis counts as wrapping when its behavior is 2, or behavior 3 with matchDefault
            // 1.
            if (p0Width == 2 || (p0Width == 3 && rWidth == 1)) {
                widthConstraint = 1;
            }
            if (p0Height == 2 || (p0Height == 3 && sHeight == 1)) {
                heightConstraint = 1;
            }
            
            DependencyNode hStart = widget.horizontalRun.dimension;
            boolean hFixed = hStart.resolved;
            DependencyNode vStart = widget.verticalRun.dimension;
            boolean vFixed = vStart.resolved;
            
            // Both dimensions resolved: measured fixed on both axes and done.
            if (hFixed && vFixed) {
                applyMeasure(1, hStart.value, 1, vStart.value, widget);
                widget.measured = true;
            } else {
                // Width resolved and height wrapping: measured with a fixed width and a wrapped
                // height. A behavior 3 height only records its wrap value and the child stays
                // unmeasured; any other height is resolved and the child is marked measured.
                if (hFixed && heightConstraint != 0) {
                    applyMeasure(1, hStart.value, 2, vStart.value, widget);
                    int height = widget.getHeight();
                    if (p0Height == 3) {
                        widget.verticalRun.dimension.wrapValue = height;
                    } else {
                        widget.verticalRun.dimension.resolve(height);
                        widget.measured = true;
                    }
                } else if (vFixed && widthConstraint != 0) {
                    applyMeasure(2, hStart.value, 1, vStart.value, widget);
                    int width = widget.getWidth();
                    if (p0Width == 3) {
                        widget.horizontalRun.dimension.wrapValue = width;
                    } else {
                        widget.horizontalRun.dimension.resolve(width);
                        widget.measured = true;
                    }
                }
            }
            
            // The baseline is resolved only for children measured in this pass that have a
            // baseline dimension; children skipped above are not visited.
            if (widget.measured && widget.verticalRun.baselineDimension != null) {
                widget.verticalRun.baselineDimension.resolve(widget.baselineDistance);
            }
        }
    }
}
