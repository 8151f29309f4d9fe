/*
 * Pairs an in-app message with a click result from the messaging library.
 */
package unnamed;

import com.onesignal.inAppMessages.IInAppMessage;
import com.onesignal.inAppMessages.IInAppMessageClickResult;

public interface ResultWithMessage {
    public IInAppMessage getMessage();

    public IInAppMessageClickResult getResult();
}
