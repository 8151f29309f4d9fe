/*
 * Wraps a byte array as an OpenTelemetry Value of type BYTES, with content-based equality and
 * hashing and a Base64 text form.
 */
package unnamed;

import io.opentelemetry.api.common.ValueType;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;
import io.opentelemetry.api.common.Value;

public final class BytesValue implements Value
{
    public final byte[] data;
    
    public BytesValue(final byte[] data) {
        // The array reference is stored as given, so later writes to the caller's array show
        // through this value.
        this.data = data;
    }
    
    @Override
    public final String asString() {
        // Bytes {1, 2, 3} encode to "AQID".
        return Base64.getEncoder().encodeToString(this.data);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof BytesValue && Arrays.equals(this.data, ((BytesValue)o).data));
    }
    
    @Override
    public final ValueType getType() {
        return ValueType.BYTES;
    }
    
    @Override
    public final Object getValue() {
        // The buffer wraps the stored array read-only, so callers cannot write through it.
        return ByteBuffer.wrap(this.data).asReadOnlyBuffer();
    }
    
    @Override
    public final int hashCode() {
        // Hashes the contents so that equal arrays give equal hashes, in line with equals.
        return Arrays.hashCode(this.data);
    }
    
    @Override
    public final String toString() {
        return "ValueBytes{" + this.asString() + "}";
    }
}
