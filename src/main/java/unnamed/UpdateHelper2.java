package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Helper kept by a screen for its own state; made with the fragment that owns it. It is also the
 * screen's coroutine exception handler: a failure in its coroutines (address lookups) is only
 * logged.
 */
public class UpdateHelper2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Fragment owner;

    public UpdateHelper2(Fragment owner) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.e("RouteFinderTAg", exception.toString());
    }
}
