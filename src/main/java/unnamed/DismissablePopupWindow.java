/*
 * Popup window that notifies a listener on each dismissal, passing along a flag callers set
 * beforehand.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissablePopupWindow extends PopupWindow {
    private final PopupDismissListener listener;
    private Boolean wasDismissedManually;

    public DismissablePopupWindow(View contentView, int width, int height, boolean focusable, final PopupDismissListener listener) {
        super(contentView, width, height, focusable);
        this.listener = listener;
    }

    @Override    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss(), so the window is already closed; the flag is passed as is,
        // null if never set, and is not cleared, so a later dismiss reports the same value.
        listener.onDismiss(this.wasDismissedManually);
    }

    public final Boolean getWasDismissedManually() {
        return this.wasDismissedManually;
    }

    public final void setWasDismissedManually(Boolean value) {
        this.wasDismissedManually = value;
    }
    
}
