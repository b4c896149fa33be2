package com.galletia.wifidlights.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn with rounded corners: its background (the colour of a swatch) and its
 * children are cut to a rounded rectangle of the corner radius set by setCorner, in px. A radius
 * of half the side or more gives a circle.
 */
public class CircularCoverView extends RelativeLayout {
    private int corner;
    private Path path = new Path();
    private RectF rect = new RectF();

    public CircularCoverView(Context context) {
        this(context, null);
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (corner <= 0) {
            super.draw(canvas);
            return;
        }
        float radius = Math.min(corner, Math.min(getWidth(), getHeight()) / 2f);
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
