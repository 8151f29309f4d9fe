/*
 * Runnable bound to a camera presence provider, whose run picks one of three actions by type. Type
 * 0 copies the provider's cameras into a list and asks whether it is empty. Type 1 restarts a
 * retrying refresh under the provider's lock. Any other type checks the presence of each camera in
 * turn.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Future;

public final class PresenceRefreshTask implements Runnable {

    public final int type;

    public final CameraPresenceProvider owner;

    /**
     * The config is ignored here, and this constructor always builds a type 0 task.
     */
    public PresenceRefreshTask(CameraPresenceProvider provider, CameraPresenceConfig config) {
        this.type = 0;
        this.owner = provider;
    }

    public PresenceRefreshTask(CameraPresenceProvider provider, int type) {
        this.type = type;
        this.owner = provider;
    }

    @Override
    public final void run() {
        int type = this.type;
        CameraPresenceProvider provider = this.owner;
        switch(type) {
            case 0:
                CollectionUtils.toList((Iterable) provider.cameras).isEmpty();
                break;
            case 1:
                Object lock = provider.lock;
                // Holding the lock while cancelling the previous future and starting the next
                // sequence keeps both steps together for other code that takes the same lock.
                // cancel(false) does not interrupt a refresh that is already running.
                synchronized(lock) {
                    Future refreshFuture = provider.refreshFuture;
                    if (refreshFuture != null) {
                        refreshFuture.cancel(false);
                    }

                    CameraLog.debug("CameraPresencePrvdr", "Starting new refresh-with-retries sequence.");
                    provider.refreshWithRetries(3, provider.cameras);
                }
                break;
            default:
                Iterator iterator = ((Iterable) provider.cameras).iterator();

                while(iterator.hasNext()) {
                    CameraPresenceItem item = (CameraPresenceItem) iterator.next();
                    provider.checkPresence(item.getCamera());
                }

        }

    }
}
