package unnamed;

public final class NoOpCollector implements ValueCollector {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object value, Continuation2 continuation2) {
        return Unit.INSTANCE;
    }
}
