/*
 * Routes the start-up language screen's events to its views by tag. Every call first checks that
 * the fragment is added and still holds a binding, then acts on that tag: the get-started tap
 * moves to the next step, the ad's loading state is logged, the native ad is shown or hidden, or
 * the progress gives way to the get-started button once the remote flags are ready. showGetStarted
 * keeps the same guards, so it can also be called on its own.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.language.SplashLanguageFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

/**
 * Callbacks of the start-up language screen: 0 the get-started tap, 1 the native ad's loading
 * state, 2 the loaded native ad, 3 its load error, 4 the remote config flags being ready.
 */
public final class SplashLanguageCallback implements ValueTransform {
    public final SplashLanguageFragment fragment;
    public final int tag;

    public SplashLanguageCallback(SplashLanguageFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        SplashScreenBinding binding = fragment.binding;
        // A detached fragment or a destroyed view makes every tag a no-op returning Unit, so
        // observer calls that arrive late touch no views.
        if (!fragment.isAdded() || binding == null) {
            return Unit.INSTANCE;
        }
        switch (tag) {
            case 0: {
                // The progress replaces the button, so a second tap cannot start the step again.
                binding.getStartedImage.setVisibility(View.INVISIBLE);
                binding.progressIndicator.setVisibility(View.VISIBLE);
                FragmentActivity activity = fragment.getActivity();
                // Onboarding is shown only when the remote flag is exactly 1 and the host is the
                // EntranceActivity; any other flag value or host ends the language step directly.
                if (RemoteFlags.onboardingScreenFlag == 1 && activity instanceof EntranceActivity) {
                    ((EntranceActivity) activity).showScreen("onboarding_screen");
                } else {
                    OnBoardingCallback.finishLanguageStep(fragment);
                }
                break;
            }
            case 1:
                Log.d("adObserverrr", "language native loading: " + value);
                break;
            case 2:
                // A premium user never gets the ad, and a value that is not a NativeAd, null
                // included, leaves the ad view as it was.
                if (value instanceof NativeAd && !fragment.appContainer.getPreferences().isPremium()) {
                    binding.nativeAdView.setNativeAd((NativeAd) value);
                    binding.nativeAdView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                binding.nativeAdView.setVisibility(View.GONE);
                break;
            // Tag 4 and any higher tag land here; only a true value shows the button, so false or
            // null keeps the progress on screen.
            default:
                if (Boolean.TRUE.equals(value)) {
                    showGetStarted(fragment);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /** Ends the wait for the remote config: the get-started button takes the progress's place. */
    public static void showGetStarted(SplashLanguageFragment fragment) {
        SplashScreenBinding binding = fragment.binding;
        // The visibility check makes repeated calls harmless: once the button is visible, nothing
        // is changed again.
        if (fragment.isAdded() && binding != null && binding.getStartedImage.getVisibility() != View.VISIBLE) {
            binding.progressIndicator.setVisibility(View.GONE);
            binding.root.findViewById(com.cydevex.digital.direction.directionfinder.R.id.config_text).setVisibility(View.GONE);
            binding.getStartedImage.setVisibility(View.VISIBLE);
        }
    }
}
