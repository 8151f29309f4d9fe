/*
 * Runs the start-up screens' callbacks through one class whose tag picks the branch: invoke serves
 * the permission screen, where tag 0 hands off to startAdsLoading and any other tag schedules the
 * language screen, while onItemClick serves the language screen's list. The fragment field is
 * typed Object, so each path casts it to the screen it expects, and an instance must be built with
 * the screen that matches the path it will be used on.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;
import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.language.SplashLanguageFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.permission.SplashPermissionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the start-up screens: 0 the billing answer on the permission screen (starts the
 * remote config fetch and ad loading), 1 the end of the splash interstitial there (the language
 * screen follows 300 ms later), 4 a tap on a language of the start-up language screen.
 */
public final class SplashCallback implements Function0<Unit>, AdapterCallback {
    public final Object fragment;
    public final int tag;

    public SplashCallback(Object fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Unit invoke() {
        if (tag == 0) {
            SplashPermissionFragment.startAdsLoading((SplashPermissionFragment) fragment);
        } else {
            SplashPermissionFragment permissionFragment = (SplashPermissionFragment) fragment;
            // Every tag other than 0 takes this branch, and the lambda returns Unit because
            // runDelayed takes a Function0.
            FragmentGeneral.runDelayed(300L, () -> {
                // The fragment may have gone during the delay.
                FragmentActivity activity = permissionFragment.getActivity();
                // showScreen is reached only through an EntranceActivity host; a detached
                // fragment, or any other activity, skips it.
                if (permissionFragment.isAdded() && activity instanceof EntranceActivity) {
                    ((EntranceActivity) activity).showScreen("language_screen");
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    /**
     * Selecting the current position does nothing. The choice is persisted before the list is
     * redrawn (CallbackAdapter.onLanguageSelected).
     */
    @Override
    public void onItemClick(int i) {
        // The cast comes first, so only an instance built with a SplashLanguageFragment can take
        // this path.
        SplashLanguageFragment splashLanguageFragment = (SplashLanguageFragment) fragment;
        AppContainer appContainer = splashLanguageFragment.appContainer;
        // Example: with selectedPosition 2 and a tap on 5, position 5 and item 5's language code
        // are stored, item 5 is marked and item 2 unmarked, both rows are rebound, and
        // selectedPosition becomes 5.
        if (splashLanguageFragment.selectedPosition != i) {
            DataService dataService = appContainer.getPreferences();
            SharedPreferences.Editor edit = dataService.preferences.edit();
            edit.putInt("language_position_compass_compass_app", i);
            edit.apply();
            // The code is read from the adapter's current list at the same index, so the stored
            // position and code always describe one item.
            String languageCode = ((LanguageItem) splashLanguageFragment.getLanguageAdapter().getCurrentList().get(i)).getLanguageCode();
            SharedPreferences.Editor edit2 = dataService.preferences.edit();
            edit2.putString("language_code_compass_compass_app", languageCode);
            edit2.apply();
            ((LanguageItem) splashLanguageFragment.getLanguageAdapter().getCurrentList().get(i)).setSelected(true);
            Log.d("currentPosition", "onItemClick:current " + splashLanguageFragment.getLanguageAdapter().getCurrentList().get(i) + " ");
            ((LanguageItem) splashLanguageFragment.getLanguageAdapter().getCurrentList().get(splashLanguageFragment.selectedPosition)).setSelected(false);
            Log.d("currentPosition", "onItemClick:previous " + splashLanguageFragment.getLanguageAdapter().getCurrentList().get(splashLanguageFragment.selectedPosition) + " ");
            splashLanguageFragment.getLanguageAdapter().notifyItemChanged(i);
            splashLanguageFragment.getLanguageAdapter().notifyItemChanged(splashLanguageFragment.selectedPosition);
            splashLanguageFragment.selectedPosition = i;
        }
    }
}
