/*
 * Holds the dashboard screen's views, found by id under the given root: the compass and location
 * buttons, the compass image, the status and country texts, a loading spinner and the banner ad
 * container.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout fragment_compass_dashboard. */
public final class CompassDashboardBinding extends Binding {
    public final ImageView compassButton;
    public final TextView statusText;
    public final TextView countryNameText;
    public final ImageView compassImage;
    public final ProgressBar loadingIndicator;
    public final ImageView myLocationButton;
    public final FrameLayout adContainer;

    public CompassDashboardBinding(View root) {
        // Zero local field slots and a null component: this binding observes nothing.
        super(root, 0, null);
        compassButton = root.findViewById(R.id.compassButton);
        statusText = root.findViewById(R.id.statusText);
        countryNameText = root.findViewById(R.id.countryNameText);
        compassImage = root.findViewById(R.id.compassImage);
        loadingIndicator = root.findViewById(R.id.loadingIndicator);
        myLocationButton = root.findViewById(R.id.myLocationButton);
        adContainer = root.findViewById(R.id.adContainer);
        // Tagging the root lets the data binding library return this object for the view instead
        // of binding it again.
        root.setTag(R.id.dataBinding, this);
    }
}
