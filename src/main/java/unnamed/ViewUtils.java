/*
 * Static view helpers. One sets a visibility on every view in a list, and a static initializer
 * tries once to build an OptionalTransitionImpl by reflection, leaving adapterInstance null if
 * that fails.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewUtils {
    /**
     * Every element must be a View, or the cast throws; an empty list changes nothing.
     */
    public static final void setVisibilityAll(int visibility, ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(visibility);
        }
    }

    public static final FragmentTransitionImpl adapterInstance;
    public static final PlatformTransitionImpl lock = new PlatformTransitionImpl();

    static {
        FragmentTransitionImpl fragmentTransitionImpl;
        try {
            // Any exception from constructor lookup or instantiation is swallowed, so users of
            // adapterInstance must handle null.
            fragmentTransitionImpl = (FragmentTransitionImpl) OptionalTransitionImpl.class.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (Exception ignored) {
            fragmentTransitionImpl = null;
        }
        adapterInstance = fragmentTransitionImpl;
    }
}
