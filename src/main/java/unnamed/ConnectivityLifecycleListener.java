/*
 * Ties a ConnectivityListener to start and stop lifecycle callbacks by adding it to, and removing
 * it from, a listener set held by the shared CameraSupportManager. Starting adds the listener and
 * asks the manager to register its network callback. Stopping removes the listener, and if the
 * manager's paused flag is set and no listeners remain, it unregisters the callback and clears the
 * flag. Both paths work on the manager while synchronized on it, so the set and the flag change
 * together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class ConnectivityLifecycleListener implements LifecycleListener {

    public final Context context;

    public final ConnectivityListener listener;

    public ConnectivityLifecycleListener(Context applicationContext, final ConnectivityListener listener) {
        // Only the application context is kept, and every manager lookup uses it.
        applicationContext = applicationContext.getApplicationContext();
        this.context = applicationContext;
        this.listener = listener;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        final CameraSupportManager instance = CameraSupportManager.getInstance(this.context);
        final ConnectivityListener listener = this.listener;
        synchronized (instance) {
            ((HashSet) instance.lock).add(listener);
            instance.registerNetworkCallback();
        }    }

    @Override
    public final void onStop() {
        final CameraSupportManager instance = CameraSupportManager.getInstance(this.context);
        final ConnectivityListener listener = this.listener;
        synchronized (instance) {
            ((HashSet) instance.lock).remove(listener);
            // The callback is unregistered only once the last listener has gone; while others
            // remain it stays registered.
            if (instance.paused) {
                if (((HashSet) instance.lock).isEmpty()) {
                    final CacheEditor cacheEditor = (CacheEditor) instance.source;
                    ((ConnectivityManager) ((LazySupplier) cacheEditor.writtenFlags).get()).unregisterNetworkCallback((NetworkStateCallback) cacheEditor.cache);
                    instance.paused = false;
                }
            }
        }    }
}
