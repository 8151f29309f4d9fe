package unnamed;

/**
 * A contract that pairs a supports check on a Class with create, which produces a FactoryProduct.
 */
public interface TypeFactory {
    FactoryProduct create(Class cls);

    boolean supports(Class cls);
}
