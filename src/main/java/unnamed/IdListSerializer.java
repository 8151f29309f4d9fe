/*
 * Serializes an IdList as a plain list of JSON elements and reads it back the same way, with
 * JsonElementSerializer for the elements on both sides. One shared INSTANCE and a fixed descriptor
 * serve all calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class IdListSerializer implements KSerializer {

    public static final IdListSerializer INSTANCE = new IdListSerializer();
    public static final IdListDescriptor DESCRIPTOR = IdListDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Reader reader) {
        CompassDataUtils.requireReader(reader);
        KSerializer serializer = JsonElementSerializer.INSTANCE;
        // Decodes the whole list first, then wraps it in an IdList.
        List list = (List) new ListDecoder(serializer, 0).decode(reader);
        return new IdList(list);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Writer writer, Object value) {
        IdList obj = (IdList) value;
        obj.getClass();
        CompassDataUtils.requireWriter(writer);
        KSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        ArrayDescriptor arrayDesc = new ArrayDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 1);
        int size = obj.size();
        CompositeWriter encoder = writer.beginList(arrayDesc, size);
        Iterator iter = obj.iterator();
        // Writes exactly size elements taken from the iterator, so the list must not change
        // between size() and the loop.
        for (int index = 0; index < size; ++index) {
            encoder.writeElement(arrayDesc, index, elementSerializer, iter.next());
        }
        encoder.endList(arrayDesc);
    }
}
