/*
 * Lock-free task queue built from a chain of LockFreeTaskNode segments, starting with one segment
 * of capacity 8. Each operation reads the current segment with a volatile Unsafe read and tries
 * that segment's own operation. When the segment reports it is frozen, the operation moves the
 * shared pointer to next() by compare-and-swap and retries on the new segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeQueue {
   public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(
      LockFreeQueue.class, Object.class, "_cur$volatile"
   );
   public static final long curOffset;
   private volatile Object _cur$volatile;

   static {
      try {
         // The field offset is resolved once so that Unsafe can read and swap _cur$volatile
         // directly; any failure is rethrown unchecked and makes class loading fail.
         curOffset = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public LockFreeQueue() {
      this._cur$volatile = new LockFreeTaskNode(8, false);
   }

   public final boolean addTask(Runnable task) {
      while (true) {
         Unsafe unsafe = UnsafeHolder.UNSAFE;
         LockFreeTaskNode current = (LockFreeTaskNode)unsafe.getObjectVolatile(this, curOffset);
         // Result 0 means the task was added, 1 means this segment is frozen and the loop moves
         // on, and 2 makes addTask return false.
         int result = current.addLast(task);
         if (result == 0) {
            return true;
         }

         if (result != 1) {
            if (result == 2) {
               return false;
            }
         } else {
            LockFreeTaskNode next = current.next();

            // The swap is retried only while the pointer still holds current; if another thread
            // has already advanced it, the outer loop rereads the pointer.
            do {
               if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, current, next)) {
                  break;
               }
            } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset) == current);
         }
      }
   }

   public final void close() {
      while (true) {
         Unsafe unsafe = UnsafeHolder.UNSAFE;
         LockFreeTaskNode current = (LockFreeTaskNode)unsafe.getObjectVolatile(this, curOffset);
         // A false result means this segment was frozen, so close is repeated on the next segment.
         if (current.close()) {
            return;
         }

         LockFreeTaskNode next = current.next();

         do {
            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, current, next)) {
               break;
            }
         } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset) == current);
      }
   }

   public final int size() {
      LockFreeTaskNode current = (LockFreeTaskNode)UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
      long state = LockFreeTaskNode.STATE.get(current);
      // Head and tail indices are packed into the 64-bit state word.
      return 0x3fffffff & (int)((state & 0xfffffffc0000000L) >> 30) - (int)(0x3fffffffL & state);
   }

   public final Object removeFirstOrNull() {
      while (true) {
         Unsafe unsafe = UnsafeHolder.UNSAFE;
         LockFreeTaskNode current = (LockFreeTaskNode)unsafe.getObjectVolatile(this, curOffset);
         Object element = current.removeFirstOrNull();
         if (element != LockFreeTaskNode.REMOVE_FROZEN) {
            return element;
         }

         LockFreeTaskNode next = current.next();

         do {
            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, current, next)) {
               break;
            }
         } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset) == current);
      }
   }

   /**
    * Generic erasure lets a checked Throwable escape without a throws clause; the RuntimeException
    * return type only lets callers write "throw".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
