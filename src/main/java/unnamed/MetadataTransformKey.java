/*
 * Key for a metadata transform whose past and future values are fixed at 0 and whose transform
 * function is a Key2(19) created per instance. equals compares transformFn by identity, while
 * toString prints the function's text.
 */
package unnamed;

public final class MetadataTransformKey {
    public final Key2 transformFn;

    public MetadataTransformKey() {
        Key2 key = new Key2(19);
        this.transformFn = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataTransformKey)) {
            return false;
        }
        MetadataTransformKey metadataTransformKey = (MetadataTransformKey) obj;
        return this.transformFn == metadataTransformKey.transformFn;
    }

    @Override
    public final int hashCode() {
        // The constant part comes from HashUtils.mixHash over the two zero fields and is added to
        // the transform function's hash.
        return this.transformFn.hashCode() + HashUtils.mixHash(0, Integer.hashCode(0) * 31, 31);
    }

    @Override
    public final String toString() {
        String obj = this.transformFn.toString();
        return "MetadataTransform(past=0, future=0, transformFn=" + obj + ")";
    }
}
