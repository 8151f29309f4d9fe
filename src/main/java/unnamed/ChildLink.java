package unnamed;

/**
 * Handle that ties a child to the CoroutineJob returned by getParent.
 */
public interface ChildLink extends Disposable {
    boolean cancelWith(Throwable cause);

    CoroutineJob getParent();
}
