package unnamed;

/**
 * Holds a WaiterFuture and shows it inside WaiterEB(...) in toString.
 */
public final class WaiterHolder {
    public final WaiterFuture waiterFuture;

    public WaiterHolder(WaiterFuture waiterFuture) {
        this.waiterFuture = waiterFuture;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiterFuture + ")";
    }
}
