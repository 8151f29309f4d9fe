package unnamed;

public final class NonCancellableChild extends BasicJob {

    public NonCancellableChild(CoroutineJob parent) {
        super(parent);
    }

    @Override
    public final boolean handlesException(Throwable cause) {
        return false;
    }
}
