/*
 * Job under the given parent whose childCancelled returns false, so a cancelled child never
 * cancels this job.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class NonCancellableChild extends JobImpl {

    public NonCancellableChild(Job parent) {
        super(parent);
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }
}
