/*
 * Describes a JSON object to kotlinx.serialization as a map from String keys to JsonElement
 * values, under the fixed serial name kotlinx.serialization.json.JsonObject. Index lookups and
 * element descriptors go to a MapSerialDescriptor built once in the constructor. Kind, element
 * names, element count, annotations and flags are answered here with fixed values.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    public final MapSerialDescriptor delegate;

    public JsonObjectDescriptor() {
        KSerializer keySerializer = StringSerializer.INSTANCE;
        KSerializer valueSerializer = JsonElementSerializer.INSTANCE;
        SerialDescriptor keyDescriptor = keySerializer.getDescriptor();
        SerialDescriptor valueDescriptor = valueSerializer.getDescriptor();
        // These getClass() calls, like those in the methods below, only force a
        // NullPointerException on a null reference; their result is not used.
        keyDescriptor.getClass();
        valueDescriptor.getClass();
        // The delegate carries the map's own serial name, while getSerialName reports the JSON
        // object name.
        this.delegate = new MapSerialDescriptor("kotlin.collections.LinkedHashMap", keyDescriptor, valueDescriptor);
    }

    @Override
    public final SerialKind getKind() {
        this.delegate.getClass();
        return SerialKinds.MAP;
    }

    @Override
    public final String getElementName(int i) {
        this.delegate.getClass();
        // Map elements are named by position, so index 0 gives "0" and 1 gives "1"; the index is
        // not range-checked here.
        return String.valueOf(i);
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final int getElementsCount() {
        this.delegate.getClass();
        // Two elements, matching the key and value descriptors held by the delegate.
        return 2;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The delegate is called with the index but its result is dropped; callers always get the
        // empty list.
        this.delegate.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getAnnotations() {
        this.delegate.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isElementOptional(int i) {
        this.delegate.isElementOptional(i);
        return false;
    }

    @Override
    public final boolean isNullable() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final boolean isInline() {
        this.delegate.getClass();
        return false;
    }
}
