package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.LocationFragment;

/** A screen update run on the main thread: 6 stores the found address line on the location screen. */
public final class UiUpdateRunnable implements Runnable {
    public final int tag;
    public final Object target;
    public final Object value;

    public UiUpdateRunnable(int tag, Object target, Object value) {
        this.tag = tag;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((LocationFragment) target).address = (String) value;
    }
}
