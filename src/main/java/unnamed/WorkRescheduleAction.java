/*
 * A supplier whose invoke runs one of two routines on a work manager object, chosen by mode. Both
 * routines end in WorkSchedulers.schedule and return UnitValue.INSTANCE. Mode 0 first submits a
 * DispatchRunnable to the database. Any other mode first passes each job from
 * SystemJobs.getPendingJobs to SystemJobs.cancelJob.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorkRescheduleAction implements Supplier2 {
    public final int mode;
    public final androidx.work.impl.b workManager;

    public WorkRescheduleAction(androidx.work.impl.b workManagerImpl, int i) {
        this.mode = i;
        this.workManager = workManagerImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        androidx.work.impl.b workManager = this.workManager;
        switch (i) {
            case 0:
                WorkDatabase workDatabase = workManager.c_3;
                // Throws NullPointerException here if the database is null, before anything is
                // submitted.
                workDatabase.getClass();
                workDatabase.o(new DispatchRunnable(11, workDatabase, workManager));
                WorkSchedulers.schedule(workManager.b, workDatabase, workManager.e);
                return unit;
            default:
                WorkDatabase workDatabase2 = workManager.c_3;
                Context context = workManager.a;
                String tag = SystemJobs.TAG;
                // From API level 34, cancelAll runs on the scheduler from WorkJobSchedulers before
                // the per-job pass.
                if (Build.VERSION.SDK_INT >= 34) {
                    WorkJobSchedulers.get(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = SystemJobs.getPendingJobs(context, jobScheduler);
                // A null or empty list skips the per-job loop; otherwise each job is passed to
                // cancelJob by its id.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it = pendingJobs.iterator();
                    while (it.hasNext()) {
                        SystemJobs.cancelJob(jobScheduler, ((JobInfo) it.next()).getId());
                    }
                }
                ((Number) androidx.room.util.a.b(workDatabase2.w().a_3, false, true, new QueryLambda(23))).intValue();
                // In both branches scheduling comes last, after the database work.
                WorkSchedulers.schedule(workManager.b, workDatabase2, workManager.e);
                return unit;
        }
    }
}
