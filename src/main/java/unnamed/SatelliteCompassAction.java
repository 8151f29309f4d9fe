package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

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
                if (sensorManager != null) {
                    // Type 1 is the accelerometer and type 2 the magnetic field sensor; if either
                    // is missing, neither listener is registered.
                    Sensor defaultSensor = sensorManager.getDefaultSensor(1);
                    Sensor defaultSensor2 = sensorManager.getDefaultSensor(2);
                    if (!(defaultSensor == null || defaultSensor2 == null)) {
                        // Delay 1 is SENSOR_DELAY_GAME, for the accelerometer and the magnetic
                        // field sensor alike.
                        sensorManager.registerListener(fragmentSatelliteCompass, defaultSensor, 1);
                        sensorManager.registerListener(fragmentSatelliteCompass, defaultSensor2, 1);
                    }
                }
                return unit;
            }
            default: {
                // Every id other than 0 checks the network: when online the content is shown; when
                // offline it is hidden (8 is View.GONE) and the no-internet dialog opens.
                boolean connected = fragmentSatelliteCompass.pendingActions.getConnectivity().isConnected();
                Binding binding = fragmentSatelliteCompass.binding;
                if (connected) {
                    ((FragmentCompassBinding) binding).networkContentView.setVisibility(0);
                } else {
                    ((FragmentCompassBinding) binding).networkContentView.setVisibility(8);
                    fragmentSatelliteCompass.getMainActivity().getNavController().navigate(R.id.noInternetDialogFragment, null);
                }
                return unit;
            }
        }
    }
}
