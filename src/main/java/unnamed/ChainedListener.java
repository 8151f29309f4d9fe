/*
 * Marker interface that joins BaseListener and ListenerLink and adds no members.
 */
package unnamed;

public interface ChainedListener extends BaseListener, ListenerLink {
}
