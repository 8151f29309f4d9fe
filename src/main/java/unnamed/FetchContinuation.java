/*
 * Adapts one FirebaseRemoteConfig to both task continuation interfaces. A success value is cast to
 * Void and passed to h, while a finished task of any outcome is passed to b.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FetchContinuation implements Continuation, SuccessContinuation {
   public final FirebaseRemoteConfig remoteConfig;

   public FetchContinuation(FirebaseRemoteConfig config) {
      this.remoteConfig = config;
   }

   @Override
   public Task then(Object input) {
      return FirebaseRemoteConfig.h(this.remoteConfig, (Void)input);
   }

   @Override
   public Object then(Task task) {
      return FirebaseRemoteConfig.b(this.remoteConfig, task);
   }
}
