package unnamed;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard.CompassDashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The compass dashboard's delayed steps: 0 checks GPS and asks for the location, 1 (a sensor is
 * missing) opens the no-compass dialog.
 */
public final class DelayedAction implements Function0<Unit> {
    public final CompassDashboardFragment fragment;
    public final int tag;

    public DelayedAction(CompassDashboardFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Unit invoke() {
        if (!fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        if (tag == 0) {
            fragment.promptEnableGps();
        } else {
            fragment.getMainActivity().getNavController().navigate(R.id.noCompassDialogFragment, null);
        }
        return Unit.INSTANCE;
    }
}
