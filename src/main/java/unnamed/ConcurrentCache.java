package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    /**
     * Raw map shared across threads; key and value types are unchecked.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
