/*
 * Marshaler for one map field. setValues groups a collection into a pooled map and precomputes the
 * encoded size, getSerializedSize returns that size, and writeTo replays the pooled state through
 * the serializer. setValues must run before the other two, and clear returns the borrowed objects
 * to the pools so they can be reused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class RepeatedMapField extends Marshaler {
   public static final Logger2 keyEntryType;
   public static final Logger2 valueEntryType;
   public final Pools state = new Pools();
   public int size;
   public Map map;

   @Override
   public final int getSerializedSize() {
      return this.size;
   }

   @Override
   public final void writeTo(Serializer serializer) {
      Pools pools = this.state;
      // The read cursors are rewound so that writing consumes the pooled entries from the start.
      pools.sizeReadIndex = 0;
      pools.dataReadIndex = 0;
      serializer.writeMapWithContext(FieldInfos.MAP_FIELD, this.map, EntryMarshaler.INSTANCE, pools, valueEntryType);
   }

   public final void setValues(Collection values) {
      Pools pools = this.state;
      Map result;
      if (values.isEmpty()) {
         // An empty input borrows nothing from the pools and leaves the size at 0.
         result = Collections.EMPTY_MAP;
      } else {
         MapPool keyGetter = new MapPool(18);
         MapPool valueGetter = new MapPool(19);
         result = (Map)pools.mapPool.borrowObject();
         // The grouping consumer comes from the pools and is rewired with fresh targets on every
         // call before it walks the values.
         GroupingConsumer grouping = (GroupingConsumer)pools.getInstance(ContextKeys.GROUPING_KEY, new ContextSupplier(13));
         grouping.groups = result;
         grouping.firstIndex = keyGetter;
         grouping.secondIndex = valueGetter;
         grouping.pools = pools;
         values.forEach(grouping);
      }

      this.map = result;
      ProtoFieldInfo fieldInfo = FieldInfos.MAP_FIELD;
      EntryMarshaler entryMarshaler = EntryMarshaler.INSTANCE;
      int totalSize = 0;
      if (!result.isEmpty()) {
         // The accumulator adds each map entry's size, as computed by EntryMarshaler, and leaves
         // the sum in totalSize.
         OffsetAccumulator accumulator = (OffsetAccumulator)pools.getInstance(keyEntryType, new ContextSupplier(11));
         accumulator.totalSize = 0;
         accumulator.currentOffset = fieldInfo.tagSize;
         accumulator.sizeCalculator = entryMarshaler;
         accumulator.sizeContext = pools;
         result.forEach(accumulator);
         totalSize = accumulator.totalSize;
      }

      this.size = totalSize;
   }

   public final void clear() {
      Pools pools = this.state;
      pools.sizeReadIndex = 0;
      pools.sizeWriteIndex = 0;

      // Data slots up to the write index are set to null so the cleared state holds no references.
      for (int i = 0; i < pools.dataWriteIndex; i++) {
         pools.data[i] = null;
      }

      pools.dataReadIndex = 0;
      pools.dataWriteIndex = 0;
      pools.firstIdPool.index = 0;
      pools.secondIdPool.index = 0;
      ObjectPool pool = pools.mapPool;

      // Each borrowed item gets the pool's reset action, and setting size to 0 then marks all of
      // them free again.
      for (int i = 0; i < pool.size; i++) {
         ((Consumer)pool.resetAction).accept(((ArrayList)pool.items).get(i));
      }

      pool.size = 0;
      pool = pools.listPool;

      for (int i = 0; i < pool.size; i++) {
         ((Consumer)pool.resetAction).accept(((ArrayList)pool.items).get(i));
      }

      pool.size = 0;
   }

   static {
      AtomicInteger keyIndex = Pools.keyIndex;
      keyEntryType = new Logger2();
      valueEntryType = new Logger2();
   }
}
