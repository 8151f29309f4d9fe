/*
 * Data-binding class for a list row holding one FrameLayout for a native ad. It looks up the row's
 * views once and tags the root with itself so the binding can be recovered from the view. It then
 * marks itself dirty so a first rebind is requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydevex.digital.direction.directionfinder.R;

public final class ListItemHomeAdBinding extends Binding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout flNativeContainer;
    public long pendingBindings;

    static {
        // Maps the container's view id to slot 1 of the mapped views; slot 0 is the root
        // ConstraintLayout.
        viewIdMap.put(R.id.fl_native_container_List_Item_Home_Ad, 1);
    }

    public ListItemHomeAdBinding(View view) {
        super(view, 0, null);
        // 2 is the number of view slots: the root and the ad container.
        Object[] views = Binding.mapBindings(view, 2, viewIdMap);
        FrameLayout frameLayout = (FrameLayout)views[1];
        this.flNativeContainer = frameLayout;
        this.pendingBindings = -1L;
        ((ConstraintLayout)views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Setting the dirty flag to 1 before requestRebind asks for a bind. hasPendingBindings
            // reports true while the flag is non-zero.
            this.pendingBindings = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.pendingBindings = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.pendingBindings == 0) {
                return false;
            }
        }
        return true;
    }
}
