/*
 * Pools Segments in buckets picked by the current thread id masked by the bucket count. Each
 * bucket holds a stack linked through next, and the head's limit holds the stack's total bytes.
 * recycle pushes and take pops; both swap EMPTY_SEGMENT into the bucket to claim it and write the
 * new head back.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final Segment EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
    /**
     * Highest power of two not above 2 × cores − 1: 4 cores give 7, so 4 buckets; a power of two
     * lets the id mask below work.
     */
    public static final int HASH_BUCKET_COUNT = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
    public static final AtomicReference[] hashBuckets;

    public static final void recycle(Segment segment) {
        segment.getClass();
        // Only unlinked segments may be pooled.
        if (segment.next != null || segment.prev != null) {
            GenericHelper.throwIllegalArgumentMessage("Failed requirement.");
            return;
        }
        // Shared segments are not pooled.
        if (segment.shared) {
            return;
        }
        long id = Thread.currentThread().getId();
        long l = HASH_BUCKET_COUNT - 1L;
        // Thread id 13 with 4 buckets gives 13 & 3 = 1.
        int i = (int) (id & (l));
        AtomicReference hashBucket = hashBuckets[i];

        Segment oldValue = (Segment) hashBucket.getAndSet(EMPTY_SEGMENT);

        // Another thread holds this bucket, so the segment is dropped, not pooled.
        if (oldValue == EMPTY_SEGMENT) {
            return;
        }
        int byteCount = oldValue != null ? oldValue.limit : 0;
        // A bucket already holding 64 KiB gets its old head back and drops the segment.
        if (byteCount >= 65536) {
            hashBucket.set(oldValue);
            return;
        }

        segment.next = oldValue;
        segment.pos = 0;
        // The total grows by 8192 per push: an empty bucket gives 8192, the next push 16384.
        segment.limit = byteCount + 8192;

        hashBucket.set(segment);
    }

    public static final Segment take() {
        long id = Thread.currentThread().getId();
        long l = HASH_BUCKET_COUNT - 1L;
        int position = (int) (id & (l));
        AtomicReference reference = hashBuckets[position];
        Segment segment = (Segment) reference.getAndSet(EMPTY_SEGMENT);
        if (segment == EMPTY_SEGMENT) {
            return new Segment();
        }
        // An empty bucket is restored to null and a new segment is made.
        if (segment == null) {
            reference.set(null);
            return new Segment();
        }

        // The next segment becomes the head, and the taken one is unlinked with limit reset to 0.
        reference.set(segment.next);
        segment.next = null;
        segment.limit = 0;
        return segment;
    }

    static {
        AtomicReference[] references = new AtomicReference[HASH_BUCKET_COUNT];
        for (int position = 0; position < HASH_BUCKET_COUNT; position++) {
            references[position] = new AtomicReference();
        }
        hashBuckets = references;
    }
}
