package unnamed;

import android.content.Context;
import android.os.Bundle;
import com.onesignal.notifications.internal.bundle.INotificationBundleProcessor.ProcessedBundleResult;

/**
 * Turns a bundle delivered to a receiver into a processing result.
 */
public interface ReceiverBundleProcessor {
    ProcessedBundleResult processBundleFromReceiver(Context context, Bundle bundle);
}
