package app.layout;

import androidx.core.view.NestedScrollingParent3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
    /**
     * Always 0.
     */
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    /**
     * Subclasses get a layout built with a null Context and null attributes.
     */
    protected BaseConstraintLayout() {
        super((Context) null, (AttributeSet) null);
    }

}
