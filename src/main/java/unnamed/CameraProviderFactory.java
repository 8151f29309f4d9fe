/*
 * Builds CameraProvider instances and supplies default settings for any optional argument left
 * out. Every provider made by one factory receives the same Cache instance.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.InitializationException;

public final class CameraProviderFactory {
    /**
     * Built once per factory and passed to each CameraProvider that create returns.
     */
    public final Cache cache = new Cache(16);

    public final CameraProvider create(Context context, CameraThreadConfig cameraThreadConfig, AvailableCamerasSelector config, long retryTimeout, Provider2 provider, Listener listener) throws InitializationException {
        Timeout timeout;
        // A retryTimeout of -1 means no timeout; any other value, including 0, is wrapped in a
        // Timeout.
        if (retryTimeout == -1) {
            timeout = null;
        } else {
            timeout = new Timeout(retryTimeout);
        }
        // The Initializer receives this factory, the context, the thread config and the resolved
        // timeout, and the resulting Lazy is handed to the provider.
        Lazy lazyValue = kotlin.a.a(new Initializer(this, context, cameraThreadConfig, timeout));
        // With no provider given, a default holding a one-element list of Config2(1).value is
        // used.
        if (provider == null) {
            Config2 config2 = new Config2(1);
            provider = new Provider2(Lists.listOf(config2.value));
        }
        return new CameraProvider(lazyValue, context, cameraThreadConfig, this.cache, config, listener, provider);
    }
}
