/*
 * Shows an alert saying a permission is unavailable and offering to open settings, then reports
 * the user's choice to a DialogCallback. The singleton's show builds the dialog and attaches its
 * listeners. onPositiveClick leads to onAccept. onNegativeClick and a cancel lead to onDecline.
 * onDismiss invokes an optional Supplier2.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.onesignal.debug.LogLevel;
import com.onesignal.debug.internal.logging.Logging;

import java.util.Arrays;

public final class PermissionSettingsDialog {
    public static final PermissionSettingsDialog INSTANCE = new PermissionSettingsDialog();

    private PermissionSettingsDialog() {
    }

    // Entry points used by the dialog's button and dismiss listeners.
    public static void onNegativeClick(DialogCallback dialogCallback, DialogInterface dialogInterface, int i) {
        show$lambda$1(dialogCallback, dialogInterface, i);
    }

    public static void onPositiveClick(DialogCallback dialogCallback, DialogInterface dialogInterface, int i) {
        show$lambda$0(dialogCallback, dialogInterface, i);
    }

    public static void onDismiss(Supplier2 supplier2, DialogInterface dialogInterface) {
        show$lambda$3(supplier2, dialogInterface);
    }

    private static final void show$lambda$0(DialogCallback dialogCallback, DialogInterface dialogInterface, int i) {
        dialogCallback.onAccept();
    }

    private static final void show$lambda$1(DialogCallback dialogCallback, DialogInterface dialogInterface, int i) {
        dialogCallback.onDecline();
    }

    private static final void show$lambda$2(DialogCallback dialogCallback, DialogInterface dialogInterface) {
        dialogCallback.onDecline();
    }

    /**
     * With a null supplier, dismissing does nothing extra.
     */
    private static final void show$lambda$3(Supplier2 supplier2, DialogInterface dialogInterface) {
        if (supplier2 != null) {
            supplier2.invoke();
        }
    }

    /**
     * Passes a null supplier, so dismissal triggers no extra action.
     */
    public final void show(Activity activity, String permissionName, String permissionDescription, DialogCallback dialogCallback) {
        show(activity, permissionName, permissionDescription, dialogCallback, null);
    }

    public final void show(Activity activity, String permissionName, String permissionDescription, DialogCallback dialogCallback, Supplier2 supplier2) {
        String string = activity.getString(StringResources.permission_not_available_title);
        // The one-element array only passes permissionName as the single format argument for the
        // title resource.
        String format = String.format(string, Arrays.copyOf(new Object[]{permissionName}, 1));
        String string2 = activity.getString(StringResources.permission_not_available_message);
        String format2 = String.format(string2, Arrays.copyOf(new Object[]{permissionDescription}, 1));
        try {
            // Android dismisses a dialog after cancelling it, so a cancel reaches both onDecline
            // and the dismiss listener.
            new AlertDialog.Builder(activity).setTitle(format).setMessage(format2).setPositiveButton(StringResources.permission_not_available_open_settings_option, new DialogClickListener(dialogCallback, 0)).setNegativeButton(android.R.string.no, new DialogClickListener(dialogCallback, 1)).setOnCancelListener(dialog -> show$lambda$2(dialogCallback, dialog)).setOnDismissListener(new DialogDismissListener(supplier2, 0)).show();
            return;
        } catch (WindowManager.BadTokenException unused) {
            // Thrown when the activity can no longer host a window; the callback still gets
            // onDecline, so the caller receives an answer.
            Logging.log(LogLevel.ERROR, "Alert dialog for Android settings was skipped because the activity was unavailable to display it.");
            dialogCallback.onDecline();
            return;
        }
    }
}
