/*
 * Disposable whose kind picks the cleanup: kind 0 removes a scheduled task from a scheduler's
 * handler, and every other kind detaches a listener from the shared file observer for a path.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Disposer implements Disposable {
    public final int kind;
    public final Object listener;
    public final Object target;

    public Disposer(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                HandlerScheduler scheduler = (HandlerScheduler) this.target;
                ScheduledTask task = (ScheduledTask) this.listener;
                scheduler.handler.removeCallbacks(task);
                return;
            default:
                String path = (String) this.target;
                ValueTransform callback = (ValueTransform) this.listener;
                // Under the shared lock, a path with no observer is ignored. Removing the last
                // listener drops the path's entry and stops that observer from watching.
                synchronized (SharedFileObserver.LOCK) {
                    LinkedHashMap observers = SharedFileObserver.OBSERVERS;
                    SharedFileObserver observer = (SharedFileObserver) observers.get(path);
                    if (observer != null) {
                        observer.listeners.remove(callback);
                        if (observer.listeners.isEmpty()) {
                            observers.remove(path);
                            observer.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}
