/*
 * Carries a found city and country to the digital compass and, when run, writes them into its
 * country text.
 */
package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentDigitalCompass;

/**
 * Shows the found city and country on the digital compass (tag 21).
 */
public final class LocationTextRunnable implements Runnable {
    public final FragmentDigitalCompass fragment;
    public final String city;
    public final String country;
    public final int tag;

    public LocationTextRunnable(FragmentDigitalCompass fragment, String city, String country, int tag) {
        this.fragment = fragment;
        this.city = city;
        this.country = country;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Example: "Lahore" and "Pakistan" give "Lahore,Pakistan ", with no space after the comma
        // and one trailing space. A null part prints as "null". This touches a view, so it must
        // run on the main thread.
        fragment.binding.countryNameText.setText(city + "," + country + " ");
    }
}
