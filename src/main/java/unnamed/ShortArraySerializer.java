/*
 * Serializes a wrapped short[] element by element through the PrimitiveArraySerializer hooks:
 * decoding starts from newEmpty or toBuilder and appends each decoded short with readElement,
 * while encoding writes the first i shorts with writeElements.
 */
package unnamed;

public final class ShortArraySerializer extends PrimitiveArraySerializer {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortSerialization.SERIALIZER);

    @Override
    public final int sizeOf(Object obj) {
        return ((ShortArrayWrapper) obj).data.length;
    }

    @Override
    public final void readElement(Decoder decoder, int i, Object obj) {
        ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder) obj;
        shortArrayBuilder.getClass();
        // Each decoded short is written at the builder's position, which then advances by one;
        // readElement itself does not grow the array.
        short value = decoder.decodeElement(this.descriptor, i).decodeShort();
        ArrayBuilder.checkNotNull(shortArrayBuilder);
        int position = shortArrayBuilder.position;
        shortArrayBuilder.position = position + 1;
        shortArrayBuilder.data[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = ((ShortArrayWrapper) obj).data;
        ShortArrayBuilder shortArrayBuilder = new ShortArrayBuilder();
        shortArrayBuilder.data = sArr;
        // Position starts at the wrapped array's length, so elements read later are appended after
        // the existing ones.
        shortArrayBuilder.position = sArr.length;
        shortArrayBuilder.ensureCapacity(10);
        return shortArrayBuilder;
    }

    @Override
    public final Object newEmpty() {
        short[] sArr = new short[0];
        return new ShortArrayWrapper(sArr);
    }

    @Override
    public final void writeElements(Encoder encoder, Object obj, int i) {
        short[] sArr = ((ShortArrayWrapper) obj).data;
        encoder.getClass();
        // Element indexes run from 0 to i - 1, so i must not exceed the array length.
        for (int index = 0; index < i; index++) {
            encoder.encodeElement(this.descriptor, index).encodeShort(sArr[index]);
        }
    }

    public ShortArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
