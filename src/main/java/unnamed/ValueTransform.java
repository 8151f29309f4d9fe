package unnamed;

/**
 * Takes and returns Object, so callers cast the result themselves.
 */
public interface ValueTransform extends FunctionMarker {
    Object invoke(Object value);
}
