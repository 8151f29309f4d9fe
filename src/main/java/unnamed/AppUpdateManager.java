/*
 * Launches an in-app update flow and asks an update service for update info. launchUpdateFlow
 * starts the update intent of an UpdateInfo at most once, using its flowStarted flag as the guard.
 * requestUpdateInfo returns a Task that fails at once with error code -9 when the service has no
 * connection. Otherwise it posts a runnable on the connection's handler and returns the task of a
 * TaskCompletionSource that the posted work is given.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

public final class AppUpdateManager {
    public final AppUpdateService delegate;
    public final Context context;

    public AppUpdateManager(AppUpdateService service, Context context) {
        new Handler(Looper.getMainLooper());
        this.delegate = service;
        this.context = context;
    }

    public static void launchUpdateFlow(UpdateInfo appUpdateInfo, IntentLauncher launcher, UpdateOptions appUpdateOptions) {
        // A null info or launcher makes the call do nothing.
        if (appUpdateInfo != null && launcher != null) {
            final PendingIntent intent = appUpdateInfo.updateIntent;
            // An info without an update intent, or one whose flow already started, is ignored, so
            // a second call with the same info launches nothing.
            if (intent != null && !appUpdateInfo.flowStarted) {
                // The flag is set before launching, so the info counts as used even if the launch
                // below throws.
                appUpdateInfo.flowStarted = true;

                final IntentSender sender = intent.getIntentSender();
                sender.getClass();
                // The request carries the sender with a null fill-in intent and zero flag mask and
                // values.
                IntentSenderRequest request = new IntentSenderRequest(sender, null, 0, 0);
                launcher.launch(request);
            }
        }
    }

    public final Task requestUpdateInfo() {
        String s = context.getPackageName();
        AppUpdateService service = delegate;
        PlayServiceConnection connection = service.connection;
        PlayLogger logger = AppUpdateService.LOGGER;
        // Without a connection no work is posted; the error is written to the PlayCore log only
        // when level 6 (error) is loggable for that tag.
        if (connection == null) {
            Object[] errorArgs = {-9};
            logger.getClass();
            if (Log.isLoggable("PlayCore", 6)) {
                String message = PlayLogger.formatLogMessage(logger.tag, "onError(%d)", errorArgs);
                Log.e("PlayCore", message);
            }
            return Tasks.forException(new InstallException(-9));
        } else {
            Object[] args = new Object[]{s};
            logger.log("requestUpdateInfo(%s)", args);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // The inner runnable carries the service, the package name and the completion source.
            UpdateRequestRunnable request = new UpdateRequestRunnable(service, taskCompletionSource, s, taskCompletionSource);
            // The outer runnable wraps the inner one with the connection, and it is what runs on
            // the connection's handler thread.
            UpdateRequestRunnable dispatch = new UpdateRequestRunnable(connection, taskCompletionSource, taskCompletionSource, request);
            connection.getHandler().post(dispatch);
            return taskCompletionSource.getTask();
        }
    }
}
