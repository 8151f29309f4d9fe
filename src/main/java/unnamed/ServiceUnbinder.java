/*
 * Runs one of two kinds of teardown for a bound service connection. Kind 0 releases a
 * ServiceConnectionManager's binding once no other calls still need it. Every other kind takes the
 * manager from a BinderDeathWatcher, removes its death recipient and clears the service state.
 */
package unnamed;

public final class ServiceUnbinder extends AsyncTask {
    /**
     * 0 selects the reference-counted unbind. Any other value selects the unlink-from-death
     * branch.
     */
    public final int kind;
    public final Object owner;

    public ServiceUnbinder(Object obj, int i) {
        super();
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void execute() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                synchronized (((ServiceConnectionManager) obj).lock) {
                    // The decrement happens only while the count is positive. For example, a count
                    // of 2 drops to 1 and the connection stays open. A count of 1 drops to 0, and
                    // a count already at 0 or below unbinds without changing the count.
                    if (((ServiceConnectionManager) obj).activeCallCount.get() <= 0 || ((ServiceConnectionManager) obj).activeCallCount.decrementAndGet() <= 0) {
                        ServiceConnectionManager manager = (ServiceConnectionManager) obj;
                        // unbindService is called only when a service reference exists; after it,
                        // bound, service and connection are all reset. onUnbound runs in either
                        // case.
                        if (manager.service != null) {
                            manager.logger.info("Unbind from service.");
                            ServiceConnectionManager boundManager = (ServiceConnectionManager) obj;
                            boundManager.context.unbindService(boundManager.connection);
                            ServiceConnectionManager unboundManager = (ServiceConnectionManager) obj;
                            unboundManager.bound = false;
                            unboundManager.service = null;
                            unboundManager.connection = null;
                        }
                        ((ServiceConnectionManager) obj).onUnbound();
                    } else {
                        ((ServiceConnectionManager) obj).logger.info("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                ServiceConnectionManager linkedManager = (ServiceConnectionManager) ((BinderDeathWatcher) obj).manager;
                linkedManager.logger.info("unlinkToDeath");
                // Unlinks the manager's death recipient with flags 0, then clears service and
                // bound. This branch neither takes the lock, nor calls unbindService, nor calls
                // onUnbound.
                linkedManager.service.asBinder().unlinkToDeath(linkedManager.deathRecipient, 0);
                linkedManager.service = null;
                linkedManager.bound = false;
                return;
        }
    }
}
