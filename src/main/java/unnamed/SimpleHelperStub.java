/*
 * Concrete HelperBase that only passes its source and options to the base constructor.
 */
package unnamed;

public final class SimpleHelperStub extends HelperBase {
    public SimpleHelperStub(HelperSource source, HelperOptions options) {
        super(source, options);
    }
}
