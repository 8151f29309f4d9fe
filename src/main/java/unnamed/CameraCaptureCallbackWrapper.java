package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Holds a camera2 capture callback and adds no behavior in this class.
 */
public final class CameraCaptureCallbackWrapper extends CaptureEventCallback {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CameraCaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
    }
}
