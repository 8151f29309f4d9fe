package com.cydevex.digital.direction.directionfinder.ui.fragments.permission;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.a;

import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.Binding;
import unnamed.DispatchingFunction;
import unnamed.LazyValue;
import unnamed.Listener;
import unnamed.PermissionContract;
import unnamed.RemoteConfigHolder;
import unnamed.ResultCallbackAdapter;
import unnamed.ResultLauncher;
import unnamed.SplashCallback;
import unnamed.SplashClickListener;
import unnamed.SplashPermissionBinding;
import unnamed.SplashRunnable;
import unnamed.ViewFactory;
import unnamed.ViewModelProducer;

/**
 * Splash screen that asks for fine location. It queries billing for four subscription products and
 * starts remote config and ad loading at most once.
 */
public final class SplashPermissionFragment extends BaseFragment<SplashPermissionBinding> {

    /**
     * Handler on the main looper. onStop and onDestroy both drop everything still queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SplashRunnable timeoutTask;
    public SplashRunnable fallbackTask;
    public boolean adsStarted = false;
    public boolean permissionChecked = false;
    public final String logTag = "AdsInformation";
    public final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
    public final ResultLauncher permissionLauncher;
    public final LazyValue viewModel;

    public SplashPermissionFragment() {
        super(R.layout.fragment_splash_permission);
        ViewFactory viewFactory = new ViewFactory(this, 14);
        this.viewModel = a.b(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, viewFactory, 14));
        // registerForActivityResult is called in the constructor because it must happen before the
        // fragment is started.
        ResultLauncher launcher = registerForActivityResult(new PermissionContract(0), new ResultCallbackAdapter(this, 9));
        launcher.getClass();
        this.permissionLauncher = launcher;
    }

    // Runs only once: cancels the pending timeout and starts the remote config fetch
    public static final void startAdsLoading(SplashPermissionFragment fragment) {
        // adsStarted is never reset. Later calls return at once, so the fetch runs at most once
        // per fragment instance.
        if (!fragment.adsStarted) {
            fragment.adsStarted = true;
            SplashRunnable timeoutTask = fragment.timeoutTask;
            // timeoutTask is null if it was never created. Removing it keeps the timeout path from
            // firing after loading has begun.
            if (timeoutTask != null) {
                fragment.handler.removeCallbacks(timeoutTask);
            }
            Log.d(fragment.logTag, "Starting Remote Config fetch and Ads loading...");
            ((RemoteConfigHolder) fragment.pendingActions.remoteConfig.getValue()).fetch(new DispatchingFunction(fragment, 28));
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
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears every pending callback and message, not only timeoutTask, so nothing posted here
        // runs while the fragment is stopped.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void initOnce() {
        AppUtils.logEvent("splash_ft");
        Binding binding = this.binding;
        binding.getClass();
        View view = ((SplashPermissionBinding) binding).adContainer;
        // The ad container is GONE (8) for premium users and VISIBLE (0) otherwise.
        view.setVisibility(this.pendingActions.getPurchaseState().isPremium() ? 8 : 0);
        SplashCallback callback = new SplashCallback(this, 0);
        com.hypersoft.billing.controller.a billingController =
                pendingActions.getBillingController();
        // These are the product ids passed to the billing controller. A new plan only reaches this
        // query if its id is added here.
        List list = ArrayUtils.toList(new String[]{"basic_product_weekly",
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
        // Does nothing once the fragment is no longer added, so a late caller cannot touch the
        // binding.
        if (isAdded()) {
            Binding binding = this.binding;
            binding.getClass();
            ((SplashPermissionBinding) binding).allowButton.setVisibility(0);
            Binding binding1 = this.binding;
            binding1.getClass();
            ((SplashPermissionBinding) binding1).skipButton.setVisibility(0);
            Binding binding2 = this.binding;
            binding2.getClass();
            ((SplashPermissionBinding) binding2).progressView.setVisibility(8);
        }
    }

    public final void showSplashInterstitial() {
        // Both buttons are disabled before the ad is requested, so a second tap cannot start
        // another flow. Any exception is only logged, under the tag SplashPermission.
        try {
            Binding binding = this.binding;
            binding.getClass();
            ((SplashPermissionBinding) binding).allowButton.setEnabled(false);
            Binding binding1 = this.binding;
            binding1.getClass();
            ((SplashPermissionBinding) binding1).skipButton.setEnabled(false);
            SplashCallback callback = new SplashCallback(this, 1);
            pendingActions.getInterstitialAds().showAd(requireActivity(), InterAdKey.Splash, new Listener(26, callback, this));
        } catch (Exception e) {
            Log.e("SplashPermission", String.valueOf(e.getMessage()));
        }
    }
}
