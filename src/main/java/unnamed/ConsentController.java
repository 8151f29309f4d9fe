package unnamed;

import android.app.Activity;
import android.util.Log;

import com.cydevex.digital.direction.directionfinder.consentpolicyform.enums.CMPStatus;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's consent step on UMP: updates the consent information, reports it to the listener and,
 * when consent is required, shows the consent form.
 */
public final class ConsentController {
    public final Activity activity;
    public ConsentCallback listener;
    public ConsentInformation consentInformation;

    public ConsentController(Activity activity) {
        this.activity = activity;
    }

    public void initConsent(ConsentCallback listener) {
        this.listener = listener;
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        listener.onConsentReady();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation.requestConsentInfoUpdate(activity, params, this::onInfoUpdated,
                error -> listener.onConsentInitError(String.valueOf(error.getMessage())));
    }

    private void onInfoUpdated() {
        listener.onConsentInitialized();
        boolean available = consentInformation.isConsentFormAvailable();
        Log.d("consentControllerTAG", "onConsentFormAvailability, available: " + available);
        listener.onConsentFormAvailable(available);
        // Without a form nothing further is reported.
        if (!available) {
            return;
        }
        // Status 2 maps to REQUIRED, 1 to NOT_REQUIRED, 3 to OBTAINED and 0 to UNKNOWN. Only
        // REQUIRED goes on to show the form.
        int status = consentInformation.getConsentStatus();
        CMPStatus cmpStatus = status == 2 ? CMPStatus.REQUIRED : status == 1 ? CMPStatus.NOT_REQUIRED
                : status == 3 ? CMPStatus.OBTAINED : CMPStatus.UNKNOWN;
        listener.onConsentStatus(cmpStatus);
        listener.onPolicyStatus(cmpStatus);
        if (cmpStatus != CMPStatus.REQUIRED) {
            // A form that is not needed is not shown, so the screen goes on as after a dismissal.
            listener.onConsentDismissed();
            return;
        }
        listener.onConsentFormShowRequested();
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            if (formError != null) {
                listener.onConsentFormShowFailure(String.valueOf(formError.getMessage()));
            } else {
                listener.onConsentDismissed();
            }
        });
    }
}
