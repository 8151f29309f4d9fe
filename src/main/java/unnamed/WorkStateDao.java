/*
 * Reads and updates work records in a Room database by running one query block per call through
 * DBUtil.performBlocking, which blocks the calling thread until the block finishes. Each block is
 * built from the work id, any new value and a fixed number passed to its constructor.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.work.WorkInfo;

public final class WorkStateDao {
    public final RoomDatabase database;
    public final EntityAdapter adapter;

    public WorkStateDao(RoomDatabase database) {
        this.database = database;
        adapter = new EntityAdapter(5);
    }

    public final WorkInfo.State getState(String str) {
        IdQueryBlock block = new IdQueryBlock(str, 10);
        // Reads pass read-only true and transaction false, then cast the block's result to the
        // returned type.
        return (WorkInfo.State) DBUtil.performBlocking(database, true, false, block);
    }

    public final WorkSpecRecord getWorkSpec(String str) {
        IdQueryBlock block = new IdQueryBlock(str, 9);
        return (WorkSpecRecord) DBUtil.performBlocking(database, true, false, block);
    }

    public final void setScheduleRequestedAt(String id, long scheduleRequestedAt) {
        // Writes pass read-only false and transaction true, so each update runs in its own
        // transaction.
        IdLongUpdateBlock block = new IdLongUpdateBlock(scheduleRequestedAt, id, 0);
        ((Number) DBUtil.performBlocking(database, false, true, block)).intValue();
    }

    public final void setRunAttemptCount(int i, String id) {
        IdIntUpdateBlock block = new IdIntUpdateBlock(id, i, 1);
        DBUtil.performBlocking(database, false, true, block);
    }

    public final void setLastEnqueueTime(String id, long lastEnqueueTime) {
        IdLongUpdateBlock block = new IdLongUpdateBlock(lastEnqueueTime, id, 1);
        DBUtil.performBlocking(database, false, true, block);
    }

    public final void updateState(WorkInfo.State state, String str) {
        TwoArgBlock block = new TwoArgBlock(21, state, str);
        ((Number) DBUtil.performBlocking(database, false, true, block)).intValue();
    }

    public final void setStopReason(int i, String str) {
        // Unlike setRunAttemptCount, this block takes the int before the id and no extra number.
        IdIntUpdateBlock block = new IdIntUpdateBlock(i, str);
        DBUtil.performBlocking(database, false, true, block);
    }
}
