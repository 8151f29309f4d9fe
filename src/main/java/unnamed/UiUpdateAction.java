package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCameraCompass;

/**
 * Shows the found city and country under the camera compass (tags 0 and 1 come from its two
 * geocoder look-ups and do the same).
 */
public final class UiUpdateAction implements Runnable {
    public final FragmentCameraCompass fragment;
    public final String city;
    public final String country;
    public final int tag;

    public UiUpdateAction(FragmentCameraCompass fragment, String city, String country, int tag) {
        this.fragment = fragment;
        this.city = city;
        this.country = country;
        this.tag = tag;
    }

    @Override
    public void run() {
        fragment.binding.countryNameText.setText(city + "," + country + " ");
    }
}
