/*
 * Holds the subscription screen's back and manage buttons, found by id in the constructor, and
 * tags the root view with the binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout fragment_manag_subscription. */
public final class ManageSubscriptionBinding extends Binding {
    public final Button backButton;
    public final Button manageButton;

    public ManageSubscriptionBinding(View root) {
        super(root, 0, null);
        backButton = root.findViewById(R.id.backButton);
        manageButton = root.findViewById(R.id.manageButton);
        root.setTag(R.id.dataBinding, this);
    }
}
