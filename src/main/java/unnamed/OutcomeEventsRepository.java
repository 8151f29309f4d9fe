package unnamed;

import com.onesignal.session.internal.influence.Influence;

import java.util.List;

/**
 * Each method follows the suspend-function shape: the Object result is either the value or a
 * suspension marker, and the continuation receives the result later.
 */
public interface OutcomeEventsRepository {
    Object cleanCachedUniqueOutcomeEventNotifications(SuspendContinuation<? super UnitResult> continuation);

    Object deleteOldOutcomeEvent(OutcomeEventParams eventParams, SuspendContinuation<? super UnitResult> continuation);

    Object getAllEventsToSend(SuspendContinuation<? super List<OutcomeEventParams>> continuation);

    /**
     * Returns the given influences that are not yet cached as unique for the outcome name.
     */
    Object getNotCachedUniqueInfluencesForOutcome(String name, List<Influence> influences,
            SuspendContinuation<? super List<Influence>> continuation);

    Object saveOutcomeEvent(OutcomeEventParams eventParams, SuspendContinuation<? super UnitResult> continuation);

    Object saveUniqueOutcomeEventParams(OutcomeEventParams eventParams, SuspendContinuation<? super UnitResult> continuation);
}
