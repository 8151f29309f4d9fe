/*
 * Finds the exit confirmation screen's views by id once and keeps them as fields. It then tags the
 * root view with this binding, so code that holds only the view can get the binding back.
 * FragmentObserver drives adLoadingText and adContainer while the native ad loads and after it
 * arrives.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * Binding of layout fragment_exit_dialog: the exit confirmation screen.
 */
public final class ExitDialogBinding extends Binding {
    public final View btnExit;
    public final View btnCancel;
    public final View ivClose;
    public final View viewOutside;
    public final View adLoadingText;
    public final android.widget.FrameLayout adContainer;

    public ExitDialogBinding(View root) {
        super(root, 0, null);
        btnExit = root.findViewById(R.id.btnExit);
        btnCancel = root.findViewById(R.id.btnCancel);
        ivClose = root.findViewById(R.id.ivClose);
        viewOutside = root.findViewById(R.id.viewOutside);
        adLoadingText = root.findViewById(R.id.adLoadingText);
        adContainer = root.findViewById(R.id.adContainer);
        root.setTag(R.id.dataBinding, this);
    }
}
