package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Holds the work database and executor; it does nothing beyond storing them.
 */
public final class WorkProgressUpdater {
    public static final String TAG = Logger2.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final RootQualifiers workTaskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, RootQualifiers workTaskExecutor) {
        this.workDatabase = workDatabase;
        this.workTaskExecutor = workTaskExecutor;
    }
}
