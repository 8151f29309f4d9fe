/*
 * Shared log tag and a one-hour timeout, 3,600,000 ms, derived via TimeUnit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import androidx.work.Logger;

public abstract class WorkConstants {
    public static final String TAG = Logger.tagWithPrefix("UnfinishedWorkListener");
    public static final long UNFINISHED_WORK_TIMEOUT_MS = TimeUnit.HOURS.toMillis(1);
}
