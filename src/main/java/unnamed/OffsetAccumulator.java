/*
 * BiConsumer that, for each key and value pair, reserves a slot in sizeContext and stores the
 * computed entry size there. It adds that size, its length prefix and currentOffset to totalSize.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class OffsetAccumulator implements BiConsumer {
    public int currentOffset;
    public EntrySizer sizeCalculator;
    public Pools sizeContext;
    public int totalSize;

    @Override
    public final void accept(Object obj, Object obj2) {
        int slot = this.sizeContext.reserveSlot();
        int size = this.sizeCalculator.computeSize(obj, obj2, this.sizeContext);
        this.sizeContext.sizes[slot] = size;
        // For example, if size is 10, lengthPrefixSize(10) is 1 and currentOffset is 2, totalSize
        // grows by 13.
        this.totalSize = SizeUtils.lengthPrefixSize(size) + this.currentOffset + size + this.totalSize;
    }
}
