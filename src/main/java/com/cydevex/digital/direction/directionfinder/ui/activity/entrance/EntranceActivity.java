/*
 * Hosts the startup flow: showScreen puts one startup fragment into fragment_container, chosen by
 * a string key. onCreate binds the splash layout and observes languageResult through
 * EntranceActivityHandler. It then picks the first screen from two preference flags and the saved
 * state. navigateToMain starts MainActivity and ends this activity. Errors from fragment
 * transactions and navigation are logged, not thrown.
 */
package com.cydevex.digital.direction.directionfinder.ui.activity.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.MergedDataBinderMapper;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.language.SplashLanguageFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.onboarding.OnBoardingFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.permission.SplashPermissionFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.SplashPremiumFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.SplashFragment;

import unnamed.ActivitySplashBinding;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.Binding;
import unnamed.ContextHelper;
import unnamed.BinderMapperHolder;
import unnamed.EntranceActivityHandler;
import unnamed.ObserverWrapper;
import unnamed.ValueTransform;

public final class EntranceActivity extends BaseActivity {

    /**
     * Registered as a field so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        // The log line appears only when the result code is not RESULT_OK.
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.d("GeneralTag", "registerResultLauncher: updated");
        }
    });

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before anything else reads resources, so every resource in
        // this activity resolves through the wrapped context.
        super.attachBaseContext(ContextHelper.wrap(newBase));
    }

    /**
     * Each key replaces whatever fragment is in the container, so only one startup screen is shown
     * at a time. An unknown key matches no case and changes nothing. commit() is asynchronous, so
     * the new fragment appears after the current main-thread work.
     */
    public final void showScreen(String screen) {
        try {
            switch (screen) {
                case "language_screen": {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SplashLanguageFragment(), null).commit();
                    return;
                }

                case "premium_splash_screen": {
                    // The interstitial for the premium screen is requested only for users who are
                    // not premium. The callback returns null, so the load result is not used here.
                    if (!appContainer.getPreferences().isPremium()) {
                        ((AdManager) appContainer.splashPremiumManager.getValue())
                                .loadInterstitialAd(InterAdKey.SplashPremium, (ValueTransform) loaded -> null);
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SplashPremiumFragment(), null).commit();
                    return;
                }

                case "permission_screen": {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SplashPermissionFragment(), null).commit();
                    return;
                }

                case "onboarding_screen": {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new OnBoardingFragment(), null).commit();
                    return;
                }

                case "splash_screen": {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SplashFragment(), null).commit();
                    return;
                }
                default:
            }
        } catch (Exception e) {
            Log.e("EntranceActivity", "Fragment Selection Error: " + e.getMessage());
        }
    }

    /**
     * finish() runs right after startActivity, so EntranceActivity leaves the back stack and back
     * from MainActivity does not return here.
     */
    public final void navigateToMain() {

        try {
            // Navigate to MainActivity and finish EntranceActivity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Log.e("EntranceActivity", "Error navigating to MainActivity: " + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        MergedDataBinderMapper mapper = BinderMapperHolder.mapper;
        int childCount = content.getChildCount();
        Binding viewBinding;
        // With exactly one content child, that view is bound. Otherwise every child is collected
        // into an array and passed to the mapper.
        if (childCount == 1) {
            viewBinding = (Binding) mapper.getDataBinder(null, content.getChildAt(childCount - 1), R.layout.activity_splash);
        } else {
            View[] views = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                views[index] = content.getChildAt(index);
            }
            viewBinding = (Binding) mapper.getDataBinder(null, views, R.layout.activity_splash);
        }
        ActivitySplashBinding binding = (ActivitySplashBinding) viewBinding;

        EntranceActivityHandler callback = new EntranceActivityHandler(this);
        // The observer is tied to this activity's lifecycle, so it stops once the activity is
        // destroyed.
        appContainer.getAppState().languageResult.observe(this, new ObserverWrapper(0, callback));

        // After a language change the premium screen is shown once
        if (appContainer.getPreferences().preferences.getBoolean("languageChangedKey", false)) {
            SharedPreferences.Editor editor = appContainer.getPreferences().preferences.edit();
            editor.putBoolean("languageChangedKey", false);
            editor.apply();
            showScreen("premium_splash_screen");
        } else if (savedInstanceState != null) {
            // A recreated activity keeps the screen that its fragment manager restored.
            return;
        } else if (appContainer.getPreferences().preferences.getBoolean("isFirstTimeDigitalCompass_compass_app", true)) {
            showScreen("permission_screen");
        } else {
            showScreen("splash_screen");
        }

    }

    /**
     * The body is empty and super is not called, so the back button does nothing during the
     * startup flow.
     */
    @Override
    public void onBackPressed() {
    }
}
