/*
 * Declares one continuation-passing handler that receives an activity and an intent, so
 * implementations may suspend.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HmsNotificationHandler {
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation<? super Unit> continuation);
}
