package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.FragmentChristmassPremium;

import java.util.List;

import kotlin.Unit;

/**
 * Callbacks of the offer screen: 0 closes it, 1 buys the offer (the yearly plan), 2 opens the
 * terms, 3 receives the store's product details. A bought offer is stored as premium and the
 * activity rebuilt.
 */
public final class ChristmasPremiumCallback implements ValueTransform {
    public final FragmentChristmassPremium fragment;
    public final int kind;

    public ChristmasPremiumCallback(FragmentChristmassPremium fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                fragment.popFrom(R.id.fragmentChristmassPremium);
                break;
            case 1:
                fragment.pendingActions.getBillingRepository().h(fragment.getActivity(), "basic_product_yearly", "basic-plan-yearly", (isPurchaseSuccess, message) -> {
                    if (isPurchaseSuccess) {
                        fragment.pendingActions.getPreferences().setPremium(true);
                        fragment.getMainActivity().recreate();
                    } else if (fragment.isAdded()) {
                        fragment.showToast(message);
                    }
                });
                break;
            case 2:
                // Failing to open the link (no browser) is ignored.
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.ads_terms_link))));
                } catch (Exception ignored) {
                }
                break;
            default:
                if (value != null) {
                    for (Object product : (List<?>) value) {
                        Log.d("BillingManager", "initObservers: " + product);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
