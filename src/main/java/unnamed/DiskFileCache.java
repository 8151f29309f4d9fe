/*
 * Keeps cache files in one directory, each named by a millisecond timestamp. pickFile returns the
 * oldest file whose age falls inside the policy's minAge to maxAge window and closes the reader if
 * it has that file open. enforceSizeLimit deletes the oldest of the given files when their total
 * size plus 1 MiB would exceed 10 MiB, first closing the writer if it has that file. close shuts
 * both the writer and the reader under the instance lock.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.time.Clock;
import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DiskFileCache implements Closeable {
    public final File directory;
    public final AgeWindow policy;
    public CacheWriter writer;
    public CacheReader reader;

    public DiskFileCache(File dir, AgeWindow bounds) {
        this.directory = dir;
        this.policy = bounds;
    }

    @Override
    public final void close() {
        synchronized (this) {
            CacheWriter writer = this.writer;
            if (writer != null) {
                writer.close();
            }
            CacheReader reader = this.reader;
            if (reader != null) {
                reader.close();
            }
        }
    }

    public final File pickFile() {
        Clock clock = Clock.systemUTC();
        Instant instant = clock.instant();
        int nanos = instant.getNano();
        long epochSecond = instant.getEpochSecond();

        // Current time in epoch milliseconds, for comparison with file names.
        long l = currentTimestamp(epochSecond, nanos);
        File bestMatch = null;
        long bestTimestamp = 0;
        File[] files = this.directory.listFiles();

        // listFiles gives null when the directory cannot be listed, and then the method returns
        // null.
        if (files != null) {
            for (File candidate : files) {
                // A file name that is not a decimal long makes parseLong throw
                // NumberFormatException.
                long timestamp = Long.parseLong(candidate.getName());
                // Age is now minus timestamp and must lie within both bounds, inclusive. For
                // example, with minAge 1000, maxAge 5000 and now 10000, file 7000 (age 3000)
                // qualifies and file 9500 (age 500) does not.
                if (l >= this.policy.minAge + timestamp && l <= this.policy.maxAge + timestamp) {
                    if (bestMatch == null) {
                        bestMatch = candidate;
                        bestTimestamp = timestamp;
                    } else if (timestamp < bestTimestamp) {
                        bestMatch = candidate;
                        bestTimestamp = timestamp;
                    }
                }
            }
        }

        if (bestMatch != null) {
            CacheReader reader = this.reader;
            if (reader != null) {
                // The reader is closed when it has the chosen file open.
                if (bestMatch.equals(reader.file)) {
                    this.reader.close();
                }
            }
        }

        return bestMatch;
    }

    public final void enforceSizeLimit(File[] files) {
        // An empty array is left alone.
        if (files.length <= 0) {
            return;
        }
        int totalUsedSpace = 0;

        for (File file : files) {
            // Sizes are cast to int and summed as int.
            totalUsedSpace += (int) file.length();
        }

        // With 9.5 MiB in use, 9.5 + 1 MiB exceeds 10 MiB, so one file goes; a call deletes at
        // most one file.
        if (totalUsedSpace + 1048576 > 10485760) {
            File oldest = null;
            for (File currentFile : files) {
                if (oldest == null) {
                    oldest = currentFile;
                } else if (currentFile.getName().compareTo(oldest.getName()) < 0) {
                    oldest = currentFile;
                }
            }
            Objects.requireNonNull(oldest);

            CacheWriter writer = this.writer;
            if (writer != null) {
                if (oldest.equals(writer.file)) {
                    this.writer.close();
                }
            }

            boolean deleted = oldest.delete();
            if (!deleted) {
                // A failed delete is passed with the file to ErrorHelper.failWithMessage.
                ErrorHelper.failWithMessage(oldest, "Could not delete the file: ");
            }
        }
    }

    private long currentTimestamp(long epochSeconds, int nanos) {
        // Example: 2 seconds and 500000000 nanos give (500000000 + 2000000000) / 1000000 = 2500
        // ms.
        return (nanos + TimeUnit.SECONDS.toNanos(epochSeconds)) / 1_000_000L;
    }
}
