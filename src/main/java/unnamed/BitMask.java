/*
 * Holds one bit per element of a serialization descriptor: the first 64 in lastWord, any further
 * elements in words, with padding bits past the end already set.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BitMask {
    public static final long[] EMPTY_WORDS = new long[0];
    public final long[] words;
    public long lastWord;
    public final Function2 codec;
    public final SerialDescriptor descriptor;

    public BitMask(SerialDescriptor descriptor, Function2 codec) {
        descriptor.getClass();
        this.descriptor = descriptor;
        this.codec = codec;
        int elementsCount = descriptor.getElementsCount();
        // Bits past the last element are set in advance so they never count as unmarked
        if (elementsCount <= 64) {
            // Example: 3 elements gives -1L << 3, so only bits 0 to 2 are clear; 64 needs its own
            // case because a Java shift by 64 is a shift by 0 and would set every bit.
            this.lastWord = elementsCount != 64 ? -1L << elementsCount : 0L;
            this.words = EMPTY_WORDS;
            return;
        }
        this.lastWord = 0L;
        // For 100 elements, 99 >>> 6 gives one word for elements 64 to 99, and -1L << 100 shifts
        // by 100 mod 64 = 36, leaving 36 clear bits; for 128, 127 >>> 6 also gives one word, and
        // 128 & 63 is 0, so no padding is written.
        long[] tempArray = new long[(elementsCount - 1) >>> 6];
        if ((elementsCount & 63) != 0) {
            tempArray[tempArray.length - 1] = -1L << elementsCount;
        }
        this.words = tempArray;
    }
}
