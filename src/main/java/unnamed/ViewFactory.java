/*
 * Function0 that hands back its owner cast to one of sixteen fragment types chosen by index, so
 * the cast checks that the owner has the expected type and throws ClassCastException otherwise.
 * The owner itself is returned, so nothing is created for indexes 0 to 15. Any other index treats
 * the owner as an Object array and returns a new array of the same length.
 */
package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.dialogues.ExitDialogFragment;
import com.cydevex.digital.direction.directionfinder.ui.dialogues.RatingFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard.CompassDashboardFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.compassSelection.FragmentSelectionCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.MapFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.parent.QiblaFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.qiblaSelection.SelectionQiblaFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.weather.FragmentWeather;
import com.cydevex.digital.direction.directionfinder.ui.fragments.language.SplashLanguageFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.levelMeter.FragmentLevelMetersFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.onboarding.OnBoardingFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.permission.SplashPermissionFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.SplashPremiumFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.SplashFragment;

public final class ViewFactory implements kotlin.jvm.functions.Function0<Object> {

    /**
     * The object that is returned, or, for indexes outside 0 to 15, the array whose length is
     * copied.
     */
    public final Object owner;
    /**
     * Selects the target type and is fixed at construction.
     */
    public final int index;

    @Override
    public final Object invoke() {
        Object parent = owner;
        Object[] resultSlots;
        int m = index;
        switch (m){
            // For example, ViewFactory(f, 9).invoke() returns f itself once f has passed the
            // QiblaFragment cast.
            case 0: return (CompassDashboardFragment)parent;
            case 1: return (ExitDialogFragment)parent;
            case 2: return (FragmentCompassChips)parent;
            case 3: return (FragmentLevelMetersFragment)parent;
            case 4: return (FragmentSelectionCompass)parent;
            case 5: return (FragmentWeather)parent;
            case 6: return (MainScreenFragment)parent;
            case 7: return (MapFragment)parent;
            case 8: return (OnBoardingFragment)parent;
            case 9: return (QiblaFragment)parent;
            case 10: return (RatingFragment)parent;
            case 11: return (SelectionQiblaFragment)parent;
            case 12: return (SplashFragment)parent;
            case 13: return (SplashLanguageFragment)parent;
            case 14: return (SplashPermissionFragment)parent;
            case 15: return (SplashPremiumFragment)parent;

            default:
                // Indexes outside 0 to 15 need an Object[] owner; the result has the same length
                // but every slot is null because no elements are copied, so an owner of length 3
                // yields three nulls.
                Object[] values = (Object[])parent;
                resultSlots = new Object[values.length];
        }


        return resultSlots;
    }


    public ViewFactory(Object owner, int type) {
        index = type;
        this.owner = owner;
    }

}
