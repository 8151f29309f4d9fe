/*
 * Callback object for an in-app update install request. The constructor registers it under the
 * update service callback descriptor with attachInterface, stores the same manager in both
 * stateUpdater and owner, and keeps a logger tagged OnRequestInstallCallback plus the
 * TaskCompletionSource whose task the caller waits on.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InstallStateCallback extends CallbackStub {
   public final AppUpdateManager2 stateUpdater;
   public final AppUpdateManager2 owner;
   public final PlayLogger callbackName;
   public final TaskCompletionSource completionSource;

   public InstallStateCallback(
      AppUpdateManager2 manager, TaskCompletionSource completionSource, String name
   ) {
      super(0);
      this.stateUpdater = manager;
      PlayLogger logger = new PlayLogger("OnRequestInstallCallback", 12);
      this.owner = manager;
      this.attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
      this.callbackName = logger;
      this.completionSource = completionSource;
   }
}
