/*
 * Callback pair, one for an activity becoming available and one for it stopping.
 */
package unnamed;

import android.app.Activity;

public interface ActivityListener {
    void onActivityAvailable(Activity activity);

    void onActivityStopped(Activity activity);
}
