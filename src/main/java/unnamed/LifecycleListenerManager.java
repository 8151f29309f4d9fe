/*
 * Bridges an AndroidX Lifecycle to Glide's Lifecycle interface. It registers as an observer on
 * construction and relays start, stop and destroy events to every LifecycleListener in its set. A
 * listener added later is immediately brought to the current state, so it does not miss
 * transitions that have already happened.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerManager implements com.bumptech.glide.manager.Lifecycle, LifecycleObserver {
    public final HashSet listeners = new HashSet();
    public final Lifecycle lifecycle;

    public LifecycleListenerManager(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Registering in the constructor makes events flow as soon as the object exists. onDestroy
        // removes the observer again.
        lifecycle.addObserver(this);
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public final void addListener(@NonNull LifecycleListener listener) {
        this.listeners.add(listener);
        Lifecycle lifecycle = this.lifecycle;
        // Catch-up on add: DESTROYED gives onDestroy, STARTED or RESUMED gives onStart, and any
        // earlier state gives onStop.
        if(lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if(lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public final void removeListener(@NonNull LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        // Iterating a snapshot lets a listener add or remove listeners inside its callback without
        // a ConcurrentModificationException on the HashSet.
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while(it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
        // Unregisters only after every listener has been told, so no further events reach this
        // manager once the owner is destroyed.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while(it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while(it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
