package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Identities, properties, subscriptions and an optional read-your-write token, fixed at
 * construction.
 */
public final class UserProfileData {
   private final Map<String, String> identities;
   private final UserPropertiesData properties;
   private final ReadYourWriteToken rywData;
   private final List<SubscriptionData> subscriptions;

   public UserProfileData(Map<String, String> identities, UserPropertiesData properties, List<SubscriptionData> subscriptions, ReadYourWriteToken rywData) {
      this.identities = identities;
      this.properties = properties;
      this.subscriptions = subscriptions;
      this.rywData = rywData;
   }

   // Bit 8 of the mask means the token argument was left out and defaults to null
   public UserProfileData(Map identities, UserPropertiesData properties, List subscriptions, ReadYourWriteToken rywData, int mask, ConstructorMarker marker) {
      // Mask 8 gives a null token whatever rywData holds; mask 0 keeps it. The other three
      // arguments always pass through unchanged.
      this(identities, properties, subscriptions, (mask & 8) != 0 ? null : rywData);
   }

   public final Map<String, String> getIdentities() {
      return this.identities;
   }

   public final UserPropertiesData getProperties() {
      return this.properties;
   }

   public final List<SubscriptionData> getSubscriptions() {
      return this.subscriptions;
   }

   public final ReadYourWriteToken getRywData() {
      return this.rywData;
   }
}
