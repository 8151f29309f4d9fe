/*
 * Runs one of three setup steps of the compass tabs screen, chosen by tag. Tag 1 expects the
 * fragment's lazy helper to hold a ChipsTabData, such as the one tag 0 builds, so the pages must
 * exist before the pager is wired. Tag 2 chooses between setting up the ads and asking for the
 * camera. It keeps a count of requests in the app's stored preferences, so the count survives
 * restarts.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCameraCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCompassStandard;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentDigitalCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentLocationCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentSatelliteCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentTelescopeCameraCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Steps of the compass tabs screen: 0 builds the pages, 1 puts them in the pager under the tabs,
 * 2 asks for the camera permission (at most twice over all launches) or, when held, sets up the
 * camera and the banner.
 */
public final class ChipsAction implements Function0<Object> {
    public final FragmentCompassChips fragment;
    public final int tag;

    public ChipsAction(FragmentCompassChips fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 0: {
                // Pages are added in tab order, and each title goes in at the same index, so
                // position 0 is the standard compass.
                ChipsTabData pages = new ChipsTabData(fragment);
                pages.addFragment(new FragmentCompassStandard(), fragment.getString(R.string.standard_compass_name));
                pages.addFragment(new FragmentTelescopeCameraCompass(), fragment.getString(R.string.telescope_compass_name));
                pages.addFragment(new FragmentDigitalCompass(), fragment.getString(R.string.digital_compass_name));
                pages.addFragment(new FragmentSatelliteCompass(), fragment.getString(R.string.satellite_compass_name));
                pages.addFragment(new FragmentLocationCompass(), fragment.getString(R.string.map_compass_name));
                pages.addFragment(new FragmentCameraCompass(), fragment.getString(R.string.camera_compass_name));
                return pages;
            }
            case 1: {
                FragmentBinding binding = fragment.binding;
                // The lazy value is cast to ChipsTabData; any other type fails here with a
                // ClassCastException.
                binding.viewPager.setAdapter((ChipsTabData) fragment.getLazyAdHelper().getValue());
                // The mediator configures each tab through CompassChipsCallbacks and keeps the tab
                // selection and the pager page in step.
                new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CompassChipsCallbacks(fragment)).attach();
                binding.tabLayout.addOnTabSelectedListener(new CompassTabListener(fragment));
                // Without saving, the pager starts at the first tab after recreation.
                binding.viewPager.setSaveEnabled(false);
                return Unit.INSTANCE;
            }
            default: {
                // A detached fragment has no context, so requireContext would throw; the step does
                // nothing in that case.
                if (!fragment.isAdded()) {
                    return Unit.INSTANCE;
                }
                // When the permission is already granted, no prompt is shown and the ads are set
                // up directly.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    fragment.setAds();
                    return Unit.INSTANCE;
                }
                // The counter lives in the app's stored preferences, so it counts requests across
                // launches.
                SharedPreferences preferences = fragment.pendingActions.getPreferences().preferences;
                int asked = preferences.getInt("firstTimeAskingPermissionDigitalCompassCamera", 0);
                // 0 asks and stores 1, 1 asks and stores 2; from 2 on it never asks again.
                if (asked < 2) {
                    fragment.getPermissionLauncher().launch("android.permission.CAMERA");
                    // The count is stored right after launching, before the user answers, so a
                    // dismissed prompt still counts as one request.
                    preferences.edit().putInt("firstTimeAskingPermissionDigitalCompassCamera", asked + 1).apply();
                }
                // From the third visit on without the permission, neither the prompt nor setAds
                // runs.
                return Unit.INSTANCE;
            }
        }
    }
}
