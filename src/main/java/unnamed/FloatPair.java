/*
 * Wraps a long that holds two floats as raw bit patterns, with the first float in the high half
 * and the second in the low half. Equality and hashing compare the packed bits, so pairs whose
 * floats differ only in the sign of zero or in NaN payload are unequal.
 */
package unnamed;

public final class FloatPair {
   public final long data;

   public FloatPair(long data) {
      this.data = data;
   }

   // Packs the first float into the high 32 bits and the second into the low 32 bits.
   public static long pack(float first, float second) {
      // The mask stops a negative second value from filling the high half with ones when it is
      // widened. For example, -1.0f has bits 0xBF800000, which would otherwise sign-extend.
      return (long)Float.floatToRawIntBits(first) << 32 | (long)Float.floatToRawIntBits(second) & 4294967295L;
   }

   public static String toString(long packed) {
      // The arithmetic shift followed by the int cast recovers the high half, and the plain cast
      // keeps the low half.
      float first = Float.intBitsToFloat((int)(packed >> 32));
      float second = Float.intBitsToFloat((int)packed);
      StringBuilder builder = new StringBuilder("(");
      builder.append(first);
      builder.append(", ");
      builder.append(second);
      builder.append(")");
      return builder.toString();
   }

   public final boolean equals(Object other) {
      if (other instanceof FloatPair) {
         long otherData = ((FloatPair)other).data;
         if (this.data == otherData) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      return Long.hashCode(this.data);
   }

   public final String toString() {
      return toString(this.data);
   }
}
