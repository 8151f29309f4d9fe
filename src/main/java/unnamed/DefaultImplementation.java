/*
 * Singleton ImplementationKind, created once when the class initializes, with no members of its
 * own.
 */
package unnamed;

public final class DefaultImplementation extends ImplementationKind {

    public static final DefaultImplementation INSTANCE;

    static {
        INSTANCE = new DefaultImplementation();
    }
}
