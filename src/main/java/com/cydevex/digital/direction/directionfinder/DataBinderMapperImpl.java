/*
 * Builds the binding object for a layout of the app. getDataBinder switches on the layout id and
 * wraps the given root view in the matching class of the unnamed package. The array form passes
 * its last view to the single-view form. getLayoutId turns a layout tag into its id through the
 * static LayoutIdMap.layoutIds map. No BR id has a name here. An instance is added to the merged
 * mapper by androidx.databinding.DataBinderMapperImpl, which is how DataBindingUtil reaches it.
 */
package com.cydevex.digital.direction.directionfinder;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.LayoutIdMap;

/**
 * Maps each binding layout of the app to its hand-written binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The component argument plays no part in the choice; only the layout id does. A layout id
     * with no case below, such as a layout that is not a binding layout, falls to the default and
     * yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // One case per binding layout; the class binds the views by their ids.
        switch (layoutId) {
            // BINDINGS (keep this marker: one "case R.layout.x: return new XBinding(view);" line each)
            case R.layout.fragment_compass_chips: return new unnamed.FragmentBinding(view);
            case R.layout.fragment_compass_standard: return new unnamed.MainCompassBinding(view);
            case R.layout.fragment_compass_camera: return new unnamed.CompassFragmentBinding(view);
            case R.layout.fragment_compass_digital: return new unnamed.CompassDigitalBinding(view);
            case R.layout.fragment_compass_location: return new unnamed.FragmentCompassBinding(view);
            case R.layout.fragment_compass_telescope: return new unnamed.TelescopeLayoutBinding(view);
            case R.layout.fragment_compass_selection: return new unnamed.CompassSelectionBinding(view);
            case R.layout.fragment_compass_selection_ab: return new unnamed.CompassSelectionAbBinding(view);
            case R.layout.fragment_level_meters: return new unnamed.LevelMetersBinding(view);
            case R.layout.activity_splash: return new unnamed.ActivitySplashBinding(view);
            case R.layout.fragment_splash: return new unnamed.SplashBinding(view);
            case R.layout.fragment_splash_permission: return new unnamed.SplashPermissionBinding(view);
            case R.layout.fragment_splash_language: return new unnamed.SplashScreenBinding(view);
            case R.layout.fragment_language: return new unnamed.LanguageFragmentBinding(view);
            case R.layout.item_view_languages: return new unnamed.ItemViewLanguagesBinding(view);
            case R.layout.item_language: return new unnamed.ItemLanguageBinding(view);
            case R.layout.fragment_on_boarding: return new unnamed.OnBoardingBinding(view);
            case R.layout.fragment_splash_premium: return new unnamed.PremiumViews(view);
            case R.layout.main_toolbar: return new unnamed.MainToolbarBinding(view);
            case R.layout.nav_drawer: return new unnamed.DrawerBinding(view);
            case R.layout.fragment_calibrate: return new unnamed.SensorFragmentBinding(view);
            case R.layout.fragment_options: return new unnamed.CompassToolsBindingImpl(view);
            case R.layout.fragment_privacy_policy: return new unnamed.FragmentPrivacyPolicyBinding(view);
            case R.layout.fragment_sensor_status: return new unnamed.FragmentSensorStatusBinding(view);
            case R.layout.fragment_exit_dialog: return new unnamed.ExitDialogBinding(view);
            case R.layout.fragment_rating: return new unnamed.RatingBinding(view);
            case R.layout.fragment_mian_screen: return new unnamed.MainScreenBinding(view);
            case R.layout.item_view_main_fragment_buttons: return new unnamed.ItemViewMainFragmentButtonsBinding(view);
            // This is the only case that passes extra views: the two dialog buttons are looked up
            // from the root by id. Android's findViewById hands null to the constructor if a
            // button is missing from the layout.
            case R.layout.fragment_location_permission_dialog: return new unnamed.PermissionDialogBindingImpl(view, view.findViewById(R.id.btnPermissionDialogOk), view.findViewById(R.id.btnPermissionDialogCancel));
            case R.layout.fragment_qibla: return new unnamed.FragmentQiblaBinding(view);
            case R.layout.fragment_compass_dashboard: return new unnamed.CompassDashboardBinding(view);
            case R.layout.fragment_map: return new unnamed.MapFragmentBinding(view);
            case R.layout.fragmnet_location: return new unnamed.LocationFragmentBinding(view);
            case R.layout.fragment_qibla_selection: return new unnamed.QiblaSelectionBinding(view);
            case R.layout.fragment_qibla_selection_ab: return new unnamed.QiblaSelectionAbBinding(view);
            case R.layout.fragment_weather: return new unnamed.WeatherBinding(view);
            case R.layout.item_view_weather_status: return new unnamed.WeatherStatusItemBinding(view);
            case R.layout.fragment_premium: return new unnamed.PremiumBinding(view);
            case R.layout.fragment_christmass_premium: return new unnamed.ChristmasPremiumBinding(view);
            case R.layout.fragment_new_year_premium: return new unnamed.NewYearPremiumBinding(view);
            case R.layout.fragment_manag_subscription: return new unnamed.ManageSubscriptionBinding(view);
            case R.layout.item_view_qibla_selection_compass: return new unnamed.QiblaSelectionItemBinding(view);
            // Callers get null rather than an exception for an unknown layout.
            default:
                return null;
        }
    }

    /**
     * An empty array yields null. Otherwise only the last element is bound, e.g. for three root
     * views views[2]; the others are ignored.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 0 ? null : getDataBinder(component, views[views.length - 1], layoutId);
    }

    /**
     * A null tag, or a tag not in the map, yields 0. A value in the map that is not an Integer
     * would make the cast throw.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : (Integer) LayoutIdMap.layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Returns null for every id, so no BR id is turned into a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
