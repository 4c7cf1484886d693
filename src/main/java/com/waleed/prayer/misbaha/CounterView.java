/*
 * Draws the shared Counter's value centred in a filled circle that fits the view's shorter side,
 * with the text size scaled from the circle's radius.
 */
package com.waleed.prayer.misbaha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws the misbaha count in a bead-like circle. Call invalidate() after the count changes. */
public final class CounterView extends View {
    /**
     * Must be set before the view is first drawn, because onDraw reads counter.count.
     */
    public Counter counter;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#2E7D32"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-side keeps the circle inside the view: a 300 by 200 view gives centre
        // (150, 100) and radius 100.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Text height follows the circle: radius 100 gives a text size of 60.
        textPaint.setTextSize(radius * 0.6f);
        String text = String.valueOf(counter.count);
        // Ascent is negative and descent positive, so subtracting their half-sum centres the
        // glyphs on cy: ascent -45 and descent 15 put the baseline at cy + 15.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
