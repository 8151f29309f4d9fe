/*
 * Margin layout params extended with a span index and a span size per child; each constructor
 * delegates to the matching MarginLayoutParams constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SpanLayoutParams extends ViewGroup.MarginLayoutParams {
    public int spanIndex;
    public int spanSize;

    public SpanLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        // When built from plain layout params, spanIndex starts at 0 and spanSize keeps the int
        // default.
        this.spanIndex = 0;
    }

    public SpanLayoutParams(SpanLayoutParams spanLayoutParams) {
        super((ViewGroup.MarginLayoutParams) spanLayoutParams);
        this.spanIndex = 0;
        this.spanIndex = spanLayoutParams.spanIndex;
    }

    public SpanLayoutParams(int width, int height) {
        super(width, height);
    }

    public SpanLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
