/*
 * Binds the compass grid of the alternate qibla selection screen and tags the root with this
 * object under R.id.dataBinding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout fragment_qibla_selection_ab. */
public final class QiblaSelectionAbBinding extends Binding {
    public final RecyclerView compassRecycler;

    public QiblaSelectionAbBinding(View root) {
        super(root, 0, null);
        compassRecycler = root.findViewById(R.id.compassRecycler);
        root.setTag(R.id.dataBinding, this);
    }
}
