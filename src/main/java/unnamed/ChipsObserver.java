package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips;

import kotlin.Unit;

/**
 * Banner observers of the compass tabs screen: 0 a loaded banner view, put in the ad container;
 * 1 the loading flag, which shows or hides the container; 2 an app-state update, after which a
 * premium user sees no container.
 */
public final class ChipsObserver implements ValueTransform {
    public final FragmentCompassChips fragment;
    public final int tag;

    public ChipsObserver(FragmentCompassChips fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        if (fragment.binding == null) {
            return Unit.INSTANCE;
        }
        FragmentBinding binding = fragment.binding;
        switch (tag) {
            case 0:
                if (value instanceof View) {
                    View banner = (View) value;
                    // A view still in another parent would make addView throw.
                    if (banner.getParent() != null) {
                        ((ViewGroup) banner.getParent()).removeView(banner);
                    }
                    binding.adContainer.removeAllViews();
                    binding.adContainer.addView(banner);
                }
                break;
            case 1:
                binding.adContainer.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            default:
                if (fragment.pendingActions.getPreferences().isPremium()) {
                    binding.adContainer.setVisibility(View.GONE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
