package unnamed;

/**
 * Adds no members to OpenAdLoadCallback; used only as a distinct type.
 */
public interface ResultCallback extends OpenAdLoadCallback {
}
