/*
 * Finds the location compass layout's views by id and keeps them as fields, then tags the root
 * view with this binding. The satellite tab and the location tab use this same binding, so any id
 * added, removed or renamed in the layout changes both tabs at once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.widget.AccelerometerView;

/**
 * Binding of layout fragment_compass_location, shared by the satellite and the location compass
 * tabs.
 */
public final class FragmentCompassBinding extends Binding {
    public final ImageView premiumButton;
    /**
     * Bound to R.id.btnShowWeather, not to an id matching its name, so a search for the field name
     * will not find the layout entry.
     */
    public final LinearLayout weatherButton;
    public final TextView temperatureText;
    /**
     * Bound to R.id.parentView, which is another field whose name differs from its layout id.
     */
    public final View networkContentView;
    public final TextView countryNameText;
    public final View directionLayout;
    public final TextView directionText;
    public final View mapLayout;
    public final ImageView compassImage;
    /**
     * A custom AccelerometerView, not a plain view, so it keeps its own type here for callers that
     * need its methods.
     */
    public final AccelerometerView levelView;
    public final View headingLayout;
    public final TextView headingText;
    public final View azimuthLayout;
    public final TextView azimuthText;
    public final View magneticFieldLayout;
    public final TextView magneticFieldText;
    public final View tiltLayout;
    /**
     * Tilt is shown as two separate texts, one per axis, both inside tiltLayout.
     */
    public final TextView tiltXText;
    public final TextView tiltYText;

    public FragmentCompassBinding(View root) {
        super(root, 0, null);
        premiumButton = root.findViewById(R.id.premiumButton);
        weatherButton = root.findViewById(R.id.btnShowWeather);
        temperatureText = root.findViewById(R.id.temperatureText);
        networkContentView = root.findViewById(R.id.parentView);
        countryNameText = root.findViewById(R.id.countryNameText);
        directionLayout = root.findViewById(R.id.directionLayout);
        directionText = root.findViewById(R.id.directionText);
        mapLayout = root.findViewById(R.id.mapLayout);
        compassImage = root.findViewById(R.id.compassImage);
        levelView = root.findViewById(R.id.levelView);
        headingLayout = root.findViewById(R.id.headingLayout);
        headingText = root.findViewById(R.id.headingText);
        azimuthLayout = root.findViewById(R.id.azimuthLayout);
        azimuthText = root.findViewById(R.id.azimuthText);
        magneticFieldLayout = root.findViewById(R.id.magneticFieldLayout);
        magneticFieldText = root.findViewById(R.id.magneticFieldText);
        tiltLayout = root.findViewById(R.id.tiltLayout);
        tiltXText = root.findViewById(R.id.tiltXText);
        tiltYText = root.findViewById(R.id.tiltYText);
        root.setTag(R.id.dataBinding, this);
    }
}
