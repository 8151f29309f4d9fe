package unnamed;

import android.app.PendingIntent;

import androidx.activity.result.IntentSenderRequest;
import androidx.navigation.NavDirections;

import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of the home screen's location-settings check (tag 7). Only a resolvable failure starts
 * the settings dialog; the waiting navigation is stored first, for the dialog's result.
 */
public final class SettingsFailureListener implements OnFailureListener {
    public final int tag;
    public final MainScreenFragment fragment;
    public final NavDirections action;

    public SettingsFailureListener(int tag, MainScreenFragment fragment, NavDirections action) {
        this.tag = tag;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (exc instanceof ResolvableApiException) {
            fragment.setBackCallback(action);
            PendingIntent resolution = ((ResolvableApiException) exc).getResolution();
            fragment.getSettingsResultLauncher().launch(new IntentSenderRequest.Builder(resolution).build());
        }
    }
}
