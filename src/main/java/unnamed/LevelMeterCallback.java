package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cydevex.digital.direction.directionfinder.ui.fragments.levelMeter.FragmentLevelMetersFragment;

import kotlin.Unit;

/**
 * Banner observers of the level meter: 0 a loaded banner view, put in the ad container; 1 the
 * loading flag, which shows or hides the container.
 */
public final class LevelMeterCallback implements ValueTransform {
    public final FragmentLevelMetersFragment fragment;
    public final int tag;

    public LevelMeterCallback(FragmentLevelMetersFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        if (fragment.binding == null) {
            return Unit.INSTANCE;
        }
        LevelMetersBinding binding = fragment.binding;
        if (tag == 0) {
            if (value instanceof View) {
                View banner = (View) value;
                // A view still in another parent would make addView throw.
                if (banner.getParent() != null) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                }
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(banner);
            }
        } else {
            binding.adContainer.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
