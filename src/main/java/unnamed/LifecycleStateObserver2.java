/*
 * Adds or removes a target in a provider registry as a lifecycle crosses a minimum state. Reaching
 * that state through its up event adds the target and runs the registry's invalidate callback. The
 * matching down event removes the target and invalidates again.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleStateObserver2 implements LifecycleEventObserver {

    public final ProviderRegistry registry;
    public final Lifecycle.State minState;
    public final LifecycleTarget target;

    public LifecycleStateObserver2(ProviderRegistry providerRegistry, Lifecycle.State state, LifecycleTarget lifecycleTarget) {
        this.registry = providerRegistry;
        this.minState = state;
        this.target = lifecycleTarget;
    }

    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ProviderRegistry registry = this.registry;
        Runnable invalidateCallback = registry.invalidateCallback;
        CopyOnWriteArrayList providers = registry.providers;
        Lifecycle.State state = this.minState;
        // For a minState of STARTED, upTo gives ON_START and downFrom gives ON_STOP, so the target
        // is listed only between those two events.
        Lifecycle.Event upEvent = Lifecycle.Event.upTo(state);
        LifecycleTarget target = this.target;
        if (event == upEvent) {
            providers.add(target);
            invalidateCallback.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // ON_DESTROY is tested before the down event. So a minState of CREATED, whose down
            // event is ON_DESTROY, goes through removeProvider rather than the plain remove and
            // invalidate below.
            registry.removeProvider(target);
        } else if (event == Lifecycle.Event.downFrom(state)) {
            providers.remove(target);
            invalidateCallback.run();
        }

    }
}
