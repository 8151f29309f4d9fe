package unnamed;

/**
 * Adds no members to Callback2; used only as a distinct type.
 */
public interface ResultCallback extends Callback2 {
}
