/*
 * Draws a translucent dark layer over the whole view, leaving a clear circle in the centre
 * outlined by a thin stroke. The circle's size comes from the view's shorter side.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class FocusView extends View {

    /**
     * One path is reused for every frame and reset at the start of onDraw, so circles do not pile
     * up across draws.
     */
    public final Path focusPath;
    public Paint overlayPaint;
    public Paint borderPaint;

    public FocusView(final Context context) {
        super(context);
        this.focusPath = new Path();
        this.initPaints();
    }

    public FocusView(final Context context, final AttributeSet set) {
        super(context, set);
        this.focusPath = new Path();
        this.initPaints();
    }

    public FocusView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.focusPath = new Path();
        this.initPaints();
    }

    /**
     * The overlay colour is black with alpha A6 of FF, about 65% opaque. The border paint draws
     * only a 2-pixel outline.
     */
    public final void initPaints() {
        (this.overlayPaint = new Paint()).setColor(Color.parseColor("#A6000000"));
        (this.borderPaint = new Paint()).setColor(-256);
        final Paint borderPaint = this.borderPaint;
        borderPaint.getClass();
        borderPaint.setStrokeWidth(2.0f);
        final Paint borderPaint2 = this.borderPaint;
        borderPaint2.getClass();
        borderPaint2.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        final Path focusPath = this.focusPath;
        focusPath.reset();
        float n;
        float n2;
        // Example: a 1000 by 1600 view takes this branch, giving radius 1000 / 2.5 - 10 + 50 = 440
        // and a side difference of 600. A square view goes to the else branch with a difference of
        // 0.
        if (this.getWidth() < this.getHeight()) {
            n = (float)(this.getWidth() / 2.5 - 10.0) + 50.0f;
            n2 = this.getHeight() - this.getWidth();
        }
        else {
            n = (float)(this.getHeight() / 2.5 - 10.0) + 50.0f;
            n2 = this.getWidth() - this.getHeight();
        }
        final float n3 = n2 / 2.0f;
        final Paint overlayPaint = this.overlayPaint;
        overlayPaint.getClass();
        overlayPaint.setStrokeWidth(n3);
        focusPath.addCircle(this.getWidth() / 2.0f, this.getHeight() / 2.0f, n, Path.Direction.CW);
        // Inverse even-odd fill paints everything outside the circle, so the overlay covers the
        // whole view except the focus area.
        focusPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        final float n4 = this.getWidth() / 2.0f;
        final float n5 = this.getHeight() / 2.0f;
        final Paint borderPaint = this.borderPaint;
        borderPaint.getClass();
        // The border is drawn before the overlay, so the outer half of its stroke, which lies
        // outside the circle, is dimmed by the overlay.
        canvas.drawCircle(n4, n5, n, borderPaint);
        final Paint overlayPaint2 = this.overlayPaint;
        overlayPaint2.getClass();
        canvas.drawPath(focusPath, overlayPaint2);
    }
}
