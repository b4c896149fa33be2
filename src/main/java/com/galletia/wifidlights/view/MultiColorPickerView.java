package com.galletia.wifidlights.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour wheel: the hue goes round the centre (red to the right, then yellow, green, cyan, blue
 * and magenta clockwise) and the saturation grows from white in the centre to the full colour at
 * the rim. Touching it moves the selector there and reports the colour under it to the selector's
 * ColorListener, on press, on each move and on release; isUp() tells the release apart.
 */
public class MultiColorPickerView extends FrameLayout {
    private List<Selector> selectorList = new ArrayList<>();
    private Selector mainSelector;
    private Point selectedPoint;
    private int selectedColor;
    private boolean isUp;
    private float selectorAlpha = 1f;
    private Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiColorPickerView(Context context) {
        this(context, null);
    }

    public MultiColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * Adds a selector drawn with the drawable; touches move it and report to colorListener.
     */
    public void addSelector(Drawable drawable, ColorListener colorListener) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        imageView.setAlpha(selectorAlpha);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mainSelector = new Selector(imageView, colorListener);
        selectorList.add(mainSelector);
    }

    public void setSelectorAlpha(float alpha) {
        selectorAlpha = alpha;
        for (Selector selector : selectorList) {
            selector.getSelector().setAlpha(alpha);
        }
    }

    /**
     * True when the last touch reported was the finger lifting.
     */
    public boolean isUp() {
        return isUp;
    }

    /**
     * Where the selector stands, in this view's pixels; null before any pick.
     */
    public Point getSelectedPoint() {
        return selectedPoint;
    }

    /**
     * Puts the selector back on a point picked before (e.g. on an earlier opening of the screen),
     * without reporting a colour.
     */
    public void setMemoryPoint(Point point) {
        selectedPoint = onWheel(point.x, point.y);
        selectedColor = getColorAt(selectedPoint.x, selectedPoint.y);
        placeSelector();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                isUp = event.getActionMasked() == MotionEvent.ACTION_UP;
                selectedPoint = onWheel((int) event.getX(), (int) event.getY());
                selectedColor = getColorAt(selectedPoint.x, selectedPoint.y);
                placeSelector();
                if (mainSelector != null) {
                    mainSelector.getColorListener().onColorSelected(selectedColor);
                }
                return true;
            default:
                isUp = false;
                return true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = getRadius();
        if (radius <= 0) {
            return;
        }
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        huePaint.setShader(new SweepGradient(cx, cy, hues, null));
        saturationPaint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeSelector();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getRadius();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, huePaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, saturationPaint);
    }

    private float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /**
     * The point itself when it is on the wheel, else the point of the rim in its direction.
     */
    private Point onWheel(int x, int y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = getRadius();
        double dx = x - cx;
        double dy = y - cy;
        double distance = Math.hypot(dx, dy);
        if (radius <= 0 || distance <= radius) {
            return new Point(x, y);
        }
        return new Point((int) (cx + dx * radius / distance), (int) (cy + dy * radius / distance));
    }

    /**
     * The colour of the wheel at (x, y): the hue from the angle, the saturation from the distance
     * to the centre.
     */
    private int getColorAt(int x, int y) {
        float radius = getRadius();
        if (radius <= 0) {
            return selectedColor;
        }
        double dx = x - getWidth() / 2f;
        double dy = y - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = (float) Math.min(Math.hypot(dx, dy) / radius, 1);
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    /**
     * Centres the selector on the selected point, or on the middle of the wheel before any pick.
     */
    private void placeSelector() {
        if (mainSelector == null) {
            return;
        }
        ImageView imageView = mainSelector.getSelector();
        float x = selectedPoint != null ? selectedPoint.x : getWidth() / 2f;
        float y = selectedPoint != null ? selectedPoint.y : getHeight() / 2f;
        imageView.setX(x - imageView.getWidth() / 2f);
        imageView.setY(y - imageView.getHeight() / 2f);
    }
}
