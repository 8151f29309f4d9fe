package unnamed;

/**
 * Immutable grouping of a data class, a resource class and a transform.
 */
public final class ClassTriple {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceTransform transform;

    public ClassTriple(Class dataClass, Class resourceClass, ResourceTransform transform) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transform = transform;
    }
}
