/*
 * Base node of a lock-free doubly linked chain of queue segments. Each node has a volatile next
 * slot, which is null until a successor is appended or the node is closed with
 * QueueMarkers.CLOSED, and a volatile prev slot. All field access goes through sun.misc.Unsafe at
 * offsets resolved once in the static initializer. tryAppend and tryMarkRemoved race for the same
 * empty next slot, so only one of them can succeed on a node. remove later splices a removed node
 * out by relinking its nearest live neighbours.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class ConcurrentQueueNode {
    /**
     * Holds a successor node, the CLOSED marker, or null; getNextRaw returns it as is and getNext
     * maps CLOSED to null.
     */
    private volatile Object _next$volatile;
    public static final long NEXT_OFFSET;
    public static final AtomicReferenceFieldUpdater<ConcurrentQueueNode, Object> NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentQueueNode.class, Object.class, "_next$volatile");
    private volatile Object _prev$volatile;
    public static final long PREV_OFFSET;
    public static final AtomicReferenceFieldUpdater<ConcurrentQueueNode, Object> PREV_UPDATER;

    static {
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(ConcurrentQueueNode.class.getDeclaredField("_next$volatile"));
            PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentQueueNode.class, Object.class, "_prev$volatile");
            PREV_OFFSET = unsafe.objectFieldOffset(ConcurrentQueueNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable th) {
            // rethrow throws by itself; the throw keyword here only tells the compiler that the
            // block cannot complete normally.
            throw rethrow(th);
        }
    }

    /**
     * A fresh node starts with prev set to the given segment and next null, so it is open to
     * either tryAppend or tryMarkRemoved.
     */
    public ConcurrentQueueNode(QueueSegment segment) {
        this._prev$volatile = segment;
    }

    public abstract boolean isRemoved();

    /**
     * After this null write, remove keeps this node's prev null, because it only installs a new
     * prev when the current one is non-null.
     */
    public final void clearPrev() {
        PREV_UPDATER.getClass();
        UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    // Walks the prev links until a node that is not removed (or null) is found.
    public final ConcurrentQueueNode findNextAlive() {
        AtomicReferenceFieldUpdater<ConcurrentQueueNode, Object> atomicReferenceFieldUpdater;
        // The walk starts at this node's prev, so the result is never this node itself; null means
        // no live node was found before it.
        ConcurrentQueueNode concurrentQueueNodeGetPrev = getPrev();
        while (concurrentQueueNodeGetPrev != null && concurrentQueueNodeGetPrev.isRemoved()) {
            atomicReferenceFieldUpdater = PREV_UPDATER;
            atomicReferenceFieldUpdater.getClass();
            concurrentQueueNodeGetPrev = (ConcurrentQueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(concurrentQueueNodeGetPrev, PREV_OFFSET);
        }
        return concurrentQueueNodeGetPrev;
    }

    public final ConcurrentQueueNode getNext() {
        Object nextRaw = getNextRaw();
        if (nextRaw == QueueMarkers.CLOSED) {
            return null;
        }
        return (ConcurrentQueueNode) nextRaw;
    }

    public final Object getNextRaw() {
        NEXT_UPDATER.getClass();
        return UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
    }

    public final ConcurrentQueueNode getPrev() {
        PREV_UPDATER.getClass();
        return (ConcurrentQueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
    }

    /**
     * Succeeds only while next is still null; once a successor is linked or the node is already
     * closed, it returns false. The loop repeats only when the CAS fails but the slot still reads
     * null.
     */
    public final boolean tryMarkRemoved() {
        while (true) {
            NEXT_UPDATER.getClass();
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long j = NEXT_OFFSET;
            if (unsafe.compareAndSwapObject(this, j, null, QueueMarkers.CLOSED)) {
                return true;
            }
            if (unsafe.getObjectVolatile(this, j) != null) {
                return false;
            }
        }
    }

    // Unlinks this node by connecting its closest alive neighbours, retrying while they change.
    public final void remove() {
        // A node whose getNext is null, because it is the tail or is closed, is left in place.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            ConcurrentQueueNode prev = findNextAlive();
            ConcurrentQueueNode next = getNext();
            next.getClass();
            // Skips forward over removed successors but stops at a node whose next is null, even
            // if that node is removed.
            while (true) {
                ConcurrentQueueNode node = next;
                if (node.isRemoved()) {
                    next = node.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    PREV_UPDATER.getClass();
                    Unsafe unsafe = UnsafeHolder.UNSAFE;
                    long j = PREV_OFFSET;
                    Object objectVolatile = unsafe.getObjectVolatile(node, j);
                    // A node whose prev was already cleared keeps null rather than being relinked.
                    ConcurrentQueueNode replacement = objectVolatile == null ? null : prev;
                    Unsafe unsafe2;
                    do {
                        unsafe2 = UnsafeHolder.UNSAFE;
                        if (unsafe2.compareAndSwapObject(node, PREV_OFFSET, objectVolatile, replacement)) {
                            if (prev != null) {
                                NEXT_UPDATER.getClass();
                                unsafe2.putObjectVolatile(prev, NEXT_OFFSET, node);
                            }
                            // Restarts from scratch if the successor was removed meanwhile and is
                            // not the tail, or if the chosen predecessor was removed, so that no
                            // removed neighbour stays linked.
                            if (node.isRemoved() && node.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (unsafe2.getObjectVolatile(node, j) == objectVolatile);
                }
            }
        }
    }

    /**
     * Links segment only while next is still empty; it returns false when a successor or the
     * CLOSED marker got there first.
     */
    public final boolean tryAppend(QueueSegment segment) {
        while (true) {
            NEXT_UPDATER.getClass();
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long j = NEXT_OFFSET;
            if (unsafe.compareAndSwapObject(this, j, null, segment)) {
                return true;
            }
            if (unsafe.getObjectVolatile(this, j) != null) {
                return false;
            }
        }
    }

    // Throws the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
