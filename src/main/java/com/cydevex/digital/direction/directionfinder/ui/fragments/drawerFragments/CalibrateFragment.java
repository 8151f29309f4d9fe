/*
 * Fills a sensor status screen once, in setupViews, from the sensors the device reports. Each
 * label is chosen by a presence test: a non-null getDefaultSensor result selects one string
 * resource and null selects another. An empty string is used when no context or resources are
 * available. The class implements SensorEventListener, but both callbacks are empty and setupViews
 * registers no listener, so the labels do not change while the screen is open. Back, home and the
 * options item with a fixed id all navigate up.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SensorFragmentBinding;

public final class CalibrateFragment extends BaseFragment<SensorFragmentBinding> implements SensorEventListener {
    /**
     * Assigned in setupViews from the activity's sensor service. Each later step re-reads it and
     * throws UninitializedPropertyAccessException if it is null.
     */
    public SensorManager sensorManager;

    public CalibrateFragment() {
        super(R.layout.fragment_calibrate);
    }

    /**
     * Empty, so accuracy changes have no effect on the screen.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onBackPressed() {
        // Back and home both call navigateUp on the fragment's NavController.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public final void onHomePressed() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Empty, so sensor readings are never shown.
     */
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
    }

    @Override
    public final void setupViews() {
        String str;
        Resources resources;
        String str2;
        Resources resources2;
        String str3;
        Resources resources3;
        String str4;
        Resources resources4;
        String str5;
        // With no activity attached, the whole method does nothing and every label is left
        // untouched.
        Context activity = getActivity();
        if (activity != null) {
            Object systemService = activity.getSystemService(Context.SENSOR_SERVICE);
            // Null-checks the service before the cast; a null result throws NullPointerException.
            systemService.getClass();
            SensorManager sensorManager2 = (SensorManager) systemService;
            this.sensorManager = sensorManager2;
            // getDefaultSensor returns null when the device has no sensor of that type. A magnetic
            // field sensor present gives the "high" label; absent gives "low".
            Sensor defaultSensor = sensorManager2.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (defaultSensor != null) {
                TextView textView = this.binding.magnitudeTv;
                Context context = getContext();
                // The chain falls back to an empty string when getContext() or its resources are
                // null. With a context, getString returns the resource text, and a missing
                // resource id throws rather than returning null.
                if (context == null || (resources4 = context.getResources()) == null || (str5 = resources4.getString(R.string.high)) == null) {
                    str5 = "";
                }
                textView.setText(str5);
            } else {
                TextView textView2 = this.binding.magnitudeTv;
                Context context2 = getContext();
                if (context2 == null || (resources3 = context2.getResources()) == null || (str4 = resources3.getString(R.string.low)) == null) {
                    str4 = "";
                }
                textView2.setText(str4);
            }
            SensorManager sensorManager3 = this.sensorManager;
            if (sensorManager3 != null) {
                // A non-null sensor of type -1 sets sensorTv to the Accurate text, and null sets
                // it to NotAccurate.
                Sensor defaultSensor2 = sensorManager3.getDefaultSensor(-1);
                if (defaultSensor2 != null) {
                    TextView textView3 = this.binding.sensorTv;
                    Context context3 = getContext();
                    if (context3 == null || (resources2 = context3.getResources()) == null || (str3 = resources2.getString(R.string.Accurate)) == null) {
                        str3 = "";
                    }
                    textView3.setText(str3);
                } else {
                    TextView textView4 = this.binding.sensorTv;
                    Context context4 = getContext();
                    if (context4 == null || (resources = context4.getResources()) == null || (str2 = resources.getString(R.string.NotAccurate)) == null) {
                        str2 = "";
                    }
                    textView4.setText(str2);
                }
                SensorManager sensorManager4 = this.sensorManager;
                if (sensorManager4 != null) {
                    // The calibration label depends only on whether a gyroscope is present.
                    Sensor defaultSensor3 = sensorManager4.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                    if (defaultSensor3 != null) {
                        TextView textView5 = this.binding.callibrationTv;
                        Context context5 = getContext();
                        // The same empty-string fallback, written with ternaries: a null context
                        // leaves resources null, which leaves string null, so the text is set to
                        // "".
                        Resources resources5 = context5 != null ? context5.getResources() : null;
                        String string = resources5 != null ? resources5.getString(R.string.Callibrated) : null;
                        textView5.setText(string != null ? string : "");
                    } else {
                        TextView textView6 = this.binding.callibrationTv;
                        Context context6 = getContext();
                        Resources resources6 = context6 != null ? context6.getResources() : null;
                        String string2 = resources6 != null ? resources6.getString(R.string.NotCallibrated) : null;
                        textView6.setText(string2 != null ? string2 : "");
                    }
                    SensorManager sensorManager5 = this.sensorManager;
                    if (sensorManager5 != null) {
                        // The magnetic field sensor is queried again. When one exists, its power
                        // fills tvPower and the method returns early.
                        Sensor defaultSensor4 = sensorManager5.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                        if (defaultSensor4 != null) {
                            // The field was assigned a non-null value earlier in this call, so
                            // these throw branches are only reachable if something cleared it in
                            // between.
                            SensorManager sensorManager6 = this.sensorManager;
                            if (sensorManager6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSensorManager");
                                throw null;
                            }
                            // The sensor is fetched again, and getClass() throws
                            // NullPointerException if the manager now reports none.
                            Sensor magneticSensor = sensorManager6.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                            magneticSensor.getClass();
                            // getPower() returns a float, which String.valueOf prints without a
                            // unit. For example, 6.8 becomes "6.8".
                            this.binding.magnecticTv.setText(String.valueOf(magneticSensor.getPower()));
                            return;
                        }
                        // Reached only without a magnetic field sensor. magnitudeTv already holds
                        // the low text from above, and this replaces it with the Bad text;
                        // magnecticTv is left unchanged.
                        TextView textView7 = this.binding.magnitudeTv;
                        Context context7 = getContext();
                        if (context7 == null || (resources = context7.getResources()) == null || (str = resources.getString(R.string.Bad)) == null) {
                            str = "";
                        }
                        textView7.setText(str);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mSensorManager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSensorManager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSensorManager");
            throw null;
        }
    }

    @Override
    public final void initOnce() {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        // Only the item with id 16908332 is handled here: it goes back through onBackPressed and
        // returns true to mark the event consumed. Every other item goes to the superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
