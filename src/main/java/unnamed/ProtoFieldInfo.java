/*
 * Value object pairing a field number and tag with a precomputed tag size and a JSON name.
 * Equality, hashing and text output cover all four fields.
 */
package unnamed;

public final class ProtoFieldInfo {
    public final int fieldNumber;
    public final int tag;
    public final int tagSize;
    public final String jsonName;

    public ProtoFieldInfo(int fieldNumber, int tag, int tagSize, String jsonName) {
        this.fieldNumber = fieldNumber;
        this.tag = tag;
        this.tagSize = tagSize;
        this.jsonName = jsonName;
    }

    public static ProtoFieldInfo create(int fieldNumber, int tag, String jsonName) {
        // The tag size comes from varintSize applied to fieldNumber shifted left by 3, which
        // leaves the low three bits zero. For example, field 16 passes 128.
        return new ProtoFieldInfo(fieldNumber, tag, ProtoSizes.varintSize(fieldNumber << 3), jsonName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProtoFieldInfo) {
            ProtoFieldInfo protoFieldInfo = (ProtoFieldInfo) obj;
            // jsonName is dereferenced in equals and hashCode, so it has to be non-null.
            return this.fieldNumber == protoFieldInfo.fieldNumber && this.tag == protoFieldInfo.tag && this.tagSize == protoFieldInfo.tagSize && this.jsonName.equals(protoFieldInfo.jsonName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field with XOR and the multiplier 1000003 in declaration order, covering the
        // same fields that equals compares.
        return ((((((this.fieldNumber ^ 1000003) * 1000003) ^ this.tag) * 1000003) ^ this.tagSize) * 1000003) ^ this.jsonName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProtoFieldInfo{fieldNumber=");
        builder.append(this.fieldNumber);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", tagSize=");
        builder.append(this.tagSize);
        builder.append(", jsonName=");
        // jsonName and the closing brace are handed to appendAndBuild to finish the string.
        return InlineUtils.appendAndBuild(builder, this.jsonName, "}");
    }
}
