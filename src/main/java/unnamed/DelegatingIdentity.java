/*
 * Returns the wrapped source as its model and reads priority from the PRIORITY property; a null
 * property value fails when unboxed to int.
 */
package unnamed;

public final class DelegatingIdentity implements IdentityProvider, PropertyHolder, ConfigSource {

    public final Lists source;

    public DelegatingIdentity(Lists source) {
        this.source = source;
    }

    @Override
    public Model getModel() {
        return this.source;
    }

    @Override
    public int getPriority() {
        return (Integer) getProperty(PropertyKeys.PRIORITY);
    }
}
