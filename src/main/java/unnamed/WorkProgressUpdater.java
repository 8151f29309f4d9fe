/*
 * Stores the WorkManager database and task executor passed in, and builds a log tag with
 * Logger.tagWithPrefix. It has no other behaviour.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor workTaskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor workTaskExecutor) {
        this.workDatabase = workDatabase;
        this.workTaskExecutor = workTaskExecutor;
    }
}
