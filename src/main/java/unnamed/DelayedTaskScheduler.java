/*
 * Declares two operations that each take a delay: one takes a Runnable and a coroutine context and
 * returns a DisposableHandle, the other takes a CancellableContinuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface DelayedTaskScheduler {
    DisposableHandle createTask(long delay, Runnable task, CoroutineContext context);
    void onEvent(long delay, CancellableContinuation continuation);
}
