/*
 * Holds the telescope compass tab's views, each found once by id under the given root, and tags
 * the root with itself under dataBinding. The fields are final and set in the constructor only, so
 * the binding always matches the tree it was built from; a view missing from that tree leaves its
 * field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.widget.AccelerometerView;

/**
 * Binding of layout fragment_compass_telescope (telescope compass tab).
 */
public final class TelescopeLayoutBinding extends Binding {
    public final ImageView primaryButton;
    /**
     * secondaryButton is a LinearLayout rather than a Button; TelescopeCompassAction animates it
     * together with primaryButton.
     */
    public final LinearLayout secondaryButton;
    public final TextView temperatureText;
    public final View tabsView;
    public final TextView typeD;
    public final View gridOverlay;
    public final ImageView compassImage;
    public final AccelerometerView levelView;
    public final View zoomControls;
    public final TextView azimuthValue;
    public final View gradientView;
    public final TextView magneticFieldText;
    public final View dataPointsView;
    public final TextView topAngle;
    public final TextView sensorXText;
    public final TextView sensorYText;

    public TelescopeLayoutBinding(View root) {
        // The super call passes 0 and null, just as the other bindings here do.
        super(root, 0, null);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        temperatureText = root.findViewById(R.id.temperatureText);
        tabsView = root.findViewById(R.id.tabsView);
        typeD = root.findViewById(R.id.typeD);
        gridOverlay = root.findViewById(R.id.gridOverlay);
        compassImage = root.findViewById(R.id.compassImage);
        levelView = root.findViewById(R.id.levelView);
        zoomControls = root.findViewById(R.id.zoomControls);
        azimuthValue = root.findViewById(R.id.azimuthValue);
        gradientView = root.findViewById(R.id.gradientView);
        magneticFieldText = root.findViewById(R.id.magneticFieldText);
        dataPointsView = root.findViewById(R.id.dataPointsView);
        topAngle = root.findViewById(R.id.topAngle);
        sensorXText = root.findViewById(R.id.sensorXText);
        sensorYText = root.findViewById(R.id.sensorYText);
        // The tag is set last, so a binding read back from the root already has all its fields
        // filled.
        root.setTag(R.id.dataBinding, this);
    }
}
