package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    /**
     * The loaded banners by key, shared across threads.
     */
    public final ConcurrentHashMap<String, BannerAdResult> cache = new ConcurrentHashMap<>();
}
