/*
 * Serves as one callback object for many unrelated callback interfaces: it holds a target, an
 * argument and an int tag, and each interface method casts target and argument to the types that
 * its callback needs. Methods with several cases switch on the tag to choose a behaviour, so the
 * tag given to the constructor must match both the interface the object is registered under and
 * the runtime types of target and argument, or the casts fail. Methods with a single behaviour
 * ignore the tag. The instance keeps no state beyond its three final fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.view.Surface;

import androidx.activity.result.IntentSenderRequest;
import androidx.camera.core.processing.util.GLUtils;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.DirectExecutor;

import com.cydevex.digital.direction.directionfinder.consentpolicyform.enums.CMPStatus;
import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.Date;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedCallback implements Continuation, FrameFormatListener, CompleterAttacher, OnCompleteListener, OnFailureListener, TargetDispatcher, ConsentUpdateListener, SynchronizationGuard.CriticalSection, com.mbridge.msdk.config.component.load.downloader.database.c.a {

    /**
     * Second value a callback needs, such as a Date, HashMap, Task, Surface, AtomicReference or
     * CountDownLatch, depending on the tag and the interface called.
     */
    public final Object argument;
    /**
     * Selects the branch in then, attachCompleter, dispatchTo and execute; 1, 2, 8, 10, 11 and 12
     * have their own cases, and any other value takes the default branch of whichever method is
     * called.
     */
    public final int tag;
    public final Object target;

    public TaggedCallback(int index, Object target, Object argument) {
        this.tag = index;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Forwards the status, together with the target and the CountDownLatch held in argument, to
     * the static handler on the target's class; the tag is not consulted.
     */
    @Override // com.mbridge.msdk.config.component.load.downloader.database.c.a
    public void a(com.mbridge.msdk.config.component.load.downloader.database.b status) {
        com.mbridge.msdk.config.component.load.downloader.core.g.a((com.mbridge.msdk.config.component.load.downloader.core.g) this.target, (CountDownLatch) this.argument, status);
    }

    /**
     * Tag 1 passes a Date and tag 2 a HashMap to ConfigFetchHandler; every other tag treats target
     * as a ConfigRealtimeHttpClient and argument as a Task. The value returned becomes the
     * continuation's result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int index = this.tag;
        Object argument = this.argument;
        Object target = this.target;
        switch (index) {
            case 1:
                return ConfigFetchHandler.c((ConfigFetchHandler) target, (Date) argument, task);
            case 2:
                return ConfigFetchHandler.d((ConfigFetchHandler) target, (HashMap) argument, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) target, (Task) argument, task);
        }
    }

    /**
     * Picks YUV input only when the request's camera supports YUV and the settings ask for it,
     * otherwise DEFAULT; for example, supportsYuv true with yuvRequested false still yields
     * DEFAULT.
     */
    @Override // unnamed.FrameFormatListener
    public final void applyFrameFormat(FrameSettings settings) {
        Controller controller = (Controller) this.target;
        CameraSurfaceRequest request = (CameraSurfaceRequest) this.argument;
        GLUtils.InputFormat inputFormat = GLUtils.InputFormat.DEFAULT;
        if (request.camera.supportsYuv() && settings.yuvRequested) {
            inputFormat = GLUtils.InputFormat.YUV;
        }
        Surfaces surfaces = controller.surfaces;
        // Both checks run before the format is touched, so a render state or GL context that is
        // not ready stops the call before anything changes.
        SurfaceUtils.checkState(surfaces.renderState, true);
        SurfaceUtils.checkReady(surfaces.glContext);
        // updateProgram is called only on an actual change, so repeated calls with the same format
        // leave the current program as it is.
        if (surfaces.inputFormat != inputFormat) {
            surfaces.inputFormat = inputFormat;
            surfaces.updateProgram(surfaces.currentProgram);
        }
    }

    /**
     * Returns a label for the future; the three branches differ in how the completer gets
     * resolved.
     */
    @Override // unnamed.CompleterAttacher
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.tag) {
            case 10:
                // Tag 10 stores the completer in the AtomicReference argument so that whoever
                // holds that reference can complete it later; the label includes the request's
                // hash code.
                CameraSurfaceRequest request = (CameraSurfaceRequest) this.target;
                ((AtomicReference) this.argument).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            case 11:
                // Tag 11 gives the Surface to the view's surface request on the main-thread
                // executor, with a CompleterListener bound to the completer receiving the outcome.
                TextureViewImpl textureView = (TextureViewImpl) this.target;
                Surface surface = (Surface) this.argument;
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
                textureView.surfaceRequest.provideSurface(surface, CameraExecutors.mainThreadExecutor(), new CompleterListener(completer, 2));
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]";
            default:
                // Any other tag runs block on the target executor; the cancellation listener runs
                // on the direct executor and sets the shared flag, which GuardedBlockRunner
                // receives along with the completer.
                Executor executor = (Executor) this.target;
                BlockFunction block = (BlockFunction) this.argument;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancellationListener(new CancellationFlagSetter(cancelled, 1), DirectExecutor.INSTANCE);
                executor.execute(new GuardedBlockRunner(cancelled, completer, block, 1));
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Tag 8 passes a TaggedDelegate and every other tag a ForwardingTarget to the TargetDispatcher
     * held in argument; the dispatchTarget parameter is not used.
     */
    @Override // unnamed.TargetDispatcher
    public final void dispatchTo(DispatchTarget dispatchTarget) {
        switch (this.tag) {
            case 8:
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.target;
                ((TargetDispatcher) this.argument).dispatchTo(taggedDelegate);
                return;
            default:
                ForwardingTarget forwardingTarget = (ForwardingTarget) this.target;
                ((TargetDispatcher) this.argument).dispatchTo(forwardingTarget);
                return;
        }
    }

    /**
     * Runs inside the guard: tag 12 gives the Uploader an Iterable, any other tag a HashMap.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int index = this.tag;
        Object argument = this.argument;
        Object target = this.target;
        switch (index) {
            case 12:
                return Uploader.e((Uploader) target, (Iterable) argument);
            default:
                return Uploader.h((Uploader) target, (HashMap) argument);
        }
    }

    /**
     * Forwards the Intent and the finished task to EnhancedIntentService.b; the tag is not used.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) this.target, (Intent) this.argument, task);
    }

    /**
     * Reports success and form availability to the controller's listener, then, only when a
     * consent form is available, maps the stored consent status and privacy options requirement
     * status to CMPStatus values. The listener is re-read and null-checked before each callback,
     * so a null listener suppresses only the callbacks, not the logging or the form request.
     */
    @Override // unnamed.ConsentUpdateListener
    public final void onConsentInfoUpdateSuccess() {
        ConsentCallback callback = (ConsentCallback) ((ConsentController) this.target).listener;
        if (callback != null) {
            callback.onInitializationSuccess();
        }
        ConsentCallback availabilityCallback = (ConsentCallback) ((ConsentController) this.target).listener;
        if (availabilityCallback != null) {
            availabilityCallback.onConsentFormAvailability(((zzj) this.argument).isConsentFormAvailable());
        }
        Log.d("consentControllerTAG", "onInitializationSuccess");
        StringBuilder sb = new StringBuilder("onConsentFormAvailability, available: ");
        zzj consentInformation = (zzj) this.argument;
        sb.append(consentInformation.isConsentFormAvailable());
        Log.d("consentControllerTAG", sb.toString());
        // When no form is available the method ends here, after the two log lines.
        if (((zzj) this.argument).isConsentFormAvailable()) {
            zzj storedInformation = (zzj) ((ConsentController) this.target).consentInformation;
            // Codes 2, 1, 3 and 0 map to REQUIRED, NOT_REQUIRED, OBTAINED and UNKNOWN below; null
            // stored information or any other code falls to the final else, which only logs.
            Integer consentStatus = storedInformation != null ? Integer.valueOf(storedInformation.getConsentStatus()) : null;
            if (consentStatus != null && consentStatus.intValue() == 2) {
                ConsentCallback requiredCallback = (ConsentCallback) ((ConsentController) this.target).listener;
                if (requiredCallback != null) {
                    requiredCallback.onConsentStatus(CMPStatus.REQUIRED);
                }
                Log.d("consentControllerTAG", "consentStatus: REQUIRED");
                ConsentController controller = (ConsentController) this.target;
                androidx.fragment.app.m activity = (androidx.fragment.app.m) controller.activity;
                ConsentFormCallback successListener = new ConsentFormCallback(controller);
                ConsentFormCallback failureListener = new ConsentFormCallback(controller);
                // For REQUIRED only, the current time is queued first and then zzb is called with
                // two separate ConsentFormCallback instances on the same controller.
                zza zzaInstance = zza.zza(activity);
                ((Queue) zzaInstance.zzd().zzb.get()).add(System.currentTimeMillis());
                zzaInstance.zzc().zzb(successListener, failureListener, false);
            } else if (consentStatus != null && consentStatus.intValue() == 1) {
                ConsentCallback notRequiredCallback = (ConsentCallback) ((ConsentController) this.target).listener;
                if (notRequiredCallback != null) {
                    notRequiredCallback.onConsentStatus(CMPStatus.NOT_REQUIRED);
                }
                Log.d("consentControllerTAG", "consentStatus: NOT_REQUIRED");
            } else if (consentStatus != null && consentStatus.intValue() == 3) {
                ConsentCallback obtainedCallback = (ConsentCallback) ((ConsentController) this.target).listener;
                if (obtainedCallback != null) {
                    obtainedCallback.onConsentStatus(CMPStatus.OBTAINED);
                }
                Log.d("consentControllerTAG", "consentStatus: OBTAINED");
            } else if (consentStatus != null && consentStatus.intValue() == 0) {
                ConsentCallback unknownCallback = (ConsentCallback) ((ConsentController) this.target).listener;
                if (unknownCallback != null) {
                    unknownCallback.onConsentStatus(CMPStatus.UNKNOWN);
                }
                Log.d("consentControllerTAG", "consentStatus: UNKNOWN");
            } else {
                Log.d("consentControllerTAG", "consentInformation is null");
            }
            // Consent information is read again from the controller rather than from argument;
            // null information logs and returns early.
            zzj currentInformation = (zzj) ((ConsentController) this.target).consentInformation;
            ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = currentInformation != null ? currentInformation.getPrivacyOptionsRequirementStatus() : null;
            if (privacyOptionsRequirementStatus == null) {
                Log.d("consentControllerTAG", "consentInformation is null");
                return;
            }
            switch (privacyOptionsRequirementStatus) {
                case REQUIRED:
                    ConsentCallback privacyRequiredCallback = (ConsentCallback) ((ConsentController) this.target).listener;
                    if (privacyRequiredCallback != null) {
                        privacyRequiredCallback.onPrivacyOptionsRequirementStatus(CMPStatus.REQUIRED);
                    }
                    Log.d("consentControllerTAG", "privacyOptionsRequirementStatus: REQUIRED");
                    return;
                case NOT_REQUIRED:
                    ConsentCallback privacyNotRequiredCallback = (ConsentCallback) ((ConsentController) this.target).listener;
                    if (privacyNotRequiredCallback != null) {
                        privacyNotRequiredCallback.onPrivacyOptionsRequirementStatus(CMPStatus.NOT_REQUIRED);
                    }
                    Log.d("consentControllerTAG", "privacyOptionsRequirementStatus: NOT_REQUIRED");
                    return;
                case UNKNOWN:
                    ConsentCallback privacyUnknownCallback = (ConsentCallback) ((ConsentController) this.target).listener;
                    if (privacyUnknownCallback != null) {
                        privacyUnknownCallback.onPrivacyOptionsRequirementStatus(CMPStatus.UNKNOWN);
                    }
                    Log.d("consentControllerTAG", "privacyOptionsRequirementStatus: UNKNOWN");
                    return;
                default:
                    Log.d("consentControllerTAG", "consentInformation is null");
                    return;
            }
        }
    }

    /**
     * Only a ResolvableApiException is acted on; any other failure is ignored.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        MainScreenFragment mainScreenFragment = (MainScreenFragment) this.target;
        LocationSettingHandler locationSetting = (LocationSettingHandler) this.argument;
        if (exc instanceof ResolvableApiException) {
            try {
                // The pending location setting is recorded on the fragment before launching, and
                // the resolution's IntentSender is wrapped with no fill-in intent and zero flag
                // mask and values.
                mainScreenFragment.pendingLocationSetting = locationSetting;
                PendingIntent resolution = ((ResolvableApiException) exc).getResolution();
                IntentSender intentSender = resolution.getIntentSender();
                mainScreenFragment.resolutionLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
