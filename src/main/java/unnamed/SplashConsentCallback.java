/*
 * Maps the consent flow's callbacks onto the splash screen: each one writes a line under the
 * splash's log tag, and those that end the consent step, whatever its result, hand the same
 * SplashFragment to its static continueAfterConsent.
 */
package unnamed;

import android.util.Log;

import com.cydevex.digital.direction.directionfinder.consentpolicyform.enums.CMPStatus;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.SplashFragment;

/**
 * The splash's consent listener (the splash cases of CallbackAdapter). Every dismiss, failure or
 * error calls continueAfterConsent, so the splash moves on whatever the consent outcome; the
 * other callbacks only log.
 */
public final class SplashConsentCallback implements ConsentCallback {
    /**
     * Set once at construction; it supplies the log tag and is the fragment passed on to
     * continueAfterConsent.
     */
    public final SplashFragment target;

    public SplashConsentCallback(SplashFragment target) {
        this.target = target;
    }

    @Override
    public void onConsentDismissed() {
        Log.d(target.logTag, "Consent form dismissed by user");
        SplashFragment.continueAfterConsent(target);
    }

    @Override
    public void onConsentFormAvailable(boolean z) {
        Log.d(target.logTag, "Consent form available: " + z);
        // When a form is available the flow waits for it to be shown, where a dismiss or a show
        // failure continues; only the no-form case continues here.
        if (!z) {
            SplashFragment.continueAfterConsent(target);
        }
    }

    @Override
    public void onConsentFormLoadFailure(String str) {
        Log.e(target.logTag, "Consent form load failure: ".concat(str));
        SplashFragment.continueAfterConsent(target);
    }

    @Override
    public void onConsentFormLoaded() {
        Log.d(target.logTag, "Consent form loaded successfully");
    }

    @Override
    public void onConsentFormShowFailure(String str) {
        Log.e(target.logTag, "Consent form show failure: ".concat(str));
        SplashFragment.continueAfterConsent(target);
    }

    @Override
    public void onConsentFormShowRequested() {
        Log.d(target.logTag, "Consent form requested to show");
    }

    @Override
    public void onConsentInitError(String str) {
        Log.e(target.logTag, "Consent initialization error: ".concat(str));
        SplashFragment.continueAfterConsent(target);
    }

    @Override
    public void onConsentInitialized() {
        Log.d(target.logTag, "Consent initialized successfully");
    }

    @Override
    public void onConsentReady() {
        Log.d(target.logTag, "Consent ready for initialization");
    }

    /**
     * Status values are only written to the log through string concatenation and never decide
     * whether the splash continues.
     */
    @Override
    public void onConsentStatus(CMPStatus cMPStatus) {
        Log.d(target.logTag, "Consent status: " + cMPStatus);
    }

    @Override
    public void onPolicyStatus(CMPStatus cMPStatus) {
        Log.d(target.logTag, "Policy status: " + cMPStatus);
    }
}
