/*
 * Decides whether a camera initialization attempt should be retried. Mode 1 wraps a
 * TimeoutRetrySource, while mode 0 wraps a mode-1 task and adds special handling once retries run
 * out. Both getTimeout and decide unwrap the delegate chain down to that TimeoutRetrySource.
 */
package unnamed;

import androidx.camera.core.impl.CameraValidator$CameraIdListIncorrectException;

public final class CameraRetryTask implements TimedSource {
    public final int mode;
    public final TimedSource delegate;

    // Mode 1 wraps a timeout source directly; any other mode wraps a mode-1 task.
    public CameraRetryTask(long timeoutMillis, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.delegate = new TimeoutRetrySource(timeoutMillis, new FixedDurationSource(timeoutMillis));
                return;
            default:
                this.delegate = new CameraRetryTask(timeoutMillis, 1);
                return;
        }
    }

    @Override
    public final long getTimeout() {
        switch (this.mode) {
            case 0:
                // A mode-0 delegate is itself a mode-1 task, so the timeout is read from that
                // inner task's TimeoutRetrySource.
                return ((TimeoutRetrySource) ((CameraRetryTask) this.delegate).delegate).timeoutMillis;
            default:
                return ((TimeoutRetrySource) this.delegate).timeoutMillis;
        }
    }

    @Override
    public final ResultType decide(Event event) {
        switch (this.mode) {
            case 0:
                // When the inner source refuses another retry, a CameraIdListIncorrectException
                // whose field a is positive turns the outcome into FINISH. Any other error gives
                // NO_RETRY.
                if (!((TimeoutRetrySource) ((CameraRetryTask) this.delegate).delegate).decide(event).shouldRetry) {
                    Throwable error = event.error;
                    if (error instanceof CameraValidator$CameraIdListIncorrectException) {
                        // The message is logged for every CameraIdListIncorrectException reaching
                        // this point, even when a is not positive and NO_RETRY follows.
                        LogHelper.log("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                        if (((CameraValidator$CameraIdListIncorrectException) error).a > 0) {
                            return ResultType.FINISH;
                        }
                    }
                    return ResultType.NO_RETRY;
                }
                return ResultType.RETRY;
            default:
                // Mode 1 passes the event straight to its timeout source.
                return ((TimeoutRetrySource) this.delegate).decide(event);
        }
    }
}
