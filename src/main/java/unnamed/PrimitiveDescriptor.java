/*
 * Describes a primitive type for kotlinx serialization by a serial name and a primitive kind. Such
 * a descriptor has no elements: the count is zero, the annotation list is empty, and each element
 * accessor throws IllegalStateException. Two descriptors are equal when both their names and their
 * kinds match. The hash combines the same two fields, so it agrees with equals.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PrimitiveDescriptor implements SerialDescriptor
{
    public final String serialName;
    public final PrimitiveKind kind;
    
    public PrimitiveDescriptor(final String serialName, final PrimitiveKind kind) {
        // getClass is a null check, so a null kind fails here; the serial name is not checked.
        kind.getClass();
        this.serialName = serialName;
        this.kind = kind;
    }
    
    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }
    
    @Override
    public final int getElementIndex(String name) {
        // A null name throws NullPointerException before the no-elements error.
        name.getClass();
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
    
    @Override
    public final List getElementAnnotations(final int n) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
    
    @Override
    public final SerialDescriptor getElementDescriptor(final int n) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
    
    @Override
    public final String getElementName(final int n) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
    
    @Override
    public final int getElementsCount() {
        return 0;
    }
    
    @Override
    public final SerialKind getKind() {
        return this.kind;
    }
    
    @Override
    public final String getSerialName() {
        return this.serialName;
    }
    
    @Override
    public final boolean isElementOptional(final int n) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
    
    @Override
    public final boolean isInline() {
        // Primitive descriptors are never inline and never nullable.
        return false;
    }
    
    @Override
    public final boolean isNullable() {
        return false;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof PrimitiveDescriptor && this.serialName.equals(((PrimitiveDescriptor)o).serialName) && Equality.areEqual(this.kind, ((PrimitiveDescriptor)o).kind));
    }
    
    @Override
    public final int hashCode() {
        // The kind's hash times 31, plus the name's hash, in line with equals.
        return this.kind.hashCode() * 31 + this.serialName.hashCode();
    }
    
    @Override
    public final String toString() {
        // For serial name "kotlin.Int" this gives "PrimitiveDescriptor(kotlin.Int)".
        return StringBuilders.appendAndClose(new StringBuilder("PrimitiveDescriptor("), this.serialName, ')');
    }
}
