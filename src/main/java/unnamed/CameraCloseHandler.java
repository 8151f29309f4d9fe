/*
 * Runs one of two actions on a camera object, chosen by kind. Kind 0 marks the camera CLOSED under
 * lock q, removes it from the set h of its o object under that object's lock g, completes job x
 * with Unit and cancels a. Any other kind returns the value of r, read under the same lock q.
 */
package unnamed;

import android.util.Log;

public final class CameraCloseHandler implements ValueTransform {
    public final int kind;
    public final androidx.camera.camera2.pipe.compat.h camera;

    public CameraCloseHandler(androidx.camera.camera2.pipe.compat.h camera, int kind) {
        this.kind = kind;
        this.camera = camera;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                final Throwable exception = (Throwable) obj;
                // State s is written under lock q, the lock the other branch also takes to read r.
                synchronized (camera.q) {
                    camera.s = CameraState.CLOSED;
                    Log.d("CXCP", camera + " is closed");
                }
                androidx.camera.camera2.pipe.compat.d cameraState = camera.o;

                Log.d("CXCP", camera + " finalized");
                synchronized (cameraState.g) {
                    // Removal happens under g, separately from lock q, so the two locks are never
                    // held together here.
                    cameraState.h.remove(camera);
                }
                kotlinx.coroutines.f job = camera.x;
                Unit unit = Unit.INSTANCE;
                // Job x is completed with Unit before a is cancelled.
                job.O(unit);
                AppUtils.cancel(camera.a, null);
                return unit;
            }
            default: {
                ((Unit) obj).getClass();

                synchronized (camera.q) {
                    final boolean isForceClosed = camera.r;
                    return isForceClosed;
                }
            }
        }
    }
}
