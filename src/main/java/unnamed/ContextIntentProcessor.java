package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContextIntentProcessor {
    /**
     * Handles an intent with its context. The continuation accepts any supertype of Unit.
     */
    Object processFromContext(Context context, Intent intent, Continuation<? super Unit> continuation);
}
