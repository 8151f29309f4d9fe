/*
 * Holds the identity namespace name and a check whether the store's current model has a
 * "onesignal_id" property.
 */
package unnamed;

import com.onesignal.user.internal.identity.IdentityModelStore;
import com.onesignal.user.internal.identity.IdentityModel;

public abstract class OneSignalIdentity {
    public static final String IDENTITY_NAME_SPACE = "identity";

    public static final boolean hasOneSignalId(IdentityModelStore store) {
        return store.getModel().hasProperty("onesignal_id");
    }
}
