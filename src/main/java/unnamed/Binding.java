package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's hand-written layout bindings: a ViewDataBinding with no variables, whose root
 * view is kept in {@link #root}.
 */
public abstract class Binding extends ViewDataBinding {
    /** Read by BaseFragment; no binding sets it. */
    public static boolean flag;
    public final View root;

    protected Binding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
    }

    /** Slot 0 is the root (tagged "layout/NAME_0"); the other slots come from the views' ids. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewIndexes) {
        return ViewDataBinding.mapBindings(null, root, numBindings, null, viewIndexes);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
