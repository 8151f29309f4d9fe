package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_no_compass_dialog and fragment_no_internet_dialog: the root and the exit
 * button.
 */
public final class DialogBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton btnExitDialogExit;

    public DialogBinding(ConstraintLayout rootLayout, MaterialButton btnExitDialogExit) {
        this.rootLayout = rootLayout;
        this.btnExitDialogExit = btnExitDialogExit;
    }
}
