/*
 * Static wrappers over View for insets dispatch, insets controller lookup, and reading and writing
 * the state description. Each call goes straight to the platform method, and only the controller
 * result is converted to its compat wrapper.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public abstract class ViewCompatHelper {

    /**
     * @see View#dispatchApplyWindowInsets(WindowInsets)
     */
    public static WindowInsets dispatchInsets(View view, WindowInsets insets2) {
         return view.dispatchApplyWindowInsets(insets2);
    }

    /**
     * getStateDescription, setStateDescription and getWindowInsetsController are View methods
     * added in API 30, so callers must run these only on that level or newer.
     */
    public static CharSequence readStateDescription(View view) {
        return view.getStateDescription();
    }

    /** Wraps the view's window insets controller, or returns null when there is none. */
	public static WindowInsetsControllerCompat getInsetsController(View view) {
		// A null controller is passed back as null rather than wrapped.
		WindowInsetsController result = view.getWindowInsetsController();
		if (result != null)
			return WindowInsetsControllerCompat.toWindowInsetsControllerCompat(result);
		return null;
	}

    public static void writeStateDescription(View view, CharSequence content) {
        view.setStateDescription(content);
    }
}
