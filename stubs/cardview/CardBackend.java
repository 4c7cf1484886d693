// Stand-in for androidx.cardview's package-private CardViewImpl: how a card draws its background,
// shadow and padding.
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;

import tasks.CardDelegate;

public interface CardBackend {
    void initStatic();

    void initialize(CardDelegate delegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    void updatePreventCornerOverlap(CardDelegate delegate);

    float getRadius(CardDelegate delegate);

    float getMaxWidth(CardDelegate delegate);

    float getMinWidth(CardDelegate delegate);

    float getMaxElevation(CardDelegate delegate);

    float getElevation(CardDelegate delegate);

    void setMaxElevation(CardDelegate delegate, float maxElevation);

    ColorStateList getBackgroundColor(CardDelegate delegate);

    void setBackgroundColor(CardDelegate delegate, ColorStateList colorStateList);

    void prepare(CardDelegate delegate);

    void setElevation(CardDelegate delegate, float elevation);

    void setRadius(CardDelegate delegate, float radius);
}
