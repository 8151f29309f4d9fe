/*
 * A single shared instance stands for an unknown camera status, and its toString returns the class
 * name.
 */
package unnamed;

public final class UnknownCameraStatus extends CameraEvent {

    public static final UnknownCameraStatus instance = new UnknownCameraStatus();

    public String toString() {
        return "UnknownCameraStatus";
    }
}
