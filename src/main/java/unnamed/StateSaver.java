/*
 * Provides a Bundle for saved state in one of two modes set by the constructor. Mode 0 wraps a
 * StateOwner and returns an empty Bundle after checking that the host is non-null. Mode 1
 * registers itself under the restarter key and saves the contents of its LinkedHashSet as a string
 * list under classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashSet;

import kotlin.Pair;

public final class StateSaver implements StateProvider {
    public final int kind;
    public final Object state;

    @Override
    public final Bundle saveState() {
        int k = kind;
        Object state2 = state;
        switch (k) {
        case 0:
            StateOwner fragment = (StateOwner) state2;
            Bundle bundle = new Bundle();
            // getClass only forces a null check on the host, and nothing from the host is put into
            // the bundle.
            fragment.getHost()
                .getClass();
            return bundle;
        default:
            Bundle abundle = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
            CommonUtils.putStringList(abundle, "classes_to_restore", CollectionUtils.toList((LinkedHashSet) state2));
            return abundle;
        }
    }

    public StateSaver(StateOwner fragment) {
        kind = 0;
        state = fragment;
    }

    public StateSaver(StateRegistry p1) {
        kind = 1;
        state = new LinkedHashSet<Object>();
        // kind and state are assigned before registering, so the registry can call saveState as
        // soon as it holds this object.
        p1.registerProvider("androidx.savedstate.Restarter", this);
    }

}
