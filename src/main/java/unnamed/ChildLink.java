package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Handle that ties a child to the Job returned by getParent.
 */
public interface ChildLink extends DisposableHandle {
    boolean cancelWith(Throwable cause);

    Job getParent();
}
