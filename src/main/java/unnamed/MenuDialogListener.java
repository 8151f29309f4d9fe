/*
 * Connects a dialog that shows a menu to that menu and its list presenter. Item clicks run the
 * chosen item's action, dismissing the dialog tells the presenter the menu closed, close callbacks
 * dismiss the dialog, and menu or back presses close the menu. The menu, dialog and presenter
 * fields must be assigned before any callback fires, since the handlers dereference them.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenterCallback {
    public DialogMenuModel menu;
    public CompatAlertDialog dialog;
    public MenuListPresenter presenter;

    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        // Always reports that it did not handle the submenu.
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuModel menuModel = this.menu;
        MenuListPresenter listPresenter = this.presenter;
        MenuListAdapter adapter = listPresenter.adapter;
        // The presenter's adapter is created on the first click if it is absent, so position i is
        // resolved against the same adapter that later clicks reuse.
        if (adapter == null) {
            listPresenter.adapter = new MenuListAdapter(listPresenter);
            adapter = listPresenter.adapter;
        }
        menuModel.performItemAction(adapter.getItem(i), 0);
    }

    @Override
    public final void onCloseMenu(MenuModel closedMenu, boolean z) {
        CompatDialog compatDialog;
        // Dismisses when z is true or when the closed menu is this dialog's menu, provided a
        // dialog is set.
        if ((z || closedMenu == this.menu) && (compatDialog = this.dialog) != null) {
            compatDialog.dismiss();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.presenter.onCloseMenu(this.menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MenuModel menuModel = this.menu;
        // Key codes 82 and 4 are KeyEvent's menu and back keys. A first down press with no repeat
        // starts tracking and is consumed. The matching up press, if it is tracked and not
        // canceled, closes the menu and dismisses the dialog, so a press that began elsewhere does
        // not close it.
        if (i == 82 || i == 4) {
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null && keyDispatcherState.isTracking(keyEvent)) {
                            menuModel.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Any other key, and any menu or back event that is not tracked, is offered to the menu as
        // a shortcut.
        return menuModel.performShortcut(i, keyEvent, 0);
    }
}
