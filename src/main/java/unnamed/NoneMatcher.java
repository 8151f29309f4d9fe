package unnamed;

/** A matcher that matches no characters. */
public final class NoneMatcher extends CommonUtils {
  /**
   * The matcher holds no state, so this single shared instance serves every caller.
   */
  public static final NoneMatcher INSTANCE = new NoneMatcher();

  @Override
  public String toString() {
    return "CharMatcher.none()";
  }
}
