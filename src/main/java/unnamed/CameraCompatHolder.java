/*
 * Holds one final public reference to the given object, set once by the constructor.
 */
package unnamed;

public final class CameraCompatHolder {
    public final androidx.camera.camera2.pipe.compat.d compat;

    public CameraCompatHolder(androidx.camera.camera2.pipe.compat.d compat) {
        this.compat = compat;
    }
}
