/*
 * Names an array type by appending "Array" to its element type's name, computed once in the
 * constructor.
 */
package unnamed;

public final class ArrayTypeName extends WrappedNamedType {
    public final String arrayName;

    public ArrayTypeName(NamedType elementType) {
        super(elementType);
        this.arrayName = elementType.getName() + "Array";
    }

    @Override
    public final String getName() {
        return this.arrayName;
    }
}
