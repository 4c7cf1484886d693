/*
 * Provides one class that takes several roles, picked by the constructor used and recorded in
 * kind. As a card backend, initialize builds a ShadowRoundRectDrawable and stores it in the
 * delegate's background. Every other card method reads or changes that drawable, and the methods
 * that change size recompute the card's padding and minimum size through updatePadding. As a
 * TemporalQuery, queryFrom uses kind to choose which date-time value to pull from an accessor.
 * Static helpers build a line Path, match a package's single signing certificate against
 * candidates, and delete text around a collapsed cursor only when emoji spans are involved.
 */
package app.cardview.internal;

import cardview.CardBackend;
import cardview.ShadowRoundRectDrawable;

import java.time.ZoneOffset;
import java.time.LocalTime;
import java.time.ZoneId;

import androidx.core.provider.FontsContractCompat.FontInfo;

import res.Styleables;

import com.google.android.material.shape.AbsoluteCornerSize;
import shape.RoundRectHelper;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.resources.MaterialResources;

import state.StateCallback;

import tasks.CardDelegate;

import java.time.temporal.TemporalUnit;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;

import typeface.FontStyleReader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import androidx.cardview.widget.CardView;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiSpan;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.Serializable;

/**
 * queryFrom branches on kind, while the card-backend methods never read it and rely only on the
 * drawable held in the delegate's background.
 */
public class CardViewDelegateImpl implements StateCallback, TemporalQuery, FontStyleReader, CardBackend {
    /**
     * Process-wide singleton, null until init first succeeds, then set once under the class lock.
     */
    public static CardViewDelegateImpl instance;
    /**
     * Role tag set by each constructor: 0 for the Context form, 13 for the style form, 16 for the
     * RecyclerView form, 18 for the swipe form, and whatever the boolean form receives.
     */
    public int kind;

    /**
     * Passes 19 through and turns any other value into 10, so queryFrom on such an instance
     * reaches the default LocalTime branch; for example, 4 becomes 10.
     */
    public CardViewDelegateImpl(int i) {
        this(false, i == 19 ? 19 : 10);
    }

    /**
     * Rejects a null context before locking, then checks instance again inside the lock, so
     * GoogleCertificates.init and construction run only for the call that finds instance null;
     * later calls do nothing.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        synchronized (CardViewDelegateImpl.class) {
            if (instance == null) {
                GoogleCertificates.init(context);
                instance = new CardViewDelegateImpl(context);
            }
        }
    }

    /**
     * Sets kind to 0, so queryFrom falls to its default time-of-day branch.
     */
    public CardViewDelegateImpl(Context context) {
        kind = 0;
        context.getApplicationContext();
    }

    /**
     * Reads a style resource into insets, colors, stroke width and shape, then builds an instance
     * from them; a styleResId of 0 fails the precondition before any attribute is read, and absent
     * dimension attributes default to 0.
     */
    public static CardViewDelegateImpl createFromStyle(Context context, int i) {
        Preconditions.checkArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        // Indexes follow the Styleables.CALENDAR_ITEM array: 0 is left, 2 is top, 1 is right and 3
        // is bottom, so the read order differs from the Rect argument order.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.CALENDAR_ITEM);
        int left = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int top = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int right = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int bottom = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        ColorStateList fillColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
        int strokeWidth = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        int shapeResId = obtainStyledAttributes.getResourceId(5, 0);
        int overlayResId = obtainStyledAttributes.getResourceId(6, 0);
        AbsoluteCornerSize cornerSize = new AbsoluteCornerSize(0);
        // Both resource ids default to 0 when their attribute is absent and are passed as read.
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder(context, shapeResId, overlayResId);
        ShapeAppearanceModel shapeModel = builder.build();
        // Recycling has to follow the last read, because a recycled TypedArray must not be used
        // again.
        obtainStyledAttributes.recycle();
        return new CardViewDelegateImpl(fillColor, textColor, strokeColor, strokeWidth, shapeModel, rect);
    }

    /**
     * Sets kind to 13 and requires every inset of rect to be non-negative, throwing
     * IllegalArgumentException on the first negative one.
     */
    public CardViewDelegateImpl(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int i, ShapeAppearanceModel shapeModel, Rect rect) {
        kind = 13;
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
    }

    public CardViewDelegateImpl(RecyclerView recyclerView) {
        kind = 16;
    }

    /**
     * The only constructor that stores a caller-chosen kind unchanged, so it alone can select the
     * 4, 6, 7 or 8 branches of queryFrom.
     */
    public CardViewDelegateImpl(boolean z, int i) {
        kind = i;
        switch (i) {
            case 19:
                new RectF();
                return;
            default:
                return;
        }
    }

    /**
     * Chooses the query by kind, and unsupported fields give null instead of an exception.
     */
    @Override
    public Object queryFrom(TemporalAccessor accessor) {
        switch (kind) {
            case 4:
                ZoneId zone = accessor.query(TemporalQueries.zoneId());
                // A ZoneOffset is also a ZoneId, so this check drops fixed offsets: an accessor
                // holding +02:00 yields null, while one holding a region id returns that region.
                if (zone == null || (zone instanceof ZoneOffset)) {
                    return null;
                }
                return zone;
            case 6:
                // Hands this same query object back to the accessor; an answer that is neither
                // null nor a ZoneId throws ClassCastException at the cast, and kind 7 does the
                // same with TemporalUnit.
                return (ZoneId) accessor.query(this);
            case 7:
                return (TemporalUnit) accessor.query(this);
            case 8:
                // The offset in seconds becomes a ZoneOffset, so 3600 gives +01:00; ofTotalSeconds
                // throws for values beyond plus or minus 18 hours.
                ChronoField offsetField = ChronoField.OFFSET_SECONDS;
                if (accessor.isSupported(offsetField)) {
                    return ZoneOffset.ofTotalSeconds(accessor.get(offsetField));
                }
                return null;
            default:
                // Nano-of-day maps straight to a LocalTime; for example, 3_600_000_000_000
                // nanoseconds gives 01:00.
                ChronoField nanoField = ChronoField.NANO_OF_DAY;
                if (accessor.isSupported(nanoField)) {
                    return LocalTime.ofNanoOfDay(accessor.getLong(nanoField));
                }
                return null;
        }
    }

    /**
     * Sets kind to 18 and configures the behavior so alpha starts changing at 10% of the swipe
     * distance and finishes at 60%, with swipe direction 0 passed as is.
     */
    public CardViewDelegateImpl(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 18;
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * The helper is assigned to a static field, so it affects every ShadowRoundRectDrawable that
     * reads it, not only those this backend creates.
     */
    @Override
    public void initStatic() {
        ShadowRoundRectDrawable.roundRectHelper = new RoundRectHelper(18);
    }

    /**
     * Every other card method casts delegate.background to ShadowRoundRectDrawable, so this call
     * must come first; it stores the new drawable, installs it as the card background, and then
     * sizes the card.
     */
    @Override
    public void initialize(CardDelegate delegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        ShadowRoundRectDrawable drawable = new ShadowRoundRectDrawable(context.getResources(), colorStateList, radius, elevation, maxElevation);
        CardView cardView = (CardView) delegate.cardView;
        // Copies the card's preventCornerOverlap setting into the new drawable, and invalidateSelf
        // then asks for a redraw using it.
        drawable.addPaddingForCorners = cardView.getPreventCornerOverlap();
        drawable.invalidateSelf();
        delegate.background = drawable;
        cardView.setBackgroundDrawable(drawable);
        // Runs only after background is set, because updatePadding reads the drawable back from
        // the delegate.
        updatePadding(delegate);
    }

    /**
     * Raises the card's minimum width and height to what the shadow and corners need without
     * lowering a larger existing minimum, then passes the drawable's padding on as shadow padding;
     * fractional sizes round up, so 40.2 becomes 41.
     */
    public void updatePadding(CardDelegate delegate) {
        Rect rect = new Rect();
        ((ShadowRoundRectDrawable) delegate.background).getPadding(rect);
        int width = (int) Math.ceil((double) getMinWidth(delegate));
        // The height uses getMaxWidth, whose shadow terms are scaled by 1.5, so for the same
        // drawable it is never below the width result.
        int height = (int) Math.ceil((double) getMaxWidth(delegate));
        CardView cardView = (CardView) delegate.cardView;
        if (width > cardView.getMinimumWidth()) {
            cardView.setMinimumWidth(width);
        }
        if (height > cardView.getMinimumHeight()) {
            cardView.setMinimumHeight(height);
        }
        delegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Re-reads preventCornerOverlap into the drawable and recomputes padding, so changing the
     * setting affects both drawing and minimum size.
     */
    @Override
    public void updatePreventCornerOverlap(CardDelegate delegate) {
        ShadowRoundRectDrawable drawable = (ShadowRoundRectDrawable) delegate.background;
        drawable.addPaddingForCorners = ((CardView) delegate.cardView).getPreventCornerOverlap();
        drawable.invalidateSelf();
        updatePadding(delegate);
    }

    @Override
    public float getRadius(CardDelegate delegate) {
        return ((ShadowRoundRectDrawable) delegate.background).cornerRadius;
    }

    /**
     * Expects a FontInfo, and any other object throws ClassCastException; isItalic below reads the
     * same type.
     */
    @Override
    public int getWeight(Object o) {
        return ((FontInfo) o).getWeight();
    }

    @Override
    public boolean isItalic(Object o) {
        return ((FontInfo) o).isItalic();
    }

    /**
     * Doubles the larger of the max shadow and the inset plus radius plus 0.75 times the shadow,
     * then adds twice the inset plus 1.5 times the shadow; with shadow 4, radius 8 and inset 1
     * this gives max(4, 12) * 2 = 24 plus 7 * 2 = 14, a total of 38.
     */
    @Override
    public float getMaxWidth(CardDelegate delegate) {
        ShadowRoundRectDrawable drawable = (ShadowRoundRectDrawable) delegate.background;
        float maxShadow = drawable.rawMaxShadowSize;
        float radius = drawable.cornerRadius;
        float inset = drawable.insetShadow;
        float max = Math.max(maxShadow, (inset + radius) + ((maxShadow * 1.5f) / 2.0f)) * 2.0f;
        return max + ((maxShadow * 1.5f) + inset) * 2.0f;
    }

    /**
     * Uses the same form as getMaxWidth without the 1.5 factor; with shadow 4, radius 8 and inset
     * 1 this gives max(4, 11) * 2 = 22 plus 5 * 2 = 10, a total of 32.
     */
    @Override
    public float getMinWidth(CardDelegate delegate) {
        ShadowRoundRectDrawable drawable = (ShadowRoundRectDrawable) delegate.background;
        float maxShadow = drawable.rawMaxShadowSize;
        float radius = drawable.cornerRadius;
        float inset = drawable.insetShadow;
        float max = Math.max(maxShadow, (inset + radius) + (maxShadow / 2.0f)) * 2.0f;
        return max + (maxShadow + inset) * 2.0f;
    }

    @Override
    public void release() {
    }

    /**
     * Both elevation getters return the raw shadow sizes last set on the drawable.
     */
    @Override
    public float getMaxElevation(CardDelegate delegate) {
        return ((ShadowRoundRectDrawable) delegate.background).rawMaxShadowSize;
    }

    @Override
    public float getElevation(CardDelegate delegate) {
        return ((ShadowRoundRectDrawable) delegate.background).rawShadowSize;
    }

    @Override
    public void onSave(int i, Serializable serializable) {
    }

    /**
     * Keeps the current shadow size and changes only the maximum, then recomputes padding, because
     * both size formulas read rawMaxShadowSize.
     */
    @Override
    public void setMaxElevation(CardDelegate delegate, float maxElevation) {
        ShadowRoundRectDrawable drawable = (ShadowRoundRectDrawable) delegate.background;
        drawable.setShadowSize(drawable.rawShadowSize, maxElevation);
        updatePadding(delegate);
    }

    @Override
    public ColorStateList getBackgroundColor(CardDelegate delegate) {
        return ((ShadowRoundRectDrawable) delegate.background).backgroundColor;
    }

    /**
     * A null list becomes a single color value of 0, and the paint then takes the list's color for
     * the drawable's current state, falling back to the list's default.
     */
    @Override
    public void setBackgroundColor(CardDelegate delegate, ColorStateList colorStateList) {
        ShadowRoundRectDrawable drawable = (ShadowRoundRectDrawable) delegate.background;
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(0);
        }
        drawable.backgroundColor = colorStateList;
        int colorForState = colorStateList.getColorForState(drawable.getState(), drawable.backgroundColor.getDefaultColor());
        drawable.paint.setColor(colorForState);
        drawable.invalidateSelf();
    }

    @Override
    public void prepare(CardDelegate delegate) {
    }

    /**
     * Changes only the current shadow size; no padding pass follows, and neither size formula
     * reads rawShadowSize.
     */
    @Override
    public void setElevation(CardDelegate delegate, float elevation) {
        ShadowRoundRectDrawable drawable = (ShadowRoundRectDrawable) delegate.background;
        drawable.setShadowSize(elevation, drawable.rawMaxShadowSize);
    }

    /**
     * Rejects negative radii and rounds the rest to the nearest whole pixel, so 7.6 becomes 8 and
     * 7.4 becomes 7; NaN passes the check and becomes 0. The drawable is marked dirty and
     * invalidated only when the rounded value changes, while padding is recomputed every time.
     */
    @Override
    public void setRadius(CardDelegate delegate, float radius) {
        ShadowRoundRectDrawable drawable = (ShadowRoundRectDrawable) delegate.background;
        if (!(radius < 0.0f)) {
            float rounded = (float) ((int) (radius + 0.5f));
            if (drawable.cornerRadius != rounded) {
                drawable.cornerRadius = rounded;
                drawable.dirty = true;
                drawable.invalidateSelf();
            }
            updatePadding(delegate);
            return;
        }
        throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
    }

    public void reset() {
    }

    /**
     * Builds a single straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures field; an unknown
     * package throws NameNotFoundException.
     */
    public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Returns the first candidate equal to the package's only signing certificate, or null when
     * there are no signatures, more than one, or no match; candidates are checked in order, so the
     * earliest duplicate wins.
     */
    public static SignatureData matchSignature(PackageInfo packageInfo, SignatureData... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        // An empty array also takes this branch and returns null.
        if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        // Wraps the raw certificate bytes so each candidate can be compared to them with equals.
        ByteSignature signature = new ByteSignature(packageInfo.signatures[0].toByteArray());
        int i = 0;
        while (i < candidates.length) {
            if (candidates[i].equals(signature)) {
                return candidates[i];
            }
            i++;
        }
        return null;
    }

    /**
     * Deletes around a collapsed cursor only when an EmojiSpan overlaps the range, widening it to
     * cover each span whole. It returns false and changes nothing on null arguments, negative
     * lengths, a missing or non-empty selection, an unpaired surrogate in code-point mode, or no
     * span in range.
     */
    public static boolean deleteTextAround(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        int end;
        if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        if (inCodePoints) {
            // Step back by code points; -1 marks an unpaired surrogate.
            int max = Math.max(beforeLength, 0);
            int length = editable.length();
            if (selectionStart < 0 || length < selectionStart || max < 0) {
                selectionStart = -1;
            } else {
                // Walking backwards, a low surrogate comes first and waits for its high surrogate,
                // and the pair counts as one code point: with the cursor at 3 after "a" and an
                // emoji pair, beforeLength 1 steps over both chars to 1.
                boolean lowSurrogateSeen = false;
                while (max != 0) {
                    selectionStart--;
                    // Running past the start clamps to 0 when whole code points were consumed, but
                    // fails with -1 in the middle of a pair.
                    if (selectionStart < 0) {
                        selectionStart = lowSurrogateSeen ? -1 : 0;
                        break;
                    }
                    char charAt = editable.charAt(selectionStart);
                    if (lowSurrogateSeen) {
                        if (!Character.isHighSurrogate(charAt)) {
                            selectionStart = -1;
                            break;
                        }
                        max--;
                        lowSurrogateSeen = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        max--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        selectionStart = -1;
                        break;
                    } else {
                        lowSurrogateSeen = true;
                    }
                }
            }
            // Step forward by code points; -1 marks an unpaired surrogate.
            int max2 = Math.max(afterLength, 0);
            int length2 = editable.length();
            if (selectionEnd < 0 || length2 < selectionEnd || max2 < 0) {
                end = -1;
            } else {
                // Walking forwards, a high surrogate needs the next char to be its low surrogate;
                // reaching the end mid-pair fails, and otherwise the walk simply stops at the end.
                boolean highSurrogateSeen = false;
                while (max2 != 0) {
                    if (selectionEnd >= length2) {
                        if (highSurrogateSeen) {
                            selectionEnd = -1;
                        }
                        break;
                    }
                    char charAt2 = editable.charAt(selectionEnd);
                    if (highSurrogateSeen) {
                        if (!Character.isLowSurrogate(charAt2)) {
                            selectionEnd = -1;
                            break;
                        }
                        max2--;
                        selectionEnd++;
                        highSurrogateSeen = false;
                    } else if (!Character.isSurrogate(charAt2)) {
                        max2--;
                        selectionEnd++;
                    } else if (Character.isLowSurrogate(charAt2)) {
                        selectionEnd = -1;
                        break;
                    } else {
                        highSurrogateSeen = true;
                        selectionEnd++;
                    }
                }
                end = selectionEnd;
            }
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // In char mode the range is only clamped to the text: cursor 5 with beforeLength 10
            // and afterLength 2 in 6 chars gives 0 to 6.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Only spans overlapping the range count; with none, nothing is deleted.
        EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // Each span widens the range so no emoji is cut in half: a range of 4 to 6 with a span at
        // 3 to 7 deletes 3 to 7.
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            selectionStart = Math.min(spanStart, selectionStart);
            end = Math.max(spanEnd, end);
        }
        // Clamps to the text bounds once more before deleting.
        int max3 = Math.max(selectionStart, 0);
        int min = Math.min(end, editable.length());
        // The batch edit makes the input connection see the deletion as a single change.
        inputConnection.beginBatchEdit();
        editable.delete(max3, min);
        inputConnection.endBatchEdit();
        return true;
    }
}
