/*
 * Finds the privacy policy screen's back button, open-policy button and two action buttons by id.
 * It then tags the root view with this binding so the binding can be recovered from the view.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * Binding of layout fragment_privacy_policy: the privacy policy screen.
 */
public final class FragmentPrivacyPolicyBinding extends Binding {
    public final View backButton;
    public final View openPolicyButton;
    public final View primaryBtn;
    public final View secondaryBtn;

    public FragmentPrivacyPolicyBinding(View root) {
        super(root, 0, null);
        backButton = root.findViewById(R.id.backButton);
        openPolicyButton = root.findViewById(R.id.openPolicyButton);
        primaryBtn = root.findViewById(R.id.primaryBtn);
        secondaryBtn = root.findViewById(R.id.secondaryBtn);
        root.setTag(R.id.dataBinding, this);
    }
}
