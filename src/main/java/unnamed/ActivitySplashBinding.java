/*
 * Binds the splash activity's layout and keeps the frame that the start-up screens are placed in.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of activity_splash: the container of the start-up screens. */
public final class ActivitySplashBinding extends Binding {
    public final FrameLayout fragmentContainer;

    public ActivitySplashBinding(View root) {
        super(root, 0, null);
        fragmentContainer = root.findViewById(R.id.fragment_container);
        // The tag lets the data binding library find this object from the root view.
        root.setTag(R.id.dataBinding, this);
    }
}
