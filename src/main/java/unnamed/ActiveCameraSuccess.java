/*
 * Represents the success case of an ActiveCameraResult by wrapping one active camera object. Two
 * instances are equal only when they hold the very same camera reference, and toString prints it
 * as Success(activeCamera=...).
 */
package unnamed;

public final class ActiveCameraSuccess implements ActiveCameraResult {

	public final androidx.camera.camera2.pipe.compat.a activeCamera;

	public ActiveCameraSuccess(androidx.camera.camera2.pipe.compat.a activeCamera) {
		this.activeCamera = activeCamera;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ActiveCameraSuccess)) {
			return false;
		}
		ActiveCameraSuccess that = (ActiveCameraSuccess) other;

		return this.activeCamera == that.activeCamera;
	}

	@Override
	public final int hashCode() {
		// Identity-equal wrappers hold the same object, so delegating to its hashCode keeps equals
		// and hashCode consistent; a null camera throws here.
		return this.activeCamera.hashCode();
	}

	@Override
	public final String toString() {
		return "Success(activeCamera=" + this.activeCamera + ")";
	}
}
