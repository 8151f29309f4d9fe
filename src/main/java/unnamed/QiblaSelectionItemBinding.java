/*
 * Binds one selection cell's image and title from its inflated root. It tags that root with this
 * object under R.id.dataBinding, so the binding can be found again from the cell view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout item_view_qibla_selection_compass. */
public final class QiblaSelectionItemBinding extends Binding {
    public final ImageView compassImage;
    public final TextView compassTitle;

    public QiblaSelectionItemBinding(View root) {
        super(root, 0, null);
        compassImage = root.findViewById(R.id.compassImage);
        compassTitle = root.findViewById(R.id.compassTitle);
        root.setTag(R.id.dataBinding, this);
    }
}
