/*
 * Callbacks for session start, activity and end; end reports duration in milliseconds.
 */
package unnamed;

public interface SessionListener {
    void onSessionActive();

    public void onSessionEnded(long sessionDurationMs);

    void onSessionStarted();
}
