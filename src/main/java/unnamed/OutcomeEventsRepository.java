/*
 * Declares storage for outcome events and for caching unique outcome influences in Kotlin suspend
 * form. Each method takes a Continuation and returns Object, which is either the result or
 * COROUTINE_SUSPENDED when the call suspends.
 */
package unnamed;

import com.onesignal.session.internal.influence.Influence;

import java.util.List;
import com.onesignal.session.internal.outcomes.impl.OutcomeEventParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OutcomeEventsRepository {
    Object cleanCachedUniqueOutcomeEventNotifications(Continuation<? super Unit> continuation);

    Object deleteOldOutcomeEvent(OutcomeEventParams eventParams, Continuation<? super Unit> continuation);

    Object getAllEventsToSend(Continuation<? super List<OutcomeEventParams>> continuation);

    Object getNotCachedUniqueInfluencesForOutcome(String name, List<Influence> influences,
            Continuation<? super List<Influence>> continuation);

    Object saveOutcomeEvent(OutcomeEventParams eventParams, Continuation<? super Unit> continuation);

    Object saveUniqueOutcomeEventParams(OutcomeEventParams eventParams, Continuation<? super Unit> continuation);
}
