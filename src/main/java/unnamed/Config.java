package unnamed;

import android.content.Intent;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

/**
 * Static helpers that the shrinker merged into one class; only those that the built app calls are
 * here.
 */
public final class Config {
    /** The drawer's share row: the app's store link, offered through the system chooser. */
    public static void handleDrawerItem(MainActivity mainActivity) {
        if (mainActivity != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
            // As with the store page, a missing handler leaves the click without effect.
            try {
                mainActivity.startActivity(Intent.createChooser(intent, null));
            } catch (Exception unused) {
            }
        }
    }
}
