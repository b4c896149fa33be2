/*
 * Draws a light full circle as the ring's track and, over it, a darker arc from the top going
 * clockwise, whose sweep is the progress out of 100, with the number and a percent sign in the
 * centre. The stroke width and text size are scaled by screen density at construction. Progress
 * sits in a volatile field, so a value set on another thread is seen by the next draw.
 */
package com.galletia.wifidlights.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring with the percentage in its middle, 0 to 100. setProgress may be called from any
 * thread.
 */
public class CompletedView extends View {
    private int totalProgress = 100;
    private volatile int progress;
    private Paint ringBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float strokeWidth;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = 6 * density;
        ringBgPaint.setStyle(Paint.Style.STROKE);
        ringBgPaint.setStrokeWidth(strokeWidth);
        ringBgPaint.setColor(Color.parseColor("#C2D1DA"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.parseColor("#63788B"));
        textPaint.setColor(Color.parseColor("#63788B"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    /**
     * Progress from 0 to 100; values outside are kept within. Redraws through postInvalidate, so
     * worker threads may call it.
     */
    public void setProgress(int progress) {
        // Clamped: 130 becomes 100 and -5 becomes 0, so the arc never sweeps past a full circle or
        // runs backwards.
        this.progress = Math.max(0, Math.min(progress, totalProgress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by a whole stroke width, so the stroke, which is centred on the radius, stays
        // inside the view with half a stroke to spare; a view smaller than two strokes draws
        // nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringBgPaint);
        // Read once, so the arc and the text show the same value even if setProgress runs between
        // them.
        int current = progress;
        if (current > 0) {
            // An angle of -90 degrees starts at the top; for example, progress 25 sweeps 90
            // degrees, to three o'clock.
            canvas.drawArc(oval, -90, 360f * current / totalProgress, false, ringPaint);
        }
        String text = current + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // drawText places text by its baseline, so shifting by half of ascent plus descent centres
        // the glyphs vertically on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
