package unnamed;

/**
 * The native ad stack's loader and cache.
 */
public final class NativeAdsRepository {
    public final NativeAdsHelper loader;
    public final NativeAdsCache cacheSource;

    public NativeAdsRepository(NativeAdsHelper loader, NativeAdsCache cacheSource) {
        this.loader = loader;
        this.cacheSource = cacheSource;
    }
}
