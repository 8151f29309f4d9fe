package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments.PrivacyPolicyFragment;

/**
 * The privacy policy screen's buttons: 0 opens the app's store listing, where its policy is
 * linked; 1 leaves the screen.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyPolicyFragment fragment;
    public final int action;

    public PrivacyClickListener(PrivacyPolicyFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            // A missing browser leaves the click without effect.
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + view.getContext().getPackageName())));
            } catch (Exception unused) {
            }
        } else {
            fragment.popFrom(R.id.privacyPolicyFragment);
        }
    }
}
