/*
 * Declares one method, getState, which returns a SessionState.
 */
package unnamed;

public interface SessionProvider {
	public abstract SessionState getState();

}
