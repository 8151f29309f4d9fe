/*
 * Reposts capture failures and cancellations onto the Executors2 executor as Runnables tasks. A
 * failure carries its error code and a cancellation the fixed value 3. The capture id is not
 * passed on.
 */
package unnamed;

public final class ExecutorStateCallback extends CaptureEventCallback {
    @Override
    public final void onFailed(int captureId, int errorCode) {
        Executors2.getExecutor().execute(new Runnables(this, errorCode));
    }

    @Override
    public final void onCancelled(int captureId) {
        Executors2.getExecutor().execute(new Runnables((Object) this, 3));
    }
}
