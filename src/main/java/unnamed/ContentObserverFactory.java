/*
 * Produces a ContentResolverObserver for a root, keeping a content resolver, an enabled flag and a
 * mode for the observers to read.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentObserverFactory implements ObserverFactory
{
    public final int mode;

    public final ContentResolver resolver;

    public final boolean enabled;

    public ContentObserverFactory(final ContentResolver resolver, final boolean enabled, final int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.enabled = enabled;
    }

    @Override
    public final ResolverObserver createObserver(final RootQualifiers rootQualifiers) {
        // Every mode, including 0, 1 and any other value, returns a new ContentResolverObserver
        // built from this factory; the root qualifiers are not used.
        switch (this.mode) {
            default: {
                return new ContentResolverObserver(this);
            }
            case 1:
                return new ContentResolverObserver(this);
            case 0:
                return new ContentResolverObserver(this);
        }
    }
}
