/*
 * Collects the settings for building a WorkManager WorkDatabase: executors, callbacks, migration
 * bookkeeping and flags. Defaults include automatic journal mode and destructive migrations
 * allowed. addMigrations records each migration's start and end version in
 * migrationsNotRequiredFrom, then registers each migration with migrationContainer.
 */
package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase$JournalMode;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class WorkDatabaseBuilder {
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public DatabaseCallback callback;
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList autoMigrationSpecs = new ArrayList();
    public boolean allowMainThreadQueries;
    public boolean multiInstanceEnabled;
    public boolean writeAheadLogging;
    public boolean fallbackToDestructiveMigration;
    public final RoomDatabase$JournalMode journalMode = RoomDatabase$JournalMode.AUTOMATIC;
    public final long timeoutMillis = -1;
    public final MigrationContainer migrationContainer = new MigrationContainer(2);
    public final LinkedHashSet ignoredMigrationVersions = new LinkedHashSet();
    public final LinkedHashSet migrationsNotRequiredFrom = new LinkedHashSet();
    public final ArrayList migrationCandidates = new ArrayList();
    public final boolean allowDestructiveMigrations = true;
    public final KClassRef openHelperFactory = JvmClassMapping.getKClass(WorkDatabase.class);
    public final Context context;
    public final String name;

    public WorkDatabaseBuilder(Context context, String name) {
        // Write-ahead logging is the only flag the constructor switches on; the other mutable
        // booleans keep their false defaults.
        this.writeAheadLogging = true;
        this.context = context;
        this.name = name;
    }

    public final void addMigrations(DatabaseMigration... migrations) {
        int length = migrations.length;
        int i = 0;
        while (i < length) {
            DatabaseMigration migration = migrations[i];
            // Both ends of each migration go into the set, so a migration from 3 to 4 adds 3 and
            // 4. Repeated versions collapse because it is a LinkedHashSet, which also keeps
            // insertion order.
            this.migrationsNotRequiredFrom.add(migration.startVersion);
            this.migrationsNotRequiredFrom.add(migration.endVersion);
            i++;
        }
        // Registration walks a copy of the array. The container receives the same migration
        // objects, not copies of them.
        migrations = (DatabaseMigration[]) Arrays.copyOf(migrations, migrations.length);
        MigrationContainer container = this.migrationContainer;
        int length2 = migrations.length;
        i = 0;
        while (i < length2) {
            DatabaseMigration migration2 = migrations[i];
            // Migrations are forwarded one at a time in argument order; how they are keyed is left
            // to addMigration.
            container.addMigration(migration2);
            i++;
        }
    }
}
