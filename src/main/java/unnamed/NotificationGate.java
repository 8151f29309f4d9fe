/*
 * Suspending checks that answer through the Continuation with a Boolean: whether a JSON
 * notification may be received, or opened from an activity.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;

public interface NotificationGate {
    Object canOpenNotification(Activity activity, JSONObject notification, Continuation<? super Boolean> continuation);

    Object canReceiveNotification(JSONObject notification, Continuation<? super Boolean> continuation);
}
