/*
 * Implements three Firebase Crashlytics callback interfaces at once: deferred provider handling,
 * analytics event logging and breadcrumb handler registration. Each callback holds no logic of its
 * own. It forwards its arguments, together with the stored proxy, to a matching static method on
 * AnalyticsDeferredProxy, so all the behaviour lives in that proxy.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler
{
    /**
     * The proxy instance that every forwarded call passes to the static helpers.
     */
    public final AnalyticsDeferredProxy proxy;
    
    public AnalyticsBridge(final AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }
    
    @Override
    public void handle(final Provider provider) {
        AnalyticsDeferredProxy.a(this.proxy, provider);
    }
    
    @Override
    public void logEvent(final String eventName, final Bundle bundle) {
        AnalyticsDeferredProxy.b(this.proxy, eventName, bundle);
    }
    
    @Override
    public void registerBreadcrumbHandler(final BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c(this.proxy, breadcrumbHandler);
    }
}
