/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker, returned by suspend-style calls that suspend.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineSuspendedHolder {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
