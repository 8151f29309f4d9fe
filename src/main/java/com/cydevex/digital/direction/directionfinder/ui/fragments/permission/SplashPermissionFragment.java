/*
 * Splash screen that asks for fine location access and keeps its allow and skip buttons hidden
 * until ad loading settles. The constructor registers the permission launcher, whose result goes
 * to ResultCallbackAdapter case 9. initOnce logs an event, hides the ad container for premium
 * users, hands four subscription product ids to the billing controller and wires the allow and
 * skip buttons. startAdsLoading runs at most once per instance: it fetches remote config and
 * passes the result to onRemoteConfigFetched. That method either shows the buttons or posts a
 * fallback and loads the ads. All posted work runs on one main-thread handler that is cleared on
 * stop and on destroy.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.permission;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

import unnamed.AppUtils;
import unnamed.Binding;
import unnamed.PermissionAdCallback;
import unnamed.Listener;
import com.cydevex.digital.direction.directionfinder.helper.firebase.RemoteConfiguration;
import unnamed.ResultCallbackAdapter;
import unnamed.SplashCallback;
import unnamed.SplashClickListener;
import unnamed.SplashPermissionBinding;
import unnamed.SplashRunnable;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

public final class SplashPermissionFragment extends BaseFragment<SplashPermissionBinding> {

    /**
     * Bound to the main looper so the timeout and fallback runnables run on the UI thread, where
     * the binding is touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Removed from the handler when ads loading starts; while it is null there is nothing to
     * cancel.
     */
    public SplashRunnable timeoutTask;
    /**
     * Set only when a remote config fetch succeeds; the failure path removes it so it cannot
     * reveal the buttons later.
     */
    public SplashRunnable fallbackTask;
    /**
     * Never reset in this class, so a second startAdsLoading call returns without doing anything.
     */
    public boolean adsStarted = false;
    /**
     * Ensures the failure path calls showButtons at most once.
     */
    public boolean permissionChecked = false;
    public final String logTag = "AdsInformation";
    public final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
    public final ActivityResultLauncher permissionLauncher;
    public final Lazy viewModel;

    public SplashPermissionFragment() {
        super(R.layout.fragment_splash_permission);
        ViewFactory viewFactory = new ViewFactory(this, 14);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, viewFactory, 14));
        // Registration happens in the constructor because AndroidX requires
        // registerForActivityResult to be called before the fragment is created; registering later
        // throws.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallbackAdapter(this, 9));
        // getClass() acts only as a null check, here and before each binding read below.
        launcher.getClass();
        this.permissionLauncher = launcher;
    }

    // Runs only once: cancels the pending timeout and starts the remote config fetch
    public static final void startAdsLoading(SplashPermissionFragment fragment) {
        if (!fragment.adsStarted) {
            fragment.adsStarted = true;
            SplashRunnable timeoutTask = fragment.timeoutTask;
            if (timeoutTask != null) {
                // Stops the pending timeout so it cannot fire once the config fetch is under way.
                fragment.handler.removeCallbacks(timeoutTask);
            }
            Log.d(fragment.logTag, "Starting Remote Config fetch and Ads loading...");
            // The callback is a Kotlin function type, hence the explicit Unit return.
            fragment.pendingActions.getRemoteConfig().checkRemoteConfig(fetched -> {
                onRemoteConfigFetched(fragment, fetched);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The remote config fetch result (DispatchingFunction case 28): a failure, or a fragment no
     * longer added, shows the buttons at once (only once); a success starts a 14 s fallback that
     * shows them and loads the language native ad and the splash interstitial.
     */
    private static void onRemoteConfigFetched(SplashPermissionFragment splashPermissionFragment, Boolean fetched) {
        Handler handler = splashPermissionFragment.handler;
        boolean permissionFetched = fetched.booleanValue();
        String permissionTag = splashPermissionFragment.logTag;
        // A detached fragment takes the same path as a failed fetch, so no ad load starts for a
        // screen that is no longer shown.
        if (!permissionFetched || !splashPermissionFragment.isAdded()) {
            Log.e(permissionTag, "Remote config fetch failed — skipping Ads load.");
            if (!splashPermissionFragment.permissionChecked) {
                splashPermissionFragment.permissionChecked = true;
                SplashRunnable fallbackTask = splashPermissionFragment.fallbackTask;
                if (fallbackTask != null) {
                    handler.removeCallbacks(fallbackTask);
                }
                Log.e(permissionTag, "Ads load completed (either success or failure) — enabling buttons.");
                splashPermissionFragment.showButtons();
            }
            return;
        }
        Log.e(permissionTag, "Starting Ads timeout countdown (10 sec)...");
        // The runnable is stored in fallbackTask in the same expression, so the failure branch and
        // the lifecycle clears can remove this exact instance.
        handler.postDelayed(splashPermissionFragment.fallbackTask = new SplashRunnable(splashPermissionFragment, 1), 14000L);
        Log.d(permissionTag, "Remote config fetch success — now loading Ads.");
        if (splashPermissionFragment.isAdded()) {
            Object permissionViewModel = splashPermissionFragment.viewModel.getValue();
            ((ViewModelNative) permissionViewModel).loadNativeAd(NativeAdKey.LANGUAGE);
            splashPermissionFragment.appContainer.getInterstitialAds().loadInterstitialAd(InterAdKey.Splash, new PermissionAdCallback(splashPermissionFragment));
        }
    }

    @Override
    public final void onHomePressed() {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message on this handler, including the
        // timeout and fallback tasks, so none of them runs after the fragment is gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing on stop keeps a pending fallback from firing while the screen is in the
        // background. The fallback is posted only from onRemoteConfigFetched, so a restart does
        // not post it again.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void initOnce() {
        AppUtils.logEvent("splash_ft");
        Binding binding = this.binding;
        binding.getClass();
        View view = ((SplashPermissionBinding) binding).adContainer;
        // 8 is View.GONE and 0 is View.VISIBLE, so premium users never see the ad container.
        view.setVisibility(this.pendingActions.getPreferences().isPremium() ? 8 : 0);
        SplashCallback callback = new SplashCallback(this, 0);
        com.hypersoft.billing.controller.a billingController =
                pendingActions.getBillingController();
        // The four product ids go to the billing controller's l method, together with a Listener
        // that wraps SplashCallback case 0 and this fragment.
        List list = ArraysKt.asList(new String[]{"basic_product_weekly",
                "product_chris_ny_weekly",
                "basic_product_monthly",
                "basic_product_yearly"});
        Listener listener = new Listener(25, callback, this);
        billingController.getClass();
        billingController.l(list, listener);
        Binding binding1 = this.binding;
        binding1.getClass();
        ((SplashPermissionBinding) binding1).allowButton.setOnClickListener(new SplashClickListener(this, 0));
        Binding binding2 = this.binding;
        binding2.getClass();
        ((SplashPermissionBinding) binding2).skipButton.setOnClickListener(new SplashClickListener(this, 1));
    }

    public final void showButtons() {
        // Guards against callbacks that arrive after the fragment is detached, when the binding
        // must not be touched.
        if (isAdded()) {
            Binding binding = this.binding;
            binding.getClass();
            ((SplashPermissionBinding) binding).allowButton.setVisibility(View.VISIBLE);
            Binding binding1 = this.binding;
            binding1.getClass();
            ((SplashPermissionBinding) binding1).skipButton.setVisibility(View.VISIBLE);
            Binding binding2 = this.binding;
            binding2.getClass();
            ((SplashPermissionBinding) binding2).progressView.setVisibility(View.GONE);
        }
    }

    public final void showSplashInterstitial() {
        // If showing fails, for example when requireActivity throws because the fragment is not
        // attached, the error is logged. Both buttons then stay disabled, since they were disabled
        // first.
        try {
            Binding binding = this.binding;
            binding.getClass();
            ((SplashPermissionBinding) binding).allowButton.setEnabled(false);
            Binding binding1 = this.binding;
            binding1.getClass();
            ((SplashPermissionBinding) binding1).skipButton.setEnabled(false);
            SplashCallback callback = new SplashCallback(this, 1);
            pendingActions.getInterstitialAds().showInterstitialAd(requireActivity(), InterAdKey.Splash, new Listener(26, callback, this));
        } catch (Exception e) {
            Log.e("SplashPermission", String.valueOf(e.getMessage()));
        }
    }
}
