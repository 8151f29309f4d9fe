package unnamed;

/** A span limits value object; every instance is equal and reports the same fixed limits. */
public final class SpanLimits {

  /**
   * Every instance is equal to every other, so one shared instance suffices.
   */
  public static final SpanLimits INSTANCE = new SpanLimits();

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpanLimits) {
      return true;
    }
    return false;
  }

  /**
   * A fixed constant keeps hashCode consistent with equals, since all instances compare equal.
   */
  @Override
  public final int hashCode() {
    return -1523315930;
  }

  @Override
  public final String toString() {
    return "SpanLimitsValue{maxNumberOfAttributes=128, maxNumberOfEvents=128, maxNumberOfLinks=128, maxNumberOfAttributesPerEvent=128, maxNumberOfAttributesPerLink=128, maxAttributeValueLength=2147483647}";
  }
}
