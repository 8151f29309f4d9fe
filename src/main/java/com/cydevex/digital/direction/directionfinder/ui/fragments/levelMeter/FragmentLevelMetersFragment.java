/*
 * Shows a level meter: accelerometer and magnetometer readings are smoothed, turned into device
 * orientation, and pitch and roll feed the compass view's tilt and the X/Y labels. onSensorChanged
 * also keeps a 0–359° heading. setupViews gets a location client, requests fine-location
 * permission when missing or else checks GPS and opens the location settings when it is off, then
 * obtains the SensorManager. Sensor listeners are registered in onStart and onResume and removed
 * in onPause and onStop. A banner is loaded on each resume with its observers replaced, and
 * destroyed on pause and destroy.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.levelMeter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import unnamed.CompassMath;
import unnamed.IndexedRunnable;
import unnamed.LevelMeterCallback;
import unnamed.LevelMetersBinding;
import unnamed.LiveEvent;
import unnamed.ObserverWrapper;
import unnamed.LoggingExceptionHandler;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

public final class FragmentLevelMetersFragment extends BaseFragment<LevelMetersBinding> implements SensorEventListener {


    /**
     * Low-pass filtered sensor vectors starting from zero. With alpha 0.97 each event adds 3% of
     * the new reading, so a steady 9.81 gives 0.29 after one event and about half its value after
     * 23 events.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    public final Lazy viewModel;
    /**
     * Null until setupViews finds an activity; every use checks for null.
     */
    public SensorManager sensorManager;
    public int previousDegrees;
    /**
     * Heading in whole degrees, 0 to 359.
     */
    public int currentDegrees;
    public FusedLocationProviderClient locationClient;

    public FragmentLevelMetersFragment() {
        super(R.layout.fragment_level_meters);
        new LiveEvent();
        ViewFactory ownerProducer = new ViewFactory(this, 3);
        // Created on first getValue call in getBannerAdViewModel, with no locking.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProducer, 3));
        new LoggingExceptionHandler(this);
    }

    @Override
    public final void onHomePressed() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public final void onBackPressed() {
        // Back and the toolbar home item pop this destination, while onHomePressed navigates up.
        popFrom(R.id.fragmentLevelMetersFragment);
    }

    @Override
    public final void initOnce() {
    }

    @Override
    public final void setupViews() {
        locationClient = LocationServices.getFusedLocationProviderClient(getMainActivity());
        FragmentActivity activity = getActivity();
        // A missing activity or a failed check is treated as "not granted"
        boolean permissionGranted = false;
        if (activity != null) {
            try {
                // Any result other than PERMISSION_GRANTED leads to a permission request.
                permissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            } catch (Exception ignored) {
            }
        }

        if (!permissionGranted) {
            // Request code 3 identifies this request in the permission result callback.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        } else {
            boolean isGPSEnabled = false;
            Activity currentActivity = getActivity();
            if (currentActivity != null) {
                try {
                    // Any exception leaves GPS treated as off, which leads to opening the location
                    // settings.
                    isGPSEnabled = ((LocationManager) currentActivity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ignored) {
                }
            }


            if (isGPSEnabled) {
                // Runs the posted task after 200 ms on the main thread, only when GPS is on.
                new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(6), 200);
            } else {
                try {
                    // A failure to open the settings screen is ignored.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (Exception ignored) {
                }
            }
        }


        Context context = getActivity();
        if (context != null) {
            // Without an activity sensorManager stays null and no sensors are ever registered.
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }


    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Paired with the load in onResume; onPause also destroys the banner.
        getBannerAdViewModel().destroyBanner(BannerAdKey.LEVEL_METER_FRAGMENT);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            popFrom(R.id.fragmentLevelMetersFragment);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        getBannerAdViewModel().destroyBanner(BannerAdKey.LEVEL_METER_FRAGMENT);
        if (sensorManager != null) {
            // unregisterListener(this) removes this listener from both sensors at once.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) getBannerAdViewModel().loadBannerAd(new AdView(context), BannerAdKey.LEVEL_METER_FRAGMENT);

        getBannerAdViewModel().bannerState.removeObservers(getViewLifecycleOwner());
        getBannerAdViewModel().bannerState.observe(getViewLifecycleOwner(), new ObserverWrapper(3, new LevelMeterCallback(this, 0)));

        getBannerAdViewModel().bannerLoading.removeObservers(getViewLifecycleOwner());
        getBannerAdViewModel().bannerLoading.observe(getViewLifecycleOwner(), new ObserverWrapper(3, new LevelMeterCallback(this, 1)));

        getBannerAdViewModel().bannerError.removeObservers(getViewLifecycleOwner());
        // Banner errors are observed but cause no action.
        getBannerAdViewModel().bannerError.observe(getViewLifecycleOwner(), new ObserverWrapper(3, error -> Unit.INSTANCE));

        if (sensorManager != null) {
            // getDefaultSensor returns null for a sensor the device lacks; index 0 is the
            // accelerometer and index 1 the magnetometer.
            List<Sensor> sensors = new ArrayList<Sensor>() {
                {
                    add(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
                    add(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
                }
            };
            // Both sensors are needed; if either is missing no listener is registered and a toast
            // is shown.
            if (sensors.get(0) == null || sensors.get(1) == null) {
                showToast("Compass not supported!");
            } else {
                sensorManager.registerListener(this, sensors.get(0), SensorManager.SENSOR_DELAY_GAME);
                sensorManager.registerListener(this, sensors.get(1), SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // The whole update runs while holding this fragment's monitor.
        synchronized (this) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float alpha = 0.97f;
                synchronized (this) {
                    gravity[0] = alpha * gravity[0] + (1 - alpha) * sensorEvent.values[0];
                    gravity[1] = alpha * gravity[1] + (1 - alpha) * sensorEvent.values[1];
                    gravity[2] = alpha * gravity[2] + (1 - alpha) * sensorEvent.values[2];
                }
            }

            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                float alpha = 0.97f;
                synchronized (this) {
                    geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * sensorEvent.values[0];
                    geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * sensorEvent.values[1];
                    geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * sensorEvent.values[2];
                }
            }

            float[] R = new float[9];
            float[] I = new float[9];
            // A false result leaves the tilt and labels unchanged for this event.
            boolean success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);
            if (success) {
                float[] orientation = new float[3];
                // orientation[0] is azimuth, [1] pitch and [2] roll, all in radians.
                SensorManager.getOrientation(R, orientation);
                // Adding 360 before the modulo maps negative angles into range: -90.4° truncates
                // to -90 and gives 270, while 45 stays 45.
                currentDegrees = ((int) Math.toDegrees(orientation[0]) + 360) % 360;

                Animation animation = new RotateAnimation(-previousDegrees, -(previousDegrees + CompassMath.turn(previousDegrees, currentDegrees)), Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
                previousDegrees = currentDegrees;
                animation.setDuration(500);
                animation.setRepeatCount(0);
                animation.setFillAfter(true);

                // Pitch and roll are passed in degrees, pitch first.
                Objects.requireNonNull(binding).compassView.setTilt((float) Math.toDegrees(orientation[1]), (float) Math.toDegrees(orientation[2]));


                // Scaling by 10 before rounding and dividing by 10 afterwards keeps one decimal
                // place of the roll (X, the bubble's sideways offset) and pitch (Y) angles.
                Objects.requireNonNull(binding).xText.setText("X " + (Math.round(Math.toDegrees(orientation[2]) * 10.0) / 10.0) + "°");
                // For example, a pitch of -3.46° becomes -34.6, rounds to -35 and prints as "Y
                // -3.5°".
                Objects.requireNonNull(binding).yText.setText("Y " + (Math.round(Math.toDegrees(orientation[1]) * 10.0) / 10.0) + "°");

            }
        }
    }


    @Override
    public final void onStart() {
        // Registers the same two sensors as onResume, before super.onStart runs.
        if (sensorManager != null) {
            List<Sensor> sensors = new ArrayList<Sensor>() {
                {
                    add(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
                    add(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
                }
            };
            if (sensors.get(0) == null || sensors.get(1) == null) {
                showToast("Compass not supported!");
            } else {
                sensorManager.registerListener(this, sensors.get(0), SensorManager.SENSOR_DELAY_GAME);
                sensorManager.registerListener(this, sensors.get(1), SensorManager.SENSOR_DELAY_GAME);
            }
        }
        super.onStart();
    }


    @Override
    public final void onStop() {
        super.onStop();
        if (sensorManager != null) {
            // Paired with the registration in onStart.
            sensorManager.unregisterListener(this);
        }
    }

    public final BannerAdViewModel getBannerAdViewModel() {
        // The cast assumes the lazy initializer yields a BannerAdViewModel.
        return (BannerAdViewModel) viewModel.getValue();
    }

}
