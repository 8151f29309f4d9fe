/*
 * Runs one of two actions on a FrameSurfaceRequest when executed: mode 0 invalidates the request,
 * and any other mode cancels the request's cancellation future.
 */
package unnamed;

public final class ActionRunnable implements Runnable
{
    public final FrameSurfaceRequest key;
    public final int mode;
    
    public ActionRunnable(final FrameSurfaceRequest key, final int mode) {
        this.mode = mode;
        this.key = key;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.key.invalidate();
                return;
            }
            default: {
                // Passing true lets the cancel interrupt a thread that is running the future's
                // task.
                this.key.cancellationFuture.cancel(true);
                return;
            }
        }
    }
}
