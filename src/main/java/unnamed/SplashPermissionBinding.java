/*
 * Finds the permission screen's ad container, allow and skip buttons and progress view once by id,
 * then stores itself on the root under the dataBinding tag so the root leads back to this binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of fragment_splash_permission: the location permission screen. */
public final class SplashPermissionBinding extends Binding {
    public final FrameLayout adContainer;
    public final Button allowButton;
    public final Button skipButton;
    public final ProgressBar progressView;

    public SplashPermissionBinding(View root) {
        super(root, 0, null);
        adContainer = root.findViewById(R.id.ad_container);
        allowButton = root.findViewById(R.id.allow_button);
        skipButton = root.findViewById(R.id.skip_button);
        progressView = root.findViewById(R.id.progress_view);
        root.setTag(R.id.dataBinding, this);
    }
}
