/*
 * Function0 callbacks for the satellite compass fragment, chosen by actionId. Id 0 registers the
 * fragment as listener for the accelerometer and the magnetic field sensor at SENSOR_DELAY_GAME.
 * Any other id checks connectivity and shows the network content, or hides it and opens the
 * no-internet dialog.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentSatelliteCompass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SatelliteCompassAction implements Function0<Object> {
    public final int actionId;
    public final FragmentSatelliteCompass compassFragment;

    public SatelliteCompassAction(FragmentSatelliteCompass fragmentSatelliteCompass, int actionId) {
        this.actionId = actionId;
        this.compassFragment = fragmentSatelliteCompass;
    }

    @Override
    public final Object invoke() {
        int action = this.actionId;
        Unit unit = Unit.INSTANCE;
        FragmentSatelliteCompass fragmentSatelliteCompass = this.compassFragment;
        switch (action) {
            case 0: {
                SensorManager sensorManager = fragmentSatelliteCompass.sensorManager;
                // A null sensorManager makes id 0 a no-op.
                if (sensorManager != null) {
                    // If the accelerometer or the magnetic field sensor is missing, neither listener
                    // is registered.
                    Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    Sensor defaultSensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                    if (!(defaultSensor == null || defaultSensor2 == null)) {
                        // The fragment is the single listener for both sensors, so its callbacks
                        // receive readings from each.
                        sensorManager.registerListener(fragmentSatelliteCompass, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
                        sensorManager.registerListener(fragmentSatelliteCompass, defaultSensor2, SensorManager.SENSOR_DELAY_GAME);
                    }
                }
                return unit;
            }
            default: {
                // Every id other than 0 checks the network: when online the content is shown; when
                // offline it is hidden and the no-internet dialog opens.
                boolean connected = fragmentSatelliteCompass.pendingActions.getConnectivity().isConnected();
                // The binding is cast to FragmentCompassBinding, so this branch throws if the
                // fragment holds another binding type.
                Binding binding = fragmentSatelliteCompass.binding;
                if (connected) {
                    ((FragmentCompassBinding) binding).networkContentView.setVisibility(View.VISIBLE);
                } else {
                    ((FragmentCompassBinding) binding).networkContentView.setVisibility(View.GONE);
                    // The content is hidden before navigating, and navigation goes through the
                    // main activity's NavController with no arguments bundle.
                    fragmentSatelliteCompass.getMainActivity().getNavController().navigate(R.id.noInternetDialogFragment, null);
                }
                return unit;
            }
        }
    }
}
