package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.ui.AdNativeMediumView;
import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

/**
 * The home screen's click handlers and observers, by tag: 0 the primary button (digital compass
 * dashboard), 1 the secondary button (level meter), 2 the tertiary button (the drawer screen),
 * 3 and 7 the home event (true hides the floating button), 4 the native ad's loading state,
 * 5 a loaded native ad, 6 a native ad error. As AdapterCallback it handles the feature list: 0
 * compass tabs, 1 qibla, 2 weather, 3 map.
 */
public final class MainScreenObserver implements ValueTransform, AdapterCallback {
    public final MainScreenFragment fragment;
    public final int tag;

    public MainScreenObserver(MainScreenFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        MainScreenBinding binding = fragment.binding;
        switch (tag) {
            case 0:
                AppUtils.logEvent("home_digital_compass");
                openWithLocation(R.id.compassDashboardFragment);
                break;
            case 1:
                AppUtils.logEvent("home_level_meter");
                fragment.showGatedAd(new ActionOnlyNavDirections(R.id.fragmentLevelMetersFragment));
                break;
            case 2:
                fragment.onHomePressed();
                break;
            case 4:
                if (binding != null) {
                    binding.adLoadingText.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
                break;
            case 5:
                if (binding != null && value instanceof NativeAd) {
                    AdNativeMediumView adView = new AdNativeMediumView(binding.adView.getContext());
                    adView.setNativeAd((NativeAd) value);
                    binding.adView.removeAllViews();
                    binding.adView.addView(adView);
                    binding.adView.setVisibility(View.VISIBLE);
                    binding.adLoadingText.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (binding != null) {
                    binding.adView.setVisibility(View.GONE);
                    binding.adLoadingText.setVisibility(View.GONE);
                }
                break;
            default:
                if (binding != null && Boolean.TRUE.equals(value)) {
                    fragment.pendingActions.getAppState().dragViewHidden = true;
                    binding.contentLayout.setVisibility(View.GONE);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onItemClick(int position) {
        switch (position) {
            case 0:
                AppUtils.logEvent("home_compass_type");
                fragment.showGatedAd(new ActionOnlyNavDirections(R.id.compassChipsFragment));
                return;
            case 1:
                AppUtils.logEvent("home_qibla");
                openWithLocation(R.id.qiblaFragment);
                return;
            case 2:
                AppUtils.logEvent("home_weather");
                openWithLocation(R.id.fragmentWeather);
                return;
            default:
                AppUtils.logEvent("home_map");
                openWithLocation(R.id.mapFragment);
        }
    }

    /**
     * Screens that need the location: without the permission it is asked for; with GPS off the
     * location-settings check runs; otherwise the screen opens (through the gated interstitial).
     */
    private void openWithLocation(int destinationId) {
        NavDirections directions = new ActionOnlyNavDirections(destinationId);
        if (!fragment.hasLocationPermission()) {
            fragment.requestLocationPermission();
            return;
        }
        boolean gpsEnabled;
        // Any failure reading the provider counts as GPS off.
        try {
            gpsEnabled = new GpsStatusChecker((LocationManager) fragment.requireContext().getSystemService(Context.LOCATION_SERVICE)).isGpsEnabled();
        } catch (Exception e) {
            gpsEnabled = false;
        }
        if (gpsEnabled) {
            fragment.showGatedAd(directions);
        } else {
            fragment.checkLocationSettings(directions);
        }
    }
}
