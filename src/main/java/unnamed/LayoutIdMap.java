/*
 * Fills a static HashMap at class load with pairings of layout resource ids and tag strings.
 */
package unnamed;

import com.cydevex.digital.direction.directionfinder.R;

import java.util.HashMap;

/**
 * Each putPair call supplies two ids, each with its own string, and 23 calls give 46 pairings.
 * Every string follows the form "layout/<resource name>_0". So renaming a layout file means
 * changing both its R reference and its string, with the name spelled exactly as the resource is,
 * for example fragmnet_location or fragment_mian_screen.
 */
public abstract class LayoutIdMap {
    /**
     * An initial capacity of 46 rounds up to a 64-slot table with a resize threshold of 48 at the
     * default 0.75 load factor. All 46 entries therefore fit without rehashing. Adding more than
     * two further layouts would trigger one resize.
     */
    public static final HashMap layoutIds = new HashMap<>(46);

    static {
        // The map and its entries are shared by every caller, because the field is public, static
        // and final only as a reference. Each putPair call carries the map between two id and
        // string pairs, so the argument order must be kept as written.
        MapHelpers.putPair(R.layout.activity_splash, layoutIds, "layout/activity_splash_0", R.layout.bottom_sheet_privacy_policy, "layout/bottom_sheet_privacy_policy_0");
        MapHelpers.putPair(R.layout.fragment_calibrate, layoutIds, "layout/fragment_calibrate_0", R.layout.fragment_christmass_premium, "layout/fragment_christmass_premium_0");
        MapHelpers.putPair(R.layout.fragment_compass_camera, layoutIds, "layout/fragment_compass_camera_0", R.layout.fragment_compass_chips, "layout/fragment_compass_chips_0");
        MapHelpers.putPair(R.layout.fragment_compass_dashboard, layoutIds, "layout/fragment_compass_dashboard_0", R.layout.fragment_compass_digital, "layout/fragment_compass_digital_0");
        MapHelpers.putPair(R.layout.fragment_compass_location, layoutIds, "layout/fragment_compass_location_0", R.layout.fragment_compass_selection, "layout/fragment_compass_selection_0");
        MapHelpers.putPair(R.layout.fragment_compass_selection_ab, layoutIds, "layout/fragment_compass_selection_ab_0", R.layout.fragment_compass_standard, "layout/fragment_compass_standard_0");
        MapHelpers.putPair(R.layout.fragment_compass_telescope, layoutIds, "layout/fragment_compass_telescope_0", R.layout.fragment_exit_dialog, "layout/fragment_exit_dialog_0");
        MapHelpers.putPair(R.layout.fragment_language, layoutIds, "layout/fragment_language_0", R.layout.fragment_level_meters, "layout/fragment_level_meters_0");
        MapHelpers.putPair(R.layout.fragment_location_permission_dialog, layoutIds, "layout/fragment_location_permission_dialog_0", R.layout.fragment_manag_subscription, "layout/fragment_manag_subscription_0");
        MapHelpers.putPair(R.layout.fragment_map, layoutIds, "layout/fragment_map_0", R.layout.fragment_mian_screen, "layout/fragment_mian_screen_0");
        MapHelpers.putPair(R.layout.fragment_mian_screen_ab, layoutIds, "layout/fragment_mian_screen_ab_0", R.layout.fragment_new_year_premium, "layout/fragment_new_year_premium_0");
        MapHelpers.putPair(R.layout.fragment_on_boarding, layoutIds, "layout/fragment_on_boarding_0", R.layout.fragment_onboard, "layout/fragment_onboard_0");
        MapHelpers.putPair(R.layout.fragment_options, layoutIds, "layout/fragment_options_0", R.layout.fragment_premium, "layout/fragment_premium_0");
        MapHelpers.putPair(R.layout.fragment_privacy_policy, layoutIds, "layout/fragment_privacy_policy_0", R.layout.fragment_qibla, "layout/fragment_qibla_0");
        MapHelpers.putPair(R.layout.fragment_qibla_selection, layoutIds, "layout/fragment_qibla_selection_0", R.layout.fragment_qibla_selection_ab, "layout/fragment_qibla_selection_ab_0");
        MapHelpers.putPair(R.layout.fragment_rating, layoutIds, "layout/fragment_rating_0", R.layout.fragment_sensor_status, "layout/fragment_sensor_status_0");
        MapHelpers.putPair(R.layout.fragment_splash, layoutIds, "layout/fragment_splash_0", R.layout.fragment_splash_language, "layout/fragment_splash_language_0");
        MapHelpers.putPair(R.layout.fragment_splash_permission, layoutIds, "layout/fragment_splash_permission_0", R.layout.fragment_splash_premium, "layout/fragment_splash_premium_0");
        MapHelpers.putPair(R.layout.fragment_weather, layoutIds, "layout/fragment_weather_0", R.layout.fragmnet_location, "layout/fragmnet_location_0");
        MapHelpers.putPair(R.layout.item_language, layoutIds, "layout/item_language_0", R.layout.item_view_languages, "layout/item_view_languages_0");
        MapHelpers.putPair(R.layout.item_view_main_fragment_buttons, layoutIds, "layout/item_view_main_fragment_buttons_0", R.layout.item_view_qibla_selection_compass, "layout/item_view_qibla_selection_compass_0");
        MapHelpers.putPair(R.layout.item_view_weather_status, layoutIds, "layout/item_view_weather_status_0", R.layout.list_item_compass_rv_native_ad, "layout/list_item_compass_rv_native_ad_0");
        MapHelpers.putPair(R.layout.main_toolbar, layoutIds, "layout/main_toolbar_0", R.layout.nav_drawer, "layout/nav_drawer_0");
    }
}
