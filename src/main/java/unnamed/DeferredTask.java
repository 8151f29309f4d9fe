/*
 * Runs in two steps: kind 0 posts a kind 1 task for the same target onto Executors2.executor(),
 * and any other kind calls process() on the target unless the target is closed by then.
 */
package unnamed;

public final class DeferredTask implements Runnable {


    public final Closeable2 target;
    public final int kind;

    @Override
    public final void run() {
        int m = kind;
        Closeable2 cacheRef = target;
        switch (m) {
            case 0:
                // re-post this task on the executor as the second step
                Executors2.executor().execute(new DeferredTask(cacheRef, 1));
                break;
            default:
                if (!cacheRef.closed) {
                    cacheRef.process();
                    break;
                }
        }


    }


    public DeferredTask(Closeable2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }


}
