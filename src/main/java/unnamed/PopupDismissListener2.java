/*
 * On popup dismissal, removes the stored global layout listener from the owner's anchor view tree
 * observer. After that the listener gets no further layout callbacks from that tree.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    public final LayoutListener listener;
    public final DropdownPopup owner;

    @Override
    public final void onDismiss() {
        ViewTreeObserver vto = this.owner.anchor.getViewTreeObserver();
        // The observer is checked for null, and when there is none nothing is removed.
        if (vto != null) {
            vto.removeGlobalOnLayoutListener(this.listener);
        }
    }

    public PopupDismissListener2(DropdownPopup owner, LayoutListener listener2) {
        this.owner = owner;
        this.listener = listener2;
    }

}
