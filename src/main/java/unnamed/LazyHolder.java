package unnamed;

public final class LazyHolder {
    public final LazyRef lazyValue;

    public LazyHolder() {
        // The ConcurrentCache from FactorySupplier kind 6 is created on first access to lazyValue.
        this.lazyValue = kotlin.a.a(new FactorySupplier(6));
    }
}
