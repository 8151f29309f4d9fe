/*
 * Forwards launch requests to a ResultLauncher held in an AtomicReference, so the real launcher
 * can be set after this object exists. Launching while the reference is still null goes to
 * GenericHelper.throwIllegalStateMessage with a created-state message.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCallback extends ResultLauncher {
    public final AtomicReference delegateRef;

    public DeferredCallback(AtomicReference atomicReference) {
        this.delegateRef = atomicReference;
    }

    @Override
    public final void launch(Object obj) {
        ResultLauncher launcher = (ResultLauncher) this.delegateRef.get();
        if (launcher != null) {
            launcher.launch(obj);
            return;
        }
        GenericHelper.throwIllegalStateMessage("Operation cannot be started before fragment is in created state");
    }
}
