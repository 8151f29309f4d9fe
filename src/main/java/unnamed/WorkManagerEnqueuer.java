/*
 * Wraps a single work request in a list and runs an EnqueueRunnable on the calling thread, either
 * as plain work with KEEP and no name, or as unique work under a given name and policy.
 */
package unnamed;

import androidx.work.ExistingWorkPolicy;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

public abstract class WorkManagerEnqueuer {

    public final void enqueue(WorkRequestSpec workRequest) {
        List requests = CollectionUtils.listOf(workRequest);
        // The cast means only a WorkManagerImpl subclass can use these methods; any other subclass
        // gets a ClassCastException.
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) this;
        if (!requests.isEmpty()) {
            new EnqueueRunnable(workManagerImpl, null, ExistingWorkPolicy.KEEP, requests).run();
            return;
        }
        GenericHelper.throwIllegalArgumentMessage("enqueue needs at least one WorkRequest.");
    }

    public final void enqueueUniqueWork(String name, ExistingWorkPolicy existingWorkPolicy, WorkRequestSpec workRequest) {
        // These getClass() calls are null checks on the name and the policy; unlike enqueue, this
        // method does not check for an empty list.
        name.getClass();
        existingWorkPolicy.getClass();
        List requests = CollectionUtils.listOf(workRequest);
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) this;
        new EnqueueRunnable(workManagerImpl, name, existingWorkPolicy, requests).run();
    }
}
