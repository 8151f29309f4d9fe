package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

/**
 * Paints and geometry of the bubble level: the ring, the moving bubble and the fixed centre mark.
 * The view sets center, radius and path on layout, and offsetX/offsetY on each tilt.
 */
public final class AccelerometerDrawer {
    public final Paint ringPaint;
    public final Paint bubblePaint;
    public final Paint centerPaint;
    public final Point center = new Point();
    public Path path;
    public float radius;
    public float offsetX;
    public float offsetY;

    public AccelerometerDrawer(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.GRAY);
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(0xFF43A047);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStrokeWidth(2 * density);
        centerPaint.setColor(Color.DKGRAY);
    }
}
