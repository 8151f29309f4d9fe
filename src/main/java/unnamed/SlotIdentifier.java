/*
 * Value type pairing an ad unit id with a placement id. Equality and hash use both fields, and
 * toString prints both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SlotIdentifier {
  public final String adUnitId;
  public final String placementId;

  public SlotIdentifier(String adUnitId, String placementId) {
    this.adUnitId = adUnitId;
    this.placementId = placementId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SlotIdentifier)) {
      return false;
    }
    SlotIdentifier lhs = this;
    SlotIdentifier rhs = (SlotIdentifier) other;
    // Intrinsics.areEqual compares with equals and also treats two nulls as equal.
    if (!Intrinsics.areEqual(lhs.adUnitId, rhs.adUnitId)) {
      return false;
    }
    if (!Intrinsics.areEqual(lhs.placementId, rhs.placementId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // The hash works out to 31 * hash(adUnitId) + hash(placementId).
    result = 31 * result + adUnitId.hashCode();
    result = 31 * result + placementId.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "MintegralSlotIdentifier(adUnitId=" + adUnitId + ", placementId=" + placementId + ")";
  }
}
