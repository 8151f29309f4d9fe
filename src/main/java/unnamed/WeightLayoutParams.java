/*
 * Margin layout params that also carry a weight and two flags. All four constructors only pass
 * their arguments to ViewGroup.MarginLayoutParams. WEIGHT_ATTRS contains just the android
 * layout_weight attribute id. Unless set afterwards, weight stays 0 and both flags stay false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightLayoutParams extends ViewGroup.MarginLayoutParams {
    public static final int[] WEIGHT_ATTRS = {android.R.attr.layout_weight};
    public float weight;
    public boolean widthSet;
    public boolean heightSet;

    public WeightLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public WeightLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public WeightLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public WeightLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
