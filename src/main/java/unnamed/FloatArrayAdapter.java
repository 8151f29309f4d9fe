/*
 * Adapts float arrays for PrimitiveArrayAdapter, using FloatArrayAccumulator as the growing
 * builder. toBuilder or createEmpty gives the starting data, readElement decodes one float and
 * appends it at the builder's position, sizeOf reports the length, and writeElements encodes
 * elements one at a time.
 */
package unnamed;

public final class FloatArrayAdapter extends PrimitiveArrayAdapter {
    public static final FloatArrayAdapter INSTANCE = new FloatArrayAdapter(FloatSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object data) {
        float[] array = (float[]) data;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        FloatArrayAccumulator builderData = (FloatArrayAccumulator) builder;
        builderData.getClass();
        float element = decoder.decodeFloat(descriptor, index);
        // Capacity is ensured before writing, so the append below stays inside the buffer.
        ArrayBuilderSupport.ensureCapacity(builderData);
        int position = builderData.position++;
        builderData.buffer[position] = element;
    }

    @Override
    public final Object toBuilder(Object data) {
        float[] floatArray = (float[]) data;
        floatArray.getClass();
        FloatArrayAccumulator builderData = new FloatArrayAccumulator();
        // The buffer starts as the given array object, and position at its length, so decoded
        // elements are appended after the existing ones.
        builderData.buffer = floatArray;
        builderData.position = floatArray.length;
        builderData.ensureCapacity(10);
        return builderData;
    }

    @Override
    public final Object createEmpty() {
        return new float[0];
    }

    @Override
    public final void writeElements(ElementEncoder encoder, Object data, int size) {
        float[] array = (float[]) data;
        encoder.getClass();
        array.getClass();
        // Only indices below size are encoded; a size larger than the array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeFloat(descriptor, i, array[i]);
        }
    }

    public FloatArrayAdapter(KSerializer kSerializer) {
        super(kSerializer);
    }
}
