package unnamed;

public final class MemoizingSupplier implements ValueSupplier {

    public final Object lock = new Object();
    public volatile ValueSupplier supplier;
    public Object value;

    public MemoizingSupplier(ValueSupplier supplierParam) {
        // getClass() throws NullPointerException for a null supplier.
        supplierParam.getClass();
        supplier = supplierParam;
    }

    @Override
    public final Object get() {

        // supplier is volatile and is cleared only after value is written. Seeing null therefore
        // means value is visible. A throwing get() leaves supplier set, so the next call retries.
        // A null result is cached like any other value.
        if (supplier != null) {
            synchronized (lock) {
                if (supplier != null) {
                    Object t = supplier.get();
                    value = t;
                    supplier = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        ValueSupplier m = supplier;
        return "Suppliers.memoize("
                + (m == null ? "<supplier that returned " + value + ">" : m)
                + ")";
    }
}
