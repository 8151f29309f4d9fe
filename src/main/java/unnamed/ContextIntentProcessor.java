package unnamed;

import android.content.Context;
import android.content.Intent;

public interface ContextIntentProcessor {
    /**
     * Handles an intent with its context. The continuation accepts any supertype of UnitResult.
     */
    Object processFromContext(Context context, Intent intent, ResumeCallback<? super UnitResult> continuation);
}
