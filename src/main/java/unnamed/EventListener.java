/*
 * Receives one event as a long time value and its payload.
 */
package unnamed;

public interface EventListener {
    public void onEvent(long time, EventPayload obj);
}
