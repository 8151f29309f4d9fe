/*
 * Base of a binding that holds a root view and its two buttons. The subclass passes the buttons in
 * instead of having them looked up, and the root is tagged with this binding under
 * R.id.dataBinding.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Binding base of fragment_location_permission_dialog: its root and the allow and deny buttons.
 */
public abstract class DataBindingBase extends Binding {
    /**
     * The device's API level, read once when the class is loaded.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public final View rootView;
    public final AppCompatButton allowButton;
    public final AppCompatButton denyButton;

    protected DataBindingBase(View root, AppCompatButton allowButton, AppCompatButton denyButton) {
        super(root, 0, null);
        this.rootView = root;
        this.allowButton = allowButton;
        this.denyButton = denyButton;
        root.setTag(com.cydevex.digital.direction.directionfinder.R.id.dataBinding, this);
    }
}
