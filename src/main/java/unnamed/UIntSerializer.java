package unnamed;

/**
 * UIntValue is handled as an inline value of int kind named "kotlin.UInt".
 */
public final class UIntSerializer implements DataSerializer {
   public static final UIntSerializer INSTANCE = new UIntSerializer();
   public static final PrimitiveDescriptor descriptor;

   public TypeDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Writer encoder, Object value) {

      // The raw int bits are written and read back unchanged, so 4294967295 travels as -1 and
      // round-trips.
      int data = ((UIntValue)value).value;
      Writer inlineEncoder = encoder.openInline(descriptor);
      inlineEncoder.writeInt(data);
   }

   public Object deserialize(Reader decoder) {
      int data = decoder.openInline(descriptor).readInt();
      return new UIntValue(data);
   }

   static {
      PrimitiveDescriptor primitiveDescriptor = RemoteFlags.create(IntKind.INSTANCE, "kotlin.UInt");
      descriptor = primitiveDescriptor;
   }
}
