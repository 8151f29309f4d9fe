/*
 * Immutable result of one use-case calculation: the app's use cases, the camera's use cases split
 * into those to attach, keep and detach, an optional stream sharing and extension placeholder,
 * per-use-case configs, and the primary and secondary stream spec results. equals, hashCode and
 * toString cover the same ten fields in the same order, so two results are equal only when every
 * field matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class CalculatedUseCaseInfo {
   /**
    * Set equality is used here, so insertion order affects neither equals nor hashCode, though
    * iteration still follows it.
    */
   public final LinkedHashSet appUseCases;
   /**
    * The list fields compare element by element in order, so the same use cases in a different
    * order make two results unequal.
    */
   public final ArrayList cameraUseCases;
   public final ArrayList cameraUseCasesToAttach;
   public final ArrayList cameraUseCasesToKeep;
   public final ArrayList cameraUseCasesToDetach;
   public final StreamSharing streamSharing;
   public final androidx.camera.core.f placeholderForExtensions;
   public final HashMap useCaseConfigs;
   public final StreamSpecResult primaryStreamSpecResult;
   public final StreamSpecResult secondaryStreamSpecResult;

   public CalculatedUseCaseInfo(
      LinkedHashSet appUseCases,
      ArrayList cameraUseCases,
      ArrayList cameraUseCasesToAttach,
      ArrayList cameraUseCasesToKeep,
      ArrayList cameraUseCasesToDetach,
      StreamSharing streamSharing,
      androidx.camera.core.f placeholderForExtensions,
      HashMap useCaseConfigs,
      StreamSpecResult primaryStreamSpecResult,
      StreamSpecResult secondaryStreamSpecResult
   ) {
      this.appUseCases = appUseCases;
      this.cameraUseCases = cameraUseCases;
      this.cameraUseCasesToAttach = cameraUseCasesToAttach;
      this.cameraUseCasesToKeep = cameraUseCasesToKeep;
      this.cameraUseCasesToDetach = cameraUseCasesToDetach;
      this.streamSharing = streamSharing;
      this.placeholderForExtensions = placeholderForExtensions;
      this.useCaseConfigs = useCaseConfigs;
      this.primaryStreamSpecResult = primaryStreamSpecResult;
      this.secondaryStreamSpecResult = secondaryStreamSpecResult;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CalculatedUseCaseInfo)) {
         return false;
      } else {
         CalculatedUseCaseInfo info = (CalculatedUseCaseInfo)other;
         if (!this.appUseCases.equals(info.appUseCases)) {
            return false;
         } else if (!this.cameraUseCases.equals(info.cameraUseCases)) {
            return false;
         } else if (!this.cameraUseCasesToAttach.equals(info.cameraUseCasesToAttach)) {
            return false;
         } else if (!this.cameraUseCasesToKeep.equals(info.cameraUseCasesToKeep)) {
            return false;
         } else if (!this.cameraUseCasesToDetach.equals(info.cameraUseCasesToDetach)) {
            return false;
         } else if (!Equality.areEqual(this.streamSharing, info.streamSharing)) {
            return false;
         } else if (!Equality.areEqual(this.placeholderForExtensions, info.placeholderForExtensions)) {
            return false;
         } else {
            // The configs are checked before the two spec results, and any mismatch short-circuits
            // to false.
            return !this.useCaseConfigs.equals(info.useCaseConfigs)
                  ? false
                  : Equality.areEqual(this.primaryStreamSpecResult, info.primaryStreamSpecResult) && Equality.areEqual(this.secondaryStreamSpecResult, info.secondaryStreamSpecResult);
         }
      }
   }

   @Override
   public final int hashCode() {
      int appHash = this.appUseCases.hashCode();
      int cameraHash = this.cameraUseCases.hashCode();
      int attachHash = this.cameraUseCasesToAttach.hashCode();
      int keepHash = this.cameraUseCasesToKeep.hashCode();
      int detachHash = this.cameraUseCasesToDetach.hashCode();
      StreamSharing sharing = this.streamSharing;
      // A null optional field adds 0 to the hash, the same rule Objects.hashCode follows.
      int placeholderHash = 0;
      int sharingHash;
      if (sharing == null) {
         sharingHash = 0;
      } else {
         sharingHash = sharing.hashCode();
      }

      androidx.camera.core.f placeholder = this.placeholderForExtensions;
      if (placeholder != null) {
         placeholderHash = placeholder.hashCode();
      }

      int configsHash = this.useCaseConfigs.hashCode();
      // primaryStreamSpecResult is dereferenced without a null check, so it must be non-null or
      // hashCode throws NullPointerException.
      int primaryHash = this.primaryStreamSpecResult.hashCode();
      StreamSpecResult secondary = this.secondaryStreamSpecResult;
      int secondaryHash;
      if (secondary == null) {
         secondaryHash = 0;
      } else {
         secondaryHash = secondary.hashCode();
      }

      // This is a 31-multiplier fold in field order. If every hash is 0 except secondaryHash = 5,
      // the result is 5. If appHash = 1 and all others are 0, the result is 31^9 wrapped to int.
      return ((((((((appHash * 31 + cameraHash) * 31 + attachHash) * 31 + keepHash) * 31 + detachHash) * 31 + sharingHash) * 31 + placeholderHash) * 31 + configsHash) * 31 + primaryHash) * 31 + secondaryHash;
   }

   @Override
   public final String toString() {
      // Gives output such as "CalculatedUseCaseInfo(appUseCases=[...], ...,
      // secondaryStreamSpecResult=null)", with each field rendered by its own toString.
      StringBuilder builder = new StringBuilder("CalculatedUseCaseInfo(appUseCases=");
      builder.append(this.appUseCases);
      builder.append(", cameraUseCases=");
      builder.append(this.cameraUseCases);
      builder.append(", cameraUseCasesToAttach=");
      builder.append(this.cameraUseCasesToAttach);
      builder.append(", cameraUseCasesToKeep=");
      builder.append(this.cameraUseCasesToKeep);
      builder.append(", cameraUseCasesToDetach=");
      builder.append(this.cameraUseCasesToDetach);
      builder.append(", streamSharing=");
      builder.append(this.streamSharing);
      builder.append(", placeholderForExtensions=");
      builder.append(this.placeholderForExtensions);
      builder.append(", useCaseConfigs=");
      builder.append(this.useCaseConfigs);
      builder.append(", primaryStreamSpecResult=");
      builder.append(this.primaryStreamSpecResult);
      builder.append(", secondaryStreamSpecResult=");
      builder.append(this.secondaryStreamSpecResult);
      builder.append(')');
      return builder.toString();
   }
}
