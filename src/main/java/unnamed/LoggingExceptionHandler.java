package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A screen's coroutine exception handler, made with the fragment that owns it: a failure in its
 * coroutines (address lookups) is only logged.
 */
public class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Fragment owner;

    public LoggingExceptionHandler(Fragment owner) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.e("RouteFinderTAg", exception.toString());
    }
}
