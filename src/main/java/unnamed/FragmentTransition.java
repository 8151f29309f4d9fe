/*
 * Base type for fragment transitions. Subclasses supply the start and end steps, while the prepare
 * and finish hooks only null-check the ViewGroup by default.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class FragmentTransition {
    public boolean isEntering;
    public boolean isExiting;

    public abstract void endTransition(ViewGroup viewGroup);

    public abstract void startTransition(ViewGroup viewGroup);

    public void prepareTransition(ProgressEvent event, ViewGroup viewGroup) {
        // getClass throws a NullPointerException for a null viewGroup and does nothing otherwise.
        viewGroup.getClass();
    }

    public void finishTransition(ViewGroup viewGroup) {
        viewGroup.getClass();
    }

    public boolean isFragmentTransition() {
        return this instanceof androidx.fragment.app.e;
    }
}
