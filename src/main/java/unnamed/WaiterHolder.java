package unnamed;

import kotlinx.coroutines.Waiter;

/**
 * Holds a Waiter and shows it inside WaiterEB(...) in toString.
 */
public final class WaiterHolder {
    public final Waiter waiterFuture;

    public WaiterHolder(Waiter waiterFuture) {
        this.waiterFuture = waiterFuture;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiterFuture + ")";
    }
}
