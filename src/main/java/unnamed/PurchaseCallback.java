package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.FragmentPremium;
import com.hypersoft.billing.interfaces.OnPurchaseListener;

/**
 * Result of a premium plan's purchase (0 monthly, 1 weekly, 2 yearly): a bought plan is stored as
 * premium and the activity rebuilt, so every screen reads the new state; otherwise the message is
 * shown.
 */
public final class PurchaseCallback implements OnPurchaseListener {
    public final FragmentPremium fragment;
    public final int plan;

    public PurchaseCallback(FragmentPremium fragment, int plan) {
        this.fragment = fragment;
        this.plan = plan;
    }

    @Override
    public void onPurchaseResult(boolean isPurchaseSuccess, String message) {
        if (isPurchaseSuccess) {
            fragment.pendingActions.getPreferences().setPremium(true);
            fragment.getMainActivity().recreate();
        } else if (fragment.isAdded()) {
            fragment.showToast(message);
        }
    }
}
