package unnamed;

/** The compass dashboard's coroutine exception handler; it only logs, as LoggingExceptionHandler does. */
public final class FragmentCoroutineHandler extends LoggingExceptionHandler {
    public FragmentCoroutineHandler(androidx.fragment.app.Fragment owner) {
        super(owner);
    }
}
