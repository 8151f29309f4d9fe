package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class BackCallbackRegistry {
    /**
     * The dispatcher holder is built on the first getDispatcher call, not at construction.
     */
    public final LazyRef dispatcherLazy = kotlin.a.a(new ValueSupplier(this, 22));
    public final Runnable callback;

    public BackCallbackRegistry(Runnable callback) {
        this.callback = callback;
    }

    public final BackDispatcherHolder getDispatcher() {
        return (BackDispatcherHolder) this.dispatcherLazy.getValue();
    }

    public final void addBackCallback(BackPressCallback callback, LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        // A destroyed lifecycle never changes state again, so nothing is registered and no
        // observer is left behind.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        OnBackPressedCallbackInfo onBackPressedCallbackInfo = new OnBackPressedCallbackInfo(callback, owner);
        CallbackHandler cancellable = new CallbackHandler(callback, onBackPressedCallbackInfo);
        callback.eventHandlers.add(cancellable);
        cancellable.setEnabled(false);
        EventDispatcher eventDispatcher = this.getDispatcher().dispatcher;
        // Only a newly added handler is queued. A handler that already has a dispatcher is refused
        // through failWith.
        if (eventDispatcher.handlers.add(cancellable)) {
            DispatchQueue queue = eventDispatcher.processor;
            if (cancellable.dispatcher != null) {
                Logger2.failWith(cancellable, "' is already registered with a dispatcher", "Handler '");
                return;
            }
            // addFirst places the latest handler at the head of the queue, ahead of older ones.
            queue.handlerQueue.addFirst(cancellable);
            cancellable.dispatcher = eventDispatcher;
            queue.refresh();
        }

        // The lifecycle observer and the callback both hold this cancellable, so either side can
        // release it.
        LifecycleAwareCancellable lifecycleAwareCancellable = new LifecycleAwareCancellable(cancellable, this, lifecycle);
        lifecycle.addObserver(lifecycleAwareCancellable);
        callback.cancellables.add(lifecycleAwareCancellable);
    }

    public final void registerWithDispatcher(OnBackInvokedDispatcher dispatcher) {
        BackDispatcherHolder holder = this.getDispatcher();
        EventDispatcher eventDispatcher = holder.dispatcher;
        // On the platform dispatcher, priority 0 is PRIORITY_DEFAULT and 1000000 is
        // PRIORITY_OVERLAY.
        eventDispatcher.addInput(new BackInvokedInput(dispatcher, 0), 1);
        eventDispatcher.addInput(new BackInvokedInput(dispatcher, 1000000), 0);
    }
}
