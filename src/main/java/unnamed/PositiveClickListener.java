/*
 * Opens the device's location settings on any press, whichever button index or tag is given; the
 * fragment starts the activity, so it must still be attached.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/** "Settings" of the GPS dialog (0): opens the system location settings. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int tag;

    public PositiveClickListener(Fragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_LOCATION_SOURCE_SETTINGS is the system-wide location screen, not this app's
        // settings page.
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
