/*
 * Calls the wrapped supplier at most once, on the first get, and afterwards returns the cached
 * result, using a volatile field and a double-checked lock.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class MemoizingSupplier implements Supplier {

    public final Object lock = new Object();
    public volatile Supplier supplier;
    public Object value;

    public MemoizingSupplier(Supplier supplierParam) {
        // getClass() throws NullPointerException, so a null supplier fails here rather than on the
        // first get.
        supplierParam.getClass();
        supplier = supplierParam;
    }

    @Override
    public final Object get() {

        if (supplier != null) {
            synchronized (lock) {
                if (supplier != null) {
                    Object t = supplier.get();
                    value = t;
                    // Clearing the volatile field after value is stored publishes the value to
                    // threads that read null, and drops the supplier so it can be collected.
                    supplier = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Supplier m = supplier;
        return "Suppliers.memoize("
                + (m == null ? "<supplier that returned " + value + ">" : m)
                + ")";
    }
}
