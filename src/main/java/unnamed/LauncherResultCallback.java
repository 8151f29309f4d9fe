/*
 * Handles the home screen's activity results, with the launcher chosen by kind. Kind 0 resumes a
 * waiting navigation through showGatedAd when the location-settings dialog returns OK. Kind 1 logs
 * the permission result, and kind 2 does nothing.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavDirections;

import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;

/**
 * Results of the home screen's launchers: 0 the location-settings dialog (on OK the waiting
 * navigation goes on), 1 the location permission request, 2 the settings page.
 */
public final class LauncherResultCallback<O> implements ActivityResultCallback<O> {
    public final MainScreenFragment fragment;
    public final int kind;

    public LauncherResultCallback(MainScreenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(O result) {
        switch (kind) {
            case 0: {
                // A null back callback means no navigation is waiting, so even an OK result does
                // nothing.
                NavDirections pending = fragment.getBackCallback();
                // For kind 0 the result must be an ActivityResult; any code other than RESULT_OK
                // drops the waiting navigation.
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK && pending != null) {
                    fragment.showGatedAd(pending);
                }
                return;
            }
            case 1:
                Log.d("MainScreenPermission", "location permission result: " + result);
                return;
            // Kind 2, and any other number, ignores the result.
            default:
                return;
        }
    }
}
