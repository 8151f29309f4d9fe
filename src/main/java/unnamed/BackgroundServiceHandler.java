/*
 * Contract for running background services as a suspending call, cancelling them, and tracking a
 * reschedule flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BackgroundServiceHandler {
    boolean cancelRunBackgroundServices();
    boolean getNeedsJobReschedule();
    Object runBackgroundServices(Continuation<? super Unit> continuation);

    void setNeedsJobReschedule(boolean needsJobReschedule);


}
