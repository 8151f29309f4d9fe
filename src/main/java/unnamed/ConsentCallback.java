/*
 * Each step of the consent flow reports through one of these methods: errors arrive as message
 * strings and statuses as CMPStatus values. None has a default body, so an implementer must handle
 * every method.
 */
package unnamed;

import com.cydevex.digital.direction.directionfinder.consentpolicyform.enums.CMPStatus;

/** What the ConsentController tells its screen about the consent (UMP) steps. */
public interface ConsentCallback {
    void onConsentReady();

    void onConsentInitialized();

    void onConsentInitError(String error);

    void onConsentFormAvailable(boolean available);

    void onConsentStatus(CMPStatus status);

    void onPolicyStatus(CMPStatus status);

    void onConsentFormLoaded();

    void onConsentFormLoadFailure(String error);

    void onConsentFormShowRequested();

    void onConsentFormShowFailure(String error);

    void onConsentDismissed();
}
