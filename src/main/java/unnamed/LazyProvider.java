/*
 * Gives BaseFragment's lazy properties their values, with the property chosen by kind at
 * construction. Each call reads the fragment's current state, so the value depends on when the
 * lazy is first read.
 */
package unnamed;

import android.app.Activity;

import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies BaseFragment's lazies: 0 the context of the bound view, 1 the host activity,
 * 2 the host as MainActivity, 3 the host as EntranceActivity.
 */
public final class LazyProvider implements Function0<Object> {
    public final BaseFragment<?> fragment;
    public final int kind;

    public LazyProvider(BaseFragment<?> fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The binding must already be set when this lazy is first read.
                return fragment.binding.root.getContext();
            case 1:
                // The cast needs getAppContext to return an Activity; any other context throws
                // ClassCastException.
                return (Activity) fragment.getAppContext();
            case 2:
                return (MainActivity) fragment.getHostActivity();
            default:
                // Kind 3 and any other number end up here, and the host must then be an
                // EntranceActivity.
                return (EntranceActivity) fragment.getHostActivity();
        }
    }
}
