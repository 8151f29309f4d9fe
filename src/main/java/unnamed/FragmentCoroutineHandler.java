package unnamed;

/** The compass dashboard's coroutine exception handler; it only logs, as UpdateHelper2 does. */
public final class FragmentCoroutineHandler extends UpdateHelper2 {
    public FragmentCoroutineHandler(androidx.fragment.app.Fragment owner) {
        super(owner);
    }
}
