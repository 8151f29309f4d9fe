package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * View binding of activity_interstitial, the screen shown while an app-open ad is fetched.
 */
public final class BindingHolder {

    public final View root;

    public BindingHolder(View root) {
        this.root = root;
    }

    public static BindingHolder inflate(LayoutInflater inflater) {
        return new BindingHolder(inflater.inflate(R.layout.activity_interstitial, null, false));
    }
}
