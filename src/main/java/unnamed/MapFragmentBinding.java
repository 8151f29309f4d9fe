/*
 * Holds the map screen's views: a back button, a details block, text views for latitude,
 * longitude, height, accuracy and address, a share button and an ad container. Each is looked up
 * once by id in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout fragment_map. */
public final class MapFragmentBinding extends Binding {
    public final Button backButton;
    public final LinearLayout locationDetailsView;
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView heightText;
    public final TextView accuracyText;
    public final TextView addressText;
    public final Button shareLocationButton;
    public final FrameLayout adContainer;

    public MapFragmentBinding(View root) {
        super(root, 0, null);
        backButton = root.findViewById(R.id.backButton);
        locationDetailsView = root.findViewById(R.id.locationDetailsView);
        latitudeText = root.findViewById(R.id.latitudeText);
        longitudeText = root.findViewById(R.id.longitudeText);
        heightText = root.findViewById(R.id.heightText);
        accuracyText = root.findViewById(R.id.accuracyText);
        addressText = root.findViewById(R.id.addressText);
        shareLocationButton = root.findViewById(R.id.shareLocationButton);
        adContainer = root.findViewById(R.id.adContainer);
        // A keyed tag keeps the binding apart from the view's plain tag, which stays free for
        // other uses.
        root.setTag(R.id.dataBinding, this);
    }
}
