package unnamed;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.cydevex.digital.direction.directionfinder.ui.dialogues.LocationPermissionDialogFragment;

import kotlin.Unit;

/**
 * The location permission dialog's buttons: 0 allow, 1 deny. Each closes the dialog and leaves the
 * answer under "permission_dialog" in the saved state of the entry then on top.
 */
public final class LocationPermissionClickListener implements ValueTransform {
    public final LocationPermissionDialogFragment fragment;
    public final int action;

    public LocationPermissionClickListener(LocationPermissionDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        ((View) value).getClass();
        fragment.dismiss();
        NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        if (entry != null) {
            entry.getSavedStateHandle().set("permission_dialog", action == 0);
        }
        return Unit.INSTANCE;
    }
}
