/*
 * Draws a circular viewfinder over its parent. The constructor prepares a partly transparent black
 * mask paint, a thin stroke paint and one reusable path, and every onDraw rebuilds the circle from
 * the view's current size.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.cameraCompassFragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class FocusView extends View {

    public Paint borderPaint;

    /**
     * Reused across draws; onDraw resets it first, so circles from earlier frames do not pile up.
     */
    public final Path path;

    public Paint punchedPaint;

    public FocusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint();
        this.borderPaint = paint;
        paint.setColor(Color.parseColor("#A6000000"));
        Paint paint2 = new Paint();
        this.punchedPaint = paint2;
        paint2.setColor(-256);
        Paint paint3 = this.punchedPaint;
        paint3.setStrokeWidth(2.0f);
        Paint paint4 = this.punchedPaint;
        paint4.setStyle(Paint.Style.STROKE);
        this.path = new Path();
    }

    // Dims everything outside a centred circle and outlines the circle
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        path.reset();
        // The radius is the shorter side divided by 2.5, minus 10, plus 50; for example, a
        // 1080×1920 view gives 1080 / 2.5 = 432, and 432 − 10 + 50 = 472 px.
        float width = getWidth() < getHeight() ? ((float) ((getWidth() / 2.5d) - 10)) + 50.0f : ((float) ((getHeight() / 2.5d) - 10.0f)) + 50.0f;
        // This is half the gap between the longer and the shorter side, for example (1920 − 1080)
        // / 2 = 420 for a 1080×1920 view, and it becomes the mask paint's stroke width.
        float height = ((getWidth() < getHeight() ? getHeight() : getWidth()) - (getWidth() < getHeight() ? getWidth() : getHeight())) / 2.0f;
        Paint paint = this.borderPaint;
        paint.setStrokeWidth(height);
        path.addCircle(getWidth() / 2.0f, getHeight() / 2.0f, width, Path.Direction.CW);
        // The inverse fill type makes the mask cover everything outside the circle and leaves the
        // circle clear.
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        float width2 = getWidth() / 2.0f;
        float height2 = getHeight() / 2.0f;
        Paint paint2 = this.punchedPaint;
        // The outline is drawn first, so the mask painted afterwards darkens the outer half of the
        // 2 px stroke.
        canvas.drawCircle(width2, height2, width, paint2);
        Paint paint3 = this.borderPaint;
        canvas.drawPath(path, paint3);
    }
}
