package unnamed;

/**
 * Predicate over a {@link CameraProperty}.
 */
public interface CameraPredicate {

	/**
	 * Returns true when the given camera property satisfies this predicate.
	 */
	boolean test(CameraProperty cameraProperty);
}
