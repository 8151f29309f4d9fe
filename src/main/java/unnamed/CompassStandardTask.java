/*
 * Runs one of three actions on a FragmentCompassStandard, chosen by taskType, and returns Unit.
 * Type 0 registers the fragment as listener for the accelerometer and the magnetic field sensor,
 * or schedules a type 2 task after 500 ms if either sensor is missing. Type 1 runs only while the
 * fragment is added: it animates two buttons, creates the fused location client, runs the location
 * permission and GPS flow, and then shows or hides cards from stored preferences. Any other type
 * navigates to the no-compass dialog if the fragment is added and its activity is not destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCompassStandard;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.LocationCallbackDispatcher;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompassStandardTask implements Function0<Object> {
  /**
   * Selects the branch in invoke: 0, 1, or anything else. Case 0 schedules type 2 to reach the
   * dialog branch.
   */
  public final int taskType;
  public final FragmentCompassStandard fragment;

  public CompassStandardTask(FragmentCompassStandard fragmentCompassStandard, int i) {
    this.taskType = i;
    this.fragment = fragmentCompassStandard;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    FragmentCompassStandard fragmentCompassStandard = this.fragment;
    switch (this.taskType) {
      case 0:
        SensorManager sensorManager = fragmentCompassStandard.sensorManager;
        // A null sensor manager makes case 0 do nothing.
        if (sensorManager != null) {
          // The accelerometer and the magnetic field sensor are both
          // needed before listening starts.
          Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
          Sensor sensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
          if (sensor == null || sensor2 == null) {
            // The retry with type 2 lands in the default branch, so a device lacking either sensor
            // ends at the dialog instead of listening.
            FragmentGeneral.runDelayed(
                500L,
                new CompassStandardTask(fragmentCompassStandard, 2));
          } else {
            // Both sensors use SENSOR_DELAY_GAME with the fragment itself as listener, so the
            // fragment receives readings from each.
            sensorManager.registerListener(fragmentCompassStandard, sensor, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(fragmentCompassStandard, sensor2, SensorManager.SENSOR_DELAY_GAME);
          }
        }
        break;
      case 1:
        if (fragmentCompassStandard.isAdded()) {
          fragmentCompassStandard
              .getMainActivity()
              .premiumContinueButtonAnimation(
                  fragmentCompassStandard.binding.selectCompassButton);
          fragmentCompassStandard
              .getMainActivity()
              .premiumContinueButtonAnimation(
                  fragmentCompassStandard.binding.weatherButton);
          // The client is stored on the fragment because the delayed location lookup below reads
          // it from there.
          fragmentCompassStandard.fusedLocationClient =
              LocationServices.getFusedLocationProviderClient(
                  fragmentCompassStandard.getMainActivity());
          FragmentActivity activity = fragmentCompassStandard.getActivity();
          // The permission request after block l2 is reached when the activity is null or fine
          // location is not granted, including when the check throws. Breaking l1 skips the
          // request once permission is granted, whether GPS is on or the settings screen was
          // opened.
          l1:
          {
            l2:
            {
              if (activity != null) {
                try {
                  if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION")
                      != PackageManager.PERMISSION_GRANTED) break l2;
                } catch (Exception e) {
                  break l2;
                }

                Activity activity2 = fragmentCompassStandard.getActivity();
                // GPS counts as off when the activity is null or the LocationManager lookup
                // throws.
                boolean gpsEnabled = false;
                if (activity2 != null) {
                  try {
                    Object systemService = activity2.getSystemService(Context.LOCATION_SERVICE);
                    gpsEnabled = ((LocationManager) systemService).isProviderEnabled("gps");
                  } catch (Exception e) {
                    gpsEnabled = false;
                  }
                }
                // With GPS on, the last location is fetched 500 ms later on the main looper.
                if (gpsEnabled) {
                  new Handler(Looper.getMainLooper())
                      .postDelayed(
                          () -> {
                            // The last location is requested only when coarse location permission
                            // is granted.
                            if (ContextCompat.checkSelfPermission(fragmentCompassStandard.getMainActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                              FusedLocationProviderClient fusedLocationProviderClient = fragmentCompassStandard.fusedLocationClient;
                              // getClass() throws NullPointerException if the client field is
                              // null.
                              fusedLocationProviderClient.getClass();
                              LocationCallbackDispatcher locationCallback = new LocationCallbackDispatcher(fragmentCompassStandard, 1);
                              // Each successful result is passed to a LocationCallbackDispatcher
                              // built with this fragment and 1.
                              fusedLocationProviderClient.getLastLocation().addOnSuccessListener(locationCallback::invoke);
                            }
                          }, 500L);
                  break l1;
                }
                // With GPS off, the location source settings screen is opened. A failure to start
                // it is swallowed, and the permission request is still skipped.
                try {
                  fragmentCompassStandard.startActivity(
                      new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                  break l1;
                } catch (Exception e) {
                  break l1;
                }
              }
            }

            // Request code 3 is the value the fragment receives back with this request's
            // permission result.
            fragmentCompassStandard.requestPermissions(
                new String[] {"android.permission.ACCESS_FINE_LOCATION"}, 3);
          }
          // Each card's visibility follows one preference flag, read fresh from compassData's
          // preferences. The final else in each check cannot run, since a boolean is either false
          // or true.
          AppContainer appContainer = fragmentCompassStandard.compassData;

          toggles:
          {
            // Handle angleCard
            boolean angleShown = appContainer.getPreferences().isAngleEnabled();
            // angleCard, countryNameText and bubbleView are hidden with INVISIBLE, keeping
            // their layout space; the other cards use GONE and collapse.
            if (!angleShown) {
              Log.d("CheckToggle", "buttons: false");
              fragmentCompassStandard.binding.angleCard.setVisibility(View.INVISIBLE);
            } else if (angleShown) {
              Log.d("CheckToggle", "buttons: true");
              fragmentCompassStandard.binding.angleCard.setVisibility(View.VISIBLE);
            } else {
              throw new NoWhenBranchMatchedException();
            }

            // Handle magneticCard
            boolean magneticShown = appContainer.getPreferences().isMagneticEnabled();
            if (!magneticShown) {
              Log.d("CheckToggle", "buttons: false");
              fragmentCompassStandard.binding.magneticCard.setVisibility(View.GONE);
            } else if (magneticShown) {
              Log.d("CheckToggle", "buttons: true");
              fragmentCompassStandard.binding.magneticCard.setVisibility(View.VISIBLE);
            } else {
              throw new NoWhenBranchMatchedException();
            }

            // Handle trueHeadingCard
            boolean trueHeadingShown = appContainer.getPreferences().isTrueHeadingEnabled();
            if (!trueHeadingShown) {
              Log.d("CheckToggle", "buttons: false");
              fragmentCompassStandard.binding.trueHeadingCard.setVisibility(View.GONE);
            } else if (trueHeadingShown) {
              Log.d("CheckToggle", "buttons: true");
              fragmentCompassStandard.binding.trueHeadingCard.setVisibility(View.VISIBLE);
            } else {
              throw new NoWhenBranchMatchedException();
            }

            // Handle axisCard
            boolean axisShown = appContainer.getPreferences().isAxisEnabled();
            if (!axisShown) {
              Log.d("CheckToggle", "buttons: false");
              fragmentCompassStandard.binding.axisCard.setVisibility(View.GONE);
            } else if (axisShown) {
              Log.d("CheckToggle", "buttons: true");
              fragmentCompassStandard.binding.axisCard.setVisibility(View.VISIBLE);
            } else {
              throw new NoWhenBranchMatchedException();
            }

            // Handle countryNameText
            boolean countryNameShown = appContainer.getPreferences().isCountryNameEnabled();
            if (!countryNameShown) {
              Log.d("CheckToggle", "buttons: false");
              fragmentCompassStandard.binding.countryNameText.setVisibility(View.INVISIBLE);
            } else if (countryNameShown) {
              Log.d("CheckToggle", "buttons: true");
              fragmentCompassStandard.binding.countryNameText.setVisibility(View.VISIBLE);
            } else {
              throw new NoWhenBranchMatchedException();
            }

            // Handle bubbleView
            boolean bubbleShown = appContainer.getPreferences().isBubbleEnabled();
            // The bubble check returns unit on both branches, so the break after this block is
            // reached only when the fragment is not added.
            if (!bubbleShown) {
              Log.d("CheckToggle", "buttons: false");
              fragmentCompassStandard.binding.bubbleView.setVisibility(View.INVISIBLE);
              return unit;
            } else if (bubbleShown) {
              Log.d("CheckToggle", "buttons: true");
              fragmentCompassStandard.binding.bubbleView.setVisibility(View.VISIBLE);
              return unit;
            } else {
              throw new NoWhenBranchMatchedException();
            }
          }
        }
        break;
      default:
        // Checking isAdded and isDestroyed keeps navigation from running on a detached fragment or
        // a destroyed activity, which can be the case once the 500 ms delay from case 0 has
        // passed.
        if (fragmentCompassStandard.isAdded()
            && !fragmentCompassStandard.getMainActivity().isDestroyed()) {
          fragmentCompassStandard
              .getMainActivity()
              .getNavController()
              .navigate(R.id.noCompassDialogFragment, null);
        }
        break;
    }
    return unit;
  }
}
