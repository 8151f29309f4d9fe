package unnamed;

import android.content.Context;

/**
 * Holds the app's billing controller (subscriptions of the premium screens).
 */
public final class ServiceProvider {

    public final com.hypersoft.billing.controller.a billingController;

    public ServiceProvider(Context context) {
        this.billingController = new com.hypersoft.billing.controller.a(context);
    }
}
