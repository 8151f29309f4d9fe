/*
 * A buffered entry that can take itself out of a shared flow's ring buffer when disposed; it holds
 * the flow, its index, its value and the owning continuation.
 */
package unnamed;

public final class SharedFlowSlot implements Disposable {
   public final kotlinx.coroutines.flow.f flow;
   public final long index;
   public final Object value;
   public final EmitterContinuation owner;

   public SharedFlowSlot(kotlinx.coroutines.flow.f flow, long index, Object value, EmitterContinuation owner) {
      this.flow = flow;
      this.index = index;
      this.value = value;
      this.owner = owner;
   }

   @Override
   public final void dispose() {
      kotlinx.coroutines.flow.f sharedFlow = this.flow;
      synchronized (sharedFlow) {
         long slotIndex = this.index;
         // Indices below n() are skipped. Otherwise the entry's position is index & (length - 1),
         // so index 13 in a buffer of 8 is at position 5, and that position is cleared only if it
         // still holds this object.
         if (slotIndex >= sharedFlow.n()) {
            Object[] buffer = sharedFlow.h;
            buffer.getClass();
            if (buffer[(int)slotIndex & buffer.length - 1] == this) {
               FlowBuffers.setBufferAt(buffer, this.index, FlowBuffers.NO_VALUE);
               sharedFlow.i();
            }
         }
      }
   }
}
