/*
 * Handles the positive button of the home screen's permission dialogs. It always dismisses the
 * dialog first. Action 0 launches the app's details settings page through the fragment's
 * notification launcher, and any other action asks again for the location permissions.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;

/**
 * Positive button of the home screen's permission dialogs: 0 opens the app's system settings
 * page, 1 asks for the location permission again.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final MainScreenFragment fragment;
    public final int action;

    public PermissionDialogClickListener(MainScreenFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (action == 0) {
            // A package-scheme URI carrying the app's own package name makes the settings screen
            // open on this app's details page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
            fragment.getNotificationLauncher().launch(intent);
        } else {
            fragment.getPermissionLauncher().launch(fragment.getLocationPermissions());
        }
    }
}
