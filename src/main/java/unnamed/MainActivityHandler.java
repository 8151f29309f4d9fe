/*
 * Handles four MainActivity callbacks, chosen by kind. Kind 0 handles a premium button click, kind
 * 1 switches between dark and light theme, kind 2 fetches weather for a new location and posts it
 * to the activity's stateLiveData, and any other kind shows or hides the banner. Each branch
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherService;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MainActivityHandler implements ValueTransform {
    public final int kind;
    public final MainActivity activity;

    public MainActivityHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // getClass on the view throws NullPointerException when the view is null.
                View view = (View) obj;
                view.getClass();

                // The event is logged before navigating.
                AppUtils.logEvent("home_premium");
                // Premium users go to subscription management; the others go to the premium
                // screen.
                if (activity.appContainer.getPreferences().isPremium()) {
                    activity.getNavController().navigate(R.id.action_global_fragmentManageSubscription, null);
                } else {
                    activity.getNavController().navigate(R.id.action_global_fragmentPremium, null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View it = (View) obj;
                it.getClass();
                AppUtils.logEvent("home_dark_light");
                AppContainer appContainer = activity.appContainer;

                DataService repository = appContainer.getPreferences();
                // An unset flag reads as true, so the first toggle stores false and sets
                // MODE_NIGHT_NO; the next stores true and sets MODE_NIGHT_YES.
                if (repository.preferences.getBoolean("custom_theme_key_digital_compass_1_compass_app", true)) {
                    SharedPreferences preferences = appContainer.getPreferences().preferences;
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("custom_theme_key_digital_compass_1_compass_app", false);
                    // apply writes the change in the background, without waiting for the disk.
                    edit.apply();

                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else {
                    SharedPreferences preferences = appContainer.getPreferences().preferences;
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("custom_theme_key_digital_compass_1_compass_app", true);
                    edit.apply();

                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                // The activity is restarted after the night mode is set.
                activity.restartActivity();

                return Unit.INSTANCE;
            }
            case 2: {
                final Location location = (Location) obj;
                // A null location does nothing.
                if (location != null) {
                    // Latitude is kept on the activity; longitude stays local.
                    activity.latitude = location.getLatitude();

                    double longitude = location.getLongitude();
                    double latitude = activity.latitude;

                    // A new Retrofit client and API proxy are built on every location update, on
                    // the weather base URL setting (the weather server's unless set).
                    String baseUrl = activity.appContainer.getPreferences().preferences.getString("weather_base_url", "https://api.weatherapi.com/v1/");
                    Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl).build();
                    Object weatherApi = retrofit.create(WeatherService.class);
                    weatherApi.getClass();

                    // The query is "latitude,longitude", so 51.5 and -0.12 give "51.5,-0.12".
                    Call call = ((WeatherService) weatherApi).getData(latitude + "," + longitude);
                    // No request is sent when the proxy returns no call.
                    if (call != null) {
                        call.enqueue(new Callback() {
                            // A null body (an unsuccessful response) posts nothing.
                            @Override
                            public void onResponse(Call call, Response response) {
                                Object weather = response.body();
                                if (weather != null) {
                                    activity.stateLiveData.postValue(weather);
                                }
                            }

                            // Failures are only logged; weather posted earlier stays.
                            @Override
                            public void onFailure(Call call, Throwable th) {
                                // String.valueOf turns a null message into the text "null".
                                Log.d("retrofit msg", String.valueOf(th.getMessage()));
                            }
                        });
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final Boolean it = (Boolean) obj;
                // Unboxing throws NullPointerException on a null Boolean; true shows the banner
                // (VISIBLE), false hides it (GONE).
                if (it) {
                    ((RelativeLayout) activity.getBinding().bannerLayout.container).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) activity.getBinding().bannerLayout.container).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
