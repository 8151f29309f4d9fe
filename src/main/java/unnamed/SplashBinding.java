package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of fragment_splash: the splash shown on later starts. */
public final class SplashBinding extends Binding {
    public final ProgressBar progressView;

    public SplashBinding(View root) {
        super(root, 0, null);
        progressView = root.findViewById(R.id.splash_progress);
        root.setTag(R.id.dataBinding, this);
    }
}
