/*
 * Data binding for a splash layout with no bound expressions. The constructor resolves the
 * layout's views into slots, keeps four of them as fields, tags the root with itself and marks
 * itself dirty so that a first rebind is requested. executeBindings has nothing to evaluate and
 * only clears the dirty flag, which hasPendingBindings reads under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.ui.AdNativeMediumView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class SplashScreenBinding extends Binding {
    /**
     * Maps view ids to slot indexes in the array returned by mapBindings; slot 0 is the root
     * ConstraintLayout, which has no entry here.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags;
    public final CircularProgressIndicator progressIndicator;
    public final ImageView getStartedImage;
    public final AdNativeMediumView nativeAdView;
    public final RecyclerView recyclerView;

    static {
        VIEW_INDEXES.put(R.id.textView4, 1);
        VIEW_INDEXES.put(R.id.textView5, 2);
        VIEW_INDEXES.put(R.id.getStarted, 3);
        VIEW_INDEXES.put(R.id.config_progress, 4);
        VIEW_INDEXES.put(R.id.splashlanRecelyers, 5);
        VIEW_INDEXES.put(R.id.control_container, 6);
        VIEW_INDEXES.put(R.id.config_text, 7);
        VIEW_INDEXES.put(R.id.nativeAdLanguage, 8);
    }

    public SplashScreenBinding(View root) {
        super(root, 0, null);
        // Nine slots cover index 0 for the root plus the eight mapped ids.
        Object[] os = Binding.mapBindings(root, 9, VIEW_INDEXES);
        this.progressIndicator = (CircularProgressIndicator) os[4];
        this.getStartedImage = (ImageView) os[3];
        this.nativeAdView = (AdNativeMediumView) os[8];
        this.recyclerView = (RecyclerView) os[5];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 under the lock before requestRebind, so hasPendingBindings reports true
            // until executeBindings has run.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }
}
