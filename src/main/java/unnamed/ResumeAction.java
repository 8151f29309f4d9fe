/*
 * Loads the Exit native ad when invoked: it takes the rating fragment's ViewModelNative from its
 * delegate, asks it to load, and returns Unit. invoke does not branch on tag.
 */
package unnamed;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.ui.dialogues.RatingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the rating screen is resumed (tag 27): loads its native ad.
 */
public final class ResumeAction implements Function0<Unit> {
    public final RatingFragment fragment;
    public final int tag;

    public ResumeAction(RatingFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Unit invoke() {
        ((ViewModelNative) fragment.viewModel$delegate.getValue()).loadNativeAd(NativeAdKey.Exit);
        // Unit is returned because Function0<Unit> callers expect a value.
        return Unit.INSTANCE;
    }
}
