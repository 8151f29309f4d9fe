/*
 * A TimedSource with a fixed duration chosen at construction. resolve maps an event of kind 1 to
 * PRIMARY and every other kind to SECONDARY.
 */
package unnamed;

public final class FixedDurationSource implements TimedSource {
    public final long duration;

    public FixedDurationSource(long duration) {
        this.duration = duration;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final ResultType resolve(Event event) {
        return event.kind == 1 ? ResultType.PRIMARY : ResultType.SECONDARY;
    }
}
