/*
 * Serializer for Kotlin Short values: it reads with decodeShort, writes any Number after narrowing
 * it with shortValue, and reports one shared primitive SHORT descriptor.
 */
package unnamed;

public final class ShortSerializer
        implements KSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);

    @Override
    public Object deserialize(Reader reader) {
        return reader.decodeShort();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Writer writer, Object object) {
        // Narrowing keeps only the low 16 bits, so an Integer 70000 is written as 4464.
        writer.encodeShort(((Number)object).shortValue());
    }
}
