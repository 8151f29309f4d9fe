/*
 * Binding for a permission dialog layout that has no bound variables. It registers five child view
 * ids and passes the root and two buttons to DataBindingBase.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.cydevex.digital.direction.directionfinder.R;

public final class PermissionDialogBindingImpl extends DataBindingBase {
    public static final SparseIntArray VIEW_IDS;
    /**
     * executeBindings zeroes this under the instance lock, and hasPendingBindings reads it under
     * the same lock, reporting true while any bit is set.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slots 1 to 5 hold the dialog's title, subtitle, two buttons and guideline.
        sparseIntArray.put(R.id.tvPermissionDialogTitle, 1);
        sparseIntArray.put(R.id.tvPermissionDialogsubTitle, 2);
        sparseIntArray.put(R.id.btnPermissionDialogCancel, 3);
        sparseIntArray.put(R.id.btnPermissionDialogOk, 4);
        sparseIntArray.put(R.id.guideline2Permission, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public PermissionDialogBindingImpl(View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(view, appCompatButton, appCompatButton2);
    }
}
