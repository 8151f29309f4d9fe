package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded native ads by placement key.
 */
public final class NativeAdsCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
