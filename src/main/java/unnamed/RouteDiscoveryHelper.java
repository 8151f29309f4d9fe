/*
 * Static pass-throughs to Android's RouteDiscoveryPreference.Builder. One creates a builder from
 * the given features with active scan off, one calls build and discards the result, and noOp does
 * nothing.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

import com.google.android.gms.internal.ads.zzgwt;

public abstract class RouteDiscoveryHelper {
   public static RouteDiscoveryPreference.Builder newBuilder(zzgwt features) {
      return new RouteDiscoveryPreference.Builder(features, false);
   }

   public static void noOp() {
   }

   public static void buildPreference(RouteDiscoveryPreference.Builder builder) {
      builder.build();
   }
}
