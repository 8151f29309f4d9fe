package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder {
    public final Lazy<ConcurrentCache> lazyValue;

    public LazyHolder() {
        // The ConcurrentCache is created on first access to lazyValue.
        this.lazyValue = LazyKt.lazy(() -> new ConcurrentCache());
    }
}
