/*
 * Holds three camera-interop settings as one immutable value: a camera device state callback, a
 * Cache kept as the capture-session listener, and an optional retry Timeout. Equality, hash code
 * and string form are all derived from these three fields.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraInteropConfig {
    public final CameraDevice.StateCallback cameraDeviceStateCallback;
    public final Cache cameraCaptureSessionListener;
    public final Timeout cameraOpenRetryMaxTimeoutNs;

    public CameraInteropConfig(CameraDevice.StateCallback stateCallback, Cache cache, Timeout timeout) {
        this.cameraDeviceStateCallback = stateCallback;
        this.cameraCaptureSessionListener = cache;
        this.cameraOpenRetryMaxTimeoutNs = timeout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraInteropConfig)) {
            return false;
        }
        CameraInteropConfig cameraInteropConfig = (CameraInteropConfig) obj;
        // Fields are compared in declaration order, and the first mismatch makes the result false.
        if (!Equality.areEqual(this.cameraDeviceStateCallback, cameraInteropConfig.cameraDeviceStateCallback) || !Equality.areEqual(this.cameraCaptureSessionListener, cameraInteropConfig.cameraCaptureSessionListener) || !Equality.areEqual(this.cameraOpenRetryMaxTimeoutNs, cameraInteropConfig.cameraOpenRetryMaxTimeoutNs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraDevice.StateCallback stateCallback = this.cameraDeviceStateCallback;
        int i = 0;
        // Uses the usual 31-multiplier chain, with a null field adding 0; with all three fields
        // null the result is ((0*31)+0)*31+0 = 0.
        int hashCode = (stateCallback == null ? 0 : stateCallback.hashCode()) * 31;
        Cache cache = this.cameraCaptureSessionListener;
        int hashCode2 = (hashCode + (cache == null ? 0 : cache.hashCode())) * 31;
        Timeout timeout = this.cameraOpenRetryMaxTimeoutNs;
        if (timeout != null) {
            // The timeout is hashed from its nanos value through Long.hashCode, not through
            // Timeout.hashCode.
            i = Long.hashCode(timeout.nanos);
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "CameraInteropConfig(cameraDeviceStateCallback=" + this.cameraDeviceStateCallback + ", cameraCaptureSessionListener=" + this.cameraCaptureSessionListener + ", cameraOpenRetryMaxTimeoutNs=" + this.cameraOpenRetryMaxTimeoutNs + ")";
    }
}
