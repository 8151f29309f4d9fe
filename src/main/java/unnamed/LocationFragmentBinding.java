/*
 * Finds the location screen's back button by id and tags the root view with this binding, so it
 * can be read back from that view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout fragmnet_location. */
public final class LocationFragmentBinding extends Binding {
    public final Button backButton;

    public LocationFragmentBinding(View root) {
        super(root, 0, null);
        backButton = root.findViewById(R.id.backButton);
        root.setTag(R.id.dataBinding, this);
    }
}
