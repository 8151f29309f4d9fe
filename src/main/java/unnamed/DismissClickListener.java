package unnamed;

import android.content.DialogInterface;

/**
 * Negative button of the home screen's permission dialogs (tags 1 and 2): closes the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int tag;

    public DismissClickListener(int tag) {
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
