/*
 * Keeps a CopyOnWriteArrayList of listener entries together with a SettingsStore and a Cache, and
 * every instance points at the one static EventHolder. Iterating listeners walks a snapshot of the
 * list, so entries can be added or removed at the same time without a
 * ConcurrentModificationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public static final EventHolder SHARED_HOLDER = new EventHolder();

    public final SettingsStore config;
    public final Cache source;
    public final EventHolder holder;
    public int count;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public List snapshot = Collections.emptyList();
    public List items;

    public ListenerRegistry(SettingsStore config, Cache source) {
        this.config = config;
        this.source = source;
        // Every registry gets the same SHARED_HOLDER, so any state in it is shared across
        // instances.
        this.holder = SHARED_HOLDER;
    }

    public final void dispatchEvents() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // Only reads each entry's handle; nothing is called on it
            ListenerHandle handle = ((ListenerEntry) it.next()).handle;
        }
    }
}
