/*
 * Runs the splash flow. On a fresh start it reads a stored first-launch flag and puts either the
 * permission fragment or the splash fragment into fragment_container. Other code can then switch
 * to the language fragment through navigateToScreen, or move on to MainActivity through
 * openMainActivity. Back presses are ignored, and a recreated instance keeps the fragment that the
 * fragment manager restored.
 */
package com.cydevex.digital.direction.directionfinder.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.LanguageSplashFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.SplashFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.SplashPermissionFragment;

import base.BaseActivity;
import databinding.ActivitySplashBinding;

public final class SplashActivity extends BaseActivity {

    /**
     * Left empty, so pressing back neither finishes this activity nor pops a fragment while the
     * splash flow is showing.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reading the mapper makes sure DataBindingUtil is initialized before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        setContentView(R.layout.activity_splash);
        // Must follow setContentView, since it binds to the views already attached under the
        // window's content frame.
        ActivitySplashBinding binding = (ActivitySplashBinding) DataBindingUtil.bindToAddedViews(null, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_splash);
        // A non-null bundle means the activity is being recreated, so it returns early and keeps
        // the fragment the fragment manager restored instead of placing a new one.
        if (bundle != null) {
            return;
        }
        // The permission screen is shown on the first launch only
        if (diComponent.getSharedRepository().preferences.getBoolean("isFirstTimeDigitalCompass_compass_app", true)) {
            // The flag defaults to true when no value is stored, so a fresh install gets the
            // permission screen; this method never clears the flag itself.
            navigateToScreen("permission_screen");
        } else {
            navigateToScreen("splash_screen");
        }
    }

    /**
     * Accepts only "permission_screen", "splash_screen" or "language_screen"; any other name does
     * nothing, and a null name throws on hashCode, which the catch below only logs.
     */
    public final void navigateToScreen(String str) {
        try {
            // Switch on the screen name
            int hashCode = str.hashCode();
            // Each hash branch still confirms the name with equals, because different strings can
            // share a hash.
            if (hashCode != -1116784845) {
                if (hashCode != 477192516) {
                    if (hashCode == 757833948 && str.equals("permission_screen")) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // Each branch builds its own BackStackRecord on the activity's fragment
                        // manager, targeting fragment_container with a new fragment instance and
                        // no tag.
                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                        transaction.d(R.id.fragment_container, new SplashPermissionFragment(), null);
                        transaction.f();
                    }
                } else if (str.equals("splash_screen")) {
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    BackStackRecord transaction2 = new BackStackRecord(fragmentManager2);
                    transaction2.d(R.id.fragment_container, new SplashFragment(), null);
                    transaction2.f();
                }
            } else if (str.equals("language_screen")) {
                FragmentManager fragmentManager3 = getSupportFragmentManager();
                BackStackRecord transaction3 = new BackStackRecord(fragmentManager3);
                transaction3.d(R.id.fragment_container, new LanguageSplashFragment(), null);
                transaction3.f();
            }
        } catch (Exception e2) {
            // Failures are logged under the activity name and not rethrown, so a caller cannot
            // tell whether the screen changed.
            Log.e("SplashActivity", String.valueOf(e2.getMessage()));
        }
    }

    /**
     * Finishing after the start takes this activity out of the task, so back from MainActivity
     * does not return to the splash flow; errors are only logged.
     */
    public final void openMainActivity() {
        try {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } catch (Exception e2) {
            Log.e("SplashActivity", String.valueOf(e2.getMessage()));
        }
    }
}
