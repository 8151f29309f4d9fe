package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard.CompassDashboardFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.onboarding.OnBoardingFragment;

/** Click listeners of the screens, told apart by tag: 0 is the dashboard's my-location button,
 * 15 the onboarding continue button. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public FragmentClickListener(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 0:
                ((CompassDashboardFragment) target).requestLastLocation();
                break;
            case 15:
                OnBoardingCallback.finishLanguageStep((OnBoardingFragment) target);
                break;
        }
    }
}
