/*
 * Looks up the views of the digital compass tab once, from the inflated root, and keeps them in
 * public final fields for the tab to fill in. Each field is found by its id under the root, so a
 * view that the layout lacks leaves its field null. Once every field is set, the binding stores
 * itself on the root under R.id.dataBinding, so code that holds only the root view can get the
 * binding back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.widget.AccelerometerView;

/**
 * Binding of layout fragment_compass_digital (digital compass tab).
 */
public final class CompassDigitalBinding extends Binding {
    public final ImageView compassImage;
    public final View digitalIndicator;
    public final AccelerometerView levelView;
    public final TextView headingText;
    public final TextView headingValueText;
    public final TextView azimuthText;
    public final TextView magneticFieldText;
    public final TextView tiltXText;
    public final TextView tiltYText;
    public final TextView countryNameText;
    public final ImageView premiumButton;
    public final LinearLayout premiumLayout;
    public final TextView temperatureText;
    public final View primaryPanel;
    public final View secondaryPanel;
    public final View detailsPanel;
    public final View extraPanel;
    public final View optionsPanel;

    /**
     * The root must already be inflated from fragment_compass_digital; lookups run once here, and
     * the fields never change afterwards.
     */
    public CompassDigitalBinding(View root) {
        super(root, 0, null);
        compassImage = root.findViewById(R.id.compassImage);
        digitalIndicator = root.findViewById(R.id.digitalIndicator);
        levelView = root.findViewById(R.id.levelView);
        headingText = root.findViewById(R.id.headingText);
        headingValueText = root.findViewById(R.id.headingValueText);
        azimuthText = root.findViewById(R.id.azimuthText);
        magneticFieldText = root.findViewById(R.id.magneticFieldText);
        tiltXText = root.findViewById(R.id.tiltXText);
        tiltYText = root.findViewById(R.id.tiltYText);
        countryNameText = root.findViewById(R.id.countryNameText);
        premiumButton = root.findViewById(R.id.premiumButton);
        premiumLayout = root.findViewById(R.id.premiumLayout);
        temperatureText = root.findViewById(R.id.temperatureText);
        primaryPanel = root.findViewById(R.id.primaryPanel);
        secondaryPanel = root.findViewById(R.id.secondaryPanel);
        detailsPanel = root.findViewById(R.id.detailsPanel);
        extraPanel = root.findViewById(R.id.extraPanel);
        optionsPanel = root.findViewById(R.id.optionsPanel);
        // Tagged last, after every field is assigned, so a reader of the tag never gets a
        // half-filled binding.
        root.setTag(R.id.dataBinding, this);
    }
}
