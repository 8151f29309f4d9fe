/*
 * A lifecycle observer that calls dismiss(false) on its target for every event it receives,
 * ignoring both the owner and which event occurred.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DismissOnStateChangeObserver implements LifecycleEventObserver {
    public final DismissTarget target;

    public DismissOnStateChangeObserver(DismissTarget dismissTarget) {
        this.target = dismissTarget;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        this.target.dismiss(false);
    }
}
