/*
 * Runs one deferred action chosen by an integer kind against a target object, so many unrelated
 * callbacks can share a single Runnable type. The two-argument constructor with an int sets both
 * values directly. The other constructor fixes kind 8 for a CameraTerminationStatus. run() casts
 * the target to the type its kind expects, performs that branch's action and returns. Anything
 * thrown inside a branch is rethrown unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.SplashPremiumFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.onesignal.core.internal.startup.StartupService;
import com.onesignal.debug.internal.crash.OneSignalCrashUploaderWrapper;

import java.io.InputStream;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class DeferredAction2 implements Runnable {
    /**
     * Kinds 0 through 28 each have their own branch; any other value, including negatives, falls
     * through to the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pass a target of the type that kind's branch casts to, or run() throws
     * ClassCastException.
     */
    public DeferredAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only the status is kept as the target.
     */
    public DeferredAction2(CameraTerminationStatus cameraTerminationStatus, ResponseOption responseOption) {
        this.kind = 8;
        this.target = cameraTerminationStatus;
    }

    @Override
    public final void run() {
        // The try covers every branch, so a checked exception from a branch, such as one raised
        // while waiting, reaches the caller as the original Throwable rather than a wrapper.
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    LottieCompositionFactory.r((InputStream) target);
                    return;
                case 1:
                    LottieTask.a((LottieTask) target);
                    return;
                case 2:
                    {
                        // Polls until the ad check finishes or the attempt limit is reached.
                        MainScreenFragment fragment = (MainScreenFragment) target;
                        Handler handler = fragment.handler;
                        int attempts = fragment.adCheckCount;
                        // The counter admits attempts 0 through 11. For example, at count 11 it
                        // becomes 12 and one more check runs, and at count 12 the else branch
                        // forces the check to finish.
                        if (attempts < 12) {
                            int nextAttempt = attempts + 1;
                            try {
                                // The count is stored before the finished flag is tested, so this
                                // attempt counts even if the finish handling below throws.
                                fragment.adCheckCount = nextAttempt;
                                if (fragment.adCheckFinished) {
                                    handler.removeCallbacks(new FragmentAction(fragment, 8));
                                    fragment.onAdCheckFinished();
                                } else {
                                    handler.removeCallbacks(new FragmentAction(fragment, 8));
                                    // Schedules the fragment's own check runnable again after one
                                    // second when the check has not yet finished.
                                    handler.postDelayed(fragment.adCheckRunnable, 1000L);
                                }
                            } catch (Exception e) {
                                // The exception is only logged, so in that case nothing is posted
                                // again from this branch.
                                Log.e("AdsInformation", String.valueOf(e.getMessage()));
                            }
                        } else {
                            // After the attempt limit, the counter is reset so a later check
                            // starts from zero. The check is then marked finished, the loading
                            // state in the view model is cleared, and the same finish callback
                            // runs as on success.
                            fragment.adCheckCount = 0;
                            Log.e("AdsInformation", "checkAdvertisement: ELSE");
                            fragment.adCheckFinished = true;
                            handler.removeCallbacks(new FragmentAction(fragment, 8));
                            AdsViewModel viewModel = fragment.viewModel.get();
                            viewModel.adLoading.setValue(Boolean.FALSE);
                            viewModel.isLoading = false;
                            fragment.onAdCheckFinished();
                        }
                        return;
                    }
                case 3:
                    MaterialButton.b((MaterialButton) target);
                    return;
                case 4:
                    MaterialTimePicker.f((MaterialTimePicker) target);
                    return;
                case 5:
                    MoreOfferContainerView.b((MoreOfferContainerView) target);
                    return;
                case 6:
                    ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                    return;
                case 7:
                    OneSignalCrashUploaderWrapper.a((OneSignalCrashUploaderWrapper) target);
                    return;
                case 8:
                    {
                        CameraTerminationStatus status = (CameraTerminationStatus) target;
                        // A successful status only produces a debug log, and the failure details
                        // below are read only when the status is not successful.
                        if (status.isSuccessful()) {
                            Log.d("OneSignalOtel", "OTEL export response received: success");
                        } else {
                            Throwable failure;
                            // The failure is read under the status's lock and then used outside
                            // it.
                            synchronized (status.lock) {
                                failure = status.failure;
                            }
                            // This text stays "unknown" when there is no failure or when the
                            // failure has a null message.
                            String description = "unknown";
                            if (failure != null) {
                                String message;
                                try {
                                    // Only failures whose class name ends with that suffix take
                                    // the reflective path below; every other failure is described
                                    // by its message.
                                    if (!StringUtils.endsWith(failure.getClass().getName(),
                                            "FailedExportException$HttpExportException", false)) {
                                        message = failure.getMessage();
                                        if (message != null) {
                                            description = message;
                                        }
                                    } else {
                                        // The HTTP details are read reflectively from the exception's response.
                                        Class<?> failureClass = failure.getClass();
                                        String body = null;
                                        // If any reflective lookup or call fails, the catch below
                                        // falls back to the failure's message.
                                        Object response = failureClass.getMethod("getResponse", null).invoke(failure, null);
                                        if (response != null) {
                                            Object statusCode = response.getClass().getMethod("statusCode", null).invoke(response, null);
                                            Object statusMessage = response.getClass().getMethod("statusMessage", null).invoke(response, null);
                                            Object responseBody = response.getClass().getMethod("responseBody", null).invoke(response, null);
                                            byte[] bodyBytes;
                                            // A body is used only when responseBody returns a byte
                                            // array, which is then decoded with
                                            // TextCharsets.DEFAULT.
                                            if (responseBody instanceof byte[]) {
                                                bodyBytes = (byte[]) responseBody;
                                            } else {
                                                bodyBytes = null;
                                            }
                                            if (bodyBytes != null) {
                                                body = new String(bodyBytes, TextCharsets.DEFAULT);
                                            }
                                            // The body part is added only when the body is
                                            // non-blank. For example, status 500, message
                                            // "Internal" and an empty body give "status=500
                                            // message=Internal".
                                            description = new StringBuilder("status=").append(statusCode).append(" message=").append(statusMessage)
                                                    .append(body != null && !StringChecks.isBlank(body) ? " body=".concat(body) : "")
                                                    .toString();
                                        } else {
                                            message = failure.getMessage();
                                            if (message != null) {
                                                description = message;
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    message = failure.getMessage();
                                    if (message != null) {
                                        description = message;
                                    }
                                }
                            }
                            // The failure itself is passed as the log's throwable, and it may be
                            // null.
                            Log.e("OneSignalOtel", "OTEL export response received: failed - ".concat(description), failure);
                        }
                        return;
                    }
                case 9:
                    ((androidx.camera.core.c) target).q();
                    return;
                case 10:
                    ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                    return;
                case 11:
                    SearchBar.p((SearchBar) target);
                    return;
                case 12:
                    {
                        ((EditText) target).requestFocus();
                        return;
                    }
                case 13:
                    {
                        SplashPremiumFragment fragment = (SplashPremiumFragment) target;
                        // The binding is touched only while the fragment is added, since this
                        // action can run after the fragment has been detached. A visibility of 0
                        // is View.VISIBLE.
                        if (fragment.isAdded()) {
                            ScreenBinding binding = fragment.binding;
                            ((PremiumViews) binding).shimmerLayout.setVisibility(0);
                        }
                        return;
                    }
                case 14:
                    StartupService.a((StartupService) target);
                    return;
                case 15:
                    StyleCpt.g((StyleCpt) target);
                    return;
                case 16:
                    {
                        // Each output surface in the processor's output map is released. A null
                        // map is skipped.
                        AbstractMap outputs = (SurfaceProcessorNode.Out) ((ProcessorNode) target).output;
                        if (outputs != null) {
                            for (OutputSurface surface : (Collection<OutputSurface>) outputs.values()) {
                                surface.release();
                            }
                        }
                        return;
                    }
                case 17:
                    ((Stoppable) target).stop();
                    return;
                case 18:
                    {
                        View view = ((DetachableView) target).view;
                        // The view is removed only when its parent is a ViewGroup; a view with no
                        // parent is left as it is.
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        return;
                    }
                case 19:
                    ((Releasable) target).release();
                    return;
                case 20:
                    TextInputLayout.a((TextInputLayout) target);
                    return;
                case 21:
                    {
                        HandlerThread thread = (HandlerThread) target;
                        // Quits the thread's looper, then waits up to 1000 ms for the thread to
                        // end. An InterruptedException from join is rethrown unchanged.
                        thread.quit();
                        thread.join(1000L);
                        return;
                    }
                case 22:
                    {
                        ExecutorService service = (ExecutorService) target;
                        // shutdownNow interrupts running tasks, and the wait that follows is
                        // capped at one second. The boolean returned by awaitTermination is
                        // ignored.
                        service.shutdownNow();
                        service.awaitTermination(1L, TimeUnit.SECONDS);
                        return;
                    }
                case 23:
                    PendingAction.execute((PendingAction) target);
                    return;
                case 24:
                    UserMetadata.a((UserMetadata) target);
                    return;
                case 25:
                    WorkInitializer.b((WorkInitializer) target);
                    return;
                case 26:
                    com.mbridge.msdk.config.component.common.file.a.l((String) target);
                    return;
                case 27:
                    com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) target);
                    return;
                case 28:
                    com.mbridge.msdk.config.component.info.provider.subprovider.b.a((com.mbridge.msdk.config.component.info.provider.subprovider.b) target);
                    return;
                default:
                    // This branch handles any kind that matched none of the cases above.
                    com.vungle.ads.internal.session.b.b((com.vungle.ads.internal.session.b) target);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from join or awaitTermination) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the
        // method never returns normally.
        throw (T) thrown;
    }
}
