/*
 * Finds the qibla screen's views by id, then tags the root view with this binding. The views are
 * the premium icon, status and country texts, the compass dial with its qibla indicator, the
 * my-location button and the banner placeholder.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout fragment_qibla. */
public final class FragmentQiblaBinding extends Binding {
    public final ImageView ivPremium;
    public final TextView tvStatus;
    public final TextView countryNameText;
    public final ImageView ivCompass;
    /**
     * A separate image from ivCompass, so the indicator can be turned on its own apart from the
     * dial.
     */
    public final ImageView qiblaIndicator;
    public final ImageView ivMyLocation;
    /**
     * A FrameLayout, so a loaded banner view can be added to it as a child.
     */
    public final FrameLayout adsBannerPlaceHolder;

    public FragmentQiblaBinding(View root) {
        super(root, 0, null);
        ivPremium = root.findViewById(R.id.ivPremium);
        tvStatus = root.findViewById(R.id.tvStatus);
        countryNameText = root.findViewById(R.id.countryNameText);
        ivCompass = root.findViewById(R.id.ivCompass);
        qiblaIndicator = root.findViewById(R.id.qiblaIndicator);
        ivMyLocation = root.findViewById(R.id.ivMyLocation);
        adsBannerPlaceHolder = root.findViewById(R.id.adsBannerPlaceHolder);
        root.setTag(R.id.dataBinding, this);
    }
}
