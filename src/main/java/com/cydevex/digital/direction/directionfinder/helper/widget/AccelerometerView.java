/*
 * Draws a circular level: a ring, a fixed circle in the middle and a bubble moved by tilt. setTilt
 * turns pitch and roll in degrees into pixel offsets, stores them in the shared
 * AccelerometerDrawer and asks for a redraw. onLayout fills in the drawer's center and radius, and
 * builds the ring path. onDraw reads only drawer fields, so layout must have run before the bubble
 * lands in the right place. setTilt scales by getWidth(), which is 0 before layout, so any tilt
 * set before then gives a zero offset.
 */
package com.cydevex.digital.direction.directionfinder.helper.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AccelerometerDrawer;

public final class AccelerometerView extends View {

    /**
     * Shared drawing state read by onDraw: ring path and paint, center, radius, bubble offsets and
     * paints. A drawer passed to setDrawer gets its center and radius at the next layout, and its
     * path too if that is null.
     */
    public AccelerometerDrawer drawer;
    public PointF offset;
    public float roll;
    public float pitch;

    public AccelerometerView(Context context) {
        super(context);
        float density = Resources.getSystem().getDisplayMetrics().density;
        init(context);
    }

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = Resources.getSystem().getDisplayMetrics().density;
        init(context);
    }

    public AccelerometerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = Resources.getSystem().getDisplayMetrics().density;
        init(context);
    }

    public final void init(Context context) {
        offset = new PointF(0.0f, 0.0f);
        drawer = new AccelerometerDrawer(context);
    }

    /**
     * Pitch and roll are in degrees, because each goes through Math.toRadians(90 - angle), and
     * cos(90° - a) equals sin(a).
     */
    public final void setTilt(float pitch, float roll) {
        // Only the integer parts are compared, so 10.2 to 10.8 gives no redraw. Both fields start
        // at 0, so a first call with both values between -1 and 1 also returns early.
        if ((int) this.pitch == (int) pitch && (int) this.roll == (int) roll)
            return;

        this.pitch = pitch;
        this.roll = roll;
        // Example: width 400 and roll 90 give x = 0.37 * 400 * cos(0) = 148 px, while roll 0 gives
        // about 0. The largest offset is 37% of the width, which keeps the bubble inside the ring.
        offset.set(
                0.37f * (float) getWidth() * (float) Math.cos(Math.toRadians(90 - roll)),
                0.37f * (float) getWidth() * (float) Math.cos(Math.toRadians(90 - pitch))
        );
        drawer.offsetX = offset.x;
        drawer.offsetY = offset.y;
        invalidate();
    }

    public final void setDrawer(AccelerometerDrawer drawer) {
        this.drawer = drawer;
    }

    public final AccelerometerDrawer getDrawer() {
        return drawer;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawPath(drawer.path, drawer.ringPaint);
        // The x offset is subtracted and the y offset is added, so a positive roll moves the
        // bubble left and a positive pitch moves it down.
        Point center = drawer.center;
        // The moving bubble, then the fixed circle in the middle
        canvas.drawCircle(center.x - drawer.offsetX, center.y + drawer.offsetY, drawer.radius, drawer.bubblePaint);
        canvas.drawCircle(center.x, center.y, drawer.radius, drawer.centerPaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // Integer division: a width of 400 gives a radius of 50 for both the bubble and the middle
        // circle.
        drawer.radius = width / 8;
        Point center = drawer.center;
        center.set(width / 2, height / 2);
        // The path is built only while it is null, so later layouts keep the ring sized by the
        // first width. With size 400, pathRadius = 200 - 12 = 188.
        if (drawer.path == null) {
            float size = width;
            float pathRadius = size / 2.0f - size * 0.03f;
            drawer.path = new Path();
            drawer.path.moveTo(center.x - pathRadius, center.y);
            drawer.path.moveTo(center.x, center.y - pathRadius);
            drawer.path.addCircle(center.x, center.y, pathRadius, Path.Direction.CCW);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The AccelerometerView will always stay a square
        int length = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The smaller of the two spec sizes is used for both sides. For example, 1080 by 600 under
        // AT_MOST specs measures 600 by 600.
        int maxLength = length > height ? height : length;

        setMeasuredDimension(
                View.resolveSize(maxLength, widthMeasureSpec),
                View.resolveSize(maxLength, heightMeasureSpec));
    }
}
