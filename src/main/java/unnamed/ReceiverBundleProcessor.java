package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Turns a bundle delivered to a receiver into a processing result.
 */
public interface ReceiverBundleProcessor {
    BundleProcessingResult processBundleFromReceiver(Context context, Bundle bundle);
}
