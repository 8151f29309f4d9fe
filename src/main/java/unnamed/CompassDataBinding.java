/*
 * View binding for the compass screen, with a static table of view IDs and a dirty-flag word
 * guarded by the object's own lock. No values are bound, so a binding pass only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class CompassDataBinding extends CompassBinding {
    /**
     * Maps each listed view ID to its slot index, 1 through 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.shareIcon, 1);
        sViewsWithIds.put(R.id.rating_lotti, 2);
        sViewsWithIds.put(R.id.darkMode, 3);
        sViewsWithIds.put(R.id.btnSelectCompass, 4);
        sViewsWithIds.put(R.id.btnSelectCompassProgress, 5);
    }

    public CompassDataBinding(View root, TextView btnSelectCompass, ProgressBar btnSelectCompassProgress, ImageView darkMode, MaterialToolbar toolbar, LottieAnimationView ratingLotti, ImageView shareIcon) {
        super(root, btnSelectCompass, btnSelectCompassProgress, darkMode, toolbar, ratingLotti, shareIcon);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still pending; only executeBindings resets the
            // flags to 0.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
