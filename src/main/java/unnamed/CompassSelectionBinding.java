/*
 * Keeps the root's compass list, found by id and null when absent, and tags the root with itself
 * under R.id.dataBinding, so any holder of the root view can get this binding back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.widget.AccelerometerView;

/**
 * Binding of layout fragment_compass_selection.
 */
public final class CompassSelectionBinding extends Binding {
    public final androidx.recyclerview.widget.RecyclerView compassRecycler;

    public CompassSelectionBinding(View root) {
        super(root, 0, null);
        compassRecycler = root.findViewById(R.id.compassRecycler);
        root.setTag(R.id.dataBinding, this);
    }
}
