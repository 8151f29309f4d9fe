/*
 * Runs one deferred action chosen by the integer kind given at construction: run() switches on
 * kind and casts the stored target to the type that branch expects, so a kind paired with a target
 * of another type fails with ClassCastException. Most branches hand the target to a single call.
 * The longer ones relaunch an activity with a reflective path on releases below API 28, step every
 * registered spring animation for one frame and repost themselves while any remain, and load emoji
 * font metadata and report it to a callback guarded by a lock. Kinds not matched by a case,
 * including any above 28, take the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode$Out;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.cydevex.digital.direction.directionfinder.ui.activity.inter.InterstitialActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCameraCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCompassStandard;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentDigitalCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentTelescopeCameraCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.LocationCallbackDispatcher;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.FragmentChristmassPremium;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.FragmentNewYearPremium;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.installations.FirebaseInstallations;
import com.onesignal.core.internal.application.impl.ApplicationService;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class RunnableDispatcher implements Runnable {
    /**
     * Selects the branch of run(); it never changes after construction, so each instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its required type depends on kind, and kind 27 skips its
     * work when it is null.
     */
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Submits registry entries for the holder's requested keys, or for every registered key when
     * no key set was given, but only while the holder has a camera; refresh() runs before the
     * registry is read.
     */
    private final void flushPendingRequests() {
        ServiceHolder holder = (ServiceHolder) target;
        if ((androidx.camera.core.b) holder.camera != null) {
            holder.refresh();
            RequestRegistry registry = (RequestRegistry) holder.registry;
            registry.getClass();
            HashSet requested = (HashSet) holder.requestedKeys;
            // The whole walk, lookups and submits included, runs while holding the registry's lock
            // object.
            synchronized (registry.lock) {
                Iterator requestKeyIterator;
                if (requested == null) {
                    requestKeyIterator = registry.entries.keySet().iterator();
                } else {
                    requestKeyIterator = requested.iterator();
                }
                while (requestKeyIterator.hasNext()) {
                    RequestKey requestKey = (RequestKey) requestKeyIterator.next();
                    // Requested keys that have no entry are skipped: with requested keys {A, B}
                    // and only A registered, only A's entry is submitted.
                    if (registry.entries.containsKey(requestKey)) {
                        registry.submit((RequestEntry) registry.entries.get(requestKey));
                    }
                }
            }
            return;
        }
        return;
    }

    @Override
    public final void run() {
        // Shared loop index for the operation loop of kind 10 and the listener loop of kind 22; no
        // other branch reads it.
        int i = 0;
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left as is, so no relaunch is attempted.
                if (!activity.isFinishing()) {
                    Handler handler = LifecycleReflection.mainHandler;
                    Method method = LifecycleReflection.recreateMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 the plain recreate() is used and none of the reflective handles
                    // are used.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // Below API 28 the reflective path needs at least one of the two field
                        // handles, and on API 26 and 27 also the relaunch method; otherwise
                        // control drops to the plain recreate() at the end.
                        if (((sdkInt != 26 && sdkInt != 27) || method != null) && (LifecycleReflection.fieldHandle != null || LifecycleReflection.altFieldHandle != null)) {
                            try {
                                // Both the activity's token and the object the method is invoked
                                // on come from maps keyed by the activity; if either is missing,
                                // nothing is registered and the plain recreate() runs.
                                Object token = LifecycleReflection.tokenMap.get(activity);
                                if (token != null) {
                                    Object activityThread = LifecycleReflection.instanceMap.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The lifecycle callbacks are registered before the
                                        // relaunch starts, and a runnable holding them and the
                                        // token is posted to the shared handler rather than run
                                        // inline.
                                        RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                        handler.post(new ActivityTokenRemoveRunnable(1, recreateCallbacks, token));
                                        try {
                                            // On API 26 and 27 the relaunch goes through the
                                            // reflected method with the token and fixed null and
                                            // false arguments; on the other releases below 28
                                            // recreate() is called directly.
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                Boolean bool = Boolean.FALSE;
                                                method.invoke(activityThread, token, null, null, 0, bool, null, null, bool, bool);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posting the unregister in finally removes the
                                            // callbacks even if invoke throws; that throwable then
                                            // reaches the outer catch and the plain recreate()
                                            // still runs.
                                            handler.post(new LifecycleUnregisterRunnable(2, application, recreateCallbacks));
                                        }
                                        // Returning here skips the fallback recreate(), so a
                                        // successful relaunch happens once.
                                        return;
                                    }
                                }
                            } catch (Throwable e) {
                                // handled by the plain recreate below
                            }
                        }
                        // Reflective relaunch unavailable or failed
                        activity.recreate();
                    }
                }
                return;
            }
            case 1: {
                // The loop state is reached through the target's dispatcher and its handler field,
                // cast back to FrameLoop.
                FrameLoop frameLoop = (FrameLoop) ((FrameLoop) this.target).dispatcher.handler;
                // This reading becomes every animation's frame time in this pass; the separate
                // checkTime reading is only compared with delayed start times.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList callbacks = frameLoop.callbacks;
                long checkTime = SystemClock.uptimeMillis();
                for (int index = 0; index < callbacks.size(); index++) {
                    SpringAnimation springAnimation = (SpringAnimation) callbacks.get(index);
                    if (springAnimation != null) {
                        TimestampMap timestampMap = frameLoop.delayedStartTimes;
                        Long delayedStart = (Long) timestampMap.get(springAnimation);
                        if (delayedStart != null) {
                            // A delayed start at or after checkTime skips this animation for now;
                            // once it has passed, the entry is removed so later frames no longer
                            // look it up. Example: a start of 1000 skips at checkTime 990 and runs
                            // at 1005.
                            if (delayedStart.longValue() >= checkTime) {
                                continue;
                            } else {
                                timestampMap.remove(springAnimation);
                            }
                        }
                        long lastFrameTime = springAnimation.lastFrameTime;
                        // A zero lastFrameTime marks the first frame: the time is recorded and the
                        // current value is pushed to the property without stepping the spring.
                        if (lastFrameTime == 0) {
                            springAnimation.lastFrameTime = uptimeMillis;
                            springAnimation.setPropertyValue(springAnimation.value);
                        } else {
                            springAnimation.lastFrameTime = uptimeMillis;
                            float durationScale = SpringAnimation.getAnimationHandler().durationScale;
                            // Elapsed time is divided by the animator duration scale, so 16 ms at
                            // scale 0.5 steps the spring 32 ms; a scale of 0 gives
                            // Integer.MAX_VALUE as the step.
                            long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                            // The same object is read as its state type to reach the spring
                            // fields.
                            SpringAnimationState springAnimationState = (SpringAnimationState) springAnimation;
                            boolean endRequested = springAnimationState.endRequested;
                            float value = springAnimationState.value;
                            float velocity = springAnimationState.velocity;
                            float pendingPosition = springAnimationState.pendingPosition;
                            int finished = 0;
                            // An end request skips the physics: any pending final position is
                            // applied first, then the value snaps to the final position with zero
                            // velocity and the animation counts as finished.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    springAnimationState.spring.finalPosition = pendingPosition;
                                    springAnimationState.pendingPosition = Float.MAX_VALUE;
                                }
                                springAnimationState.value = (float) springAnimationState.spring.finalPosition;
                                springAnimationState.velocity = 0.0f;
                                springAnimationState.endRequested = false;
                                finished = 1;
                            } else {
                                SpringForce spring = springAnimationState.spring;
                                // A pending final position splits the step: half toward the old
                                // target, then the target changes and the second half runs from
                                // that midpoint. With a 33 ms step each half is 16 ms, since
                                // integer division drops the odd millisecond.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    long halfDelta = deltaTime / 2;
                                    MotionState firstHalf = spring.updateValues(value, velocity, halfDelta);
                                    SpringForce updatedSpring = springAnimationState.spring;
                                    updatedSpring.finalPosition = springAnimationState.pendingPosition;
                                    springAnimationState.pendingPosition = Float.MAX_VALUE;
                                    MotionState secondHalf = updatedSpring.updateValues(firstHalf.value, firstHalf.velocity, halfDelta);
                                    float newValue = secondHalf.value;
                                    springAnimationState.value = newValue;
                                    springAnimationState.velocity = secondHalf.velocity;
                                    value = newValue;
                                } else {
                                    MotionState motionState = spring.updateValues(value, velocity, deltaTime);
                                    float newValue = motionState.value;
                                    springAnimationState.value = newValue;
                                    springAnimationState.velocity = motionState.velocity;
                                    value = newValue;
                                }
                                // Clamped to minValue first, then maxValue, and the settle test
                                // below uses the clamped value.
                                float max = Math.max(value, springAnimationState.minValue);
                                springAnimationState.value = max;
                                float clamped = Math.min(max, springAnimationState.maxValue);
                                springAnimationState.value = clamped;
                                float currentVelocity = springAnimationState.velocity;
                                SpringForce currentSpring = springAnimationState.spring;
                                currentSpring.getClass();
                                // The spring settles only when the speed is under the velocity
                                // threshold and the distance to the final position is under the
                                // value threshold; it then snaps to the final position with zero
                                // velocity.
                                if (Math.abs(currentVelocity) < currentSpring.velocityThreshold && Math.abs(clamped - ((float) currentSpring.finalPosition)) < currentSpring.valueThreshold) {
                                    springAnimationState.value = (float) springAnimationState.spring.finalPosition;
                                    springAnimationState.velocity = 0.0f;
                                    finished = 1;
                                }
                            }
                            // This second clamp takes the max bound first and the min bound last,
                            // so minValue wins if it is larger than maxValue; the result is what
                            // the property receives.
                            float minResult = Math.min(springAnimation.value, springAnimation.maxValue);
                            springAnimation.value = minResult;
                            float maxResult = Math.max(minResult, springAnimation.minValue);
                            springAnimation.value = maxResult;
                            springAnimation.setPropertyValue(maxResult);
                            // The animation is ended only after its last value was applied to the
                            // property.
                            if (finished != 0) {
                                springAnimation.endAnimation(false);
                            }
                        }
                    }
                }
                // Null slots are removed only when the list is marked dirty, walking from the end
                // so each removal leaves the indexes still to be checked unchanged.
                if (frameLoop.listDirty) {
                    for (int position = callbacks.size() - 1; position >= 0; position--) {
                        if (callbacks.get(position) == null) {
                            callbacks.remove(position);
                        }
                    }
                    if (callbacks.size() == 0) {
                        // With no animations left, the duration-scale listener is unregistered on
                        // API 33 and later, where ValueAnimator offers that call, and its holder
                        // is cleared.
                        if (Build.VERSION.SDK_INT >= 33) {
                            Cache scaleListenerHolder = frameLoop.scaleListenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((DurationListener) scaleListenerHolder.value);
                            scaleListenerHolder.value = null;
                        }
                    }
                    frameLoop.listDirty = false;
                }
                // While any animation remains, the same frame runnable is posted for the next
                // Choreographer frame, so the loop runs frame after frame until the list empties.
                if (callbacks.size() > 0) {
                    Cache frameScheduler = frameLoop.frameScheduler;
                    RunnableDispatcher frameRunnable = frameLoop.frameRunnable;
                    ((Choreographer) frameScheduler.value).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                    return;
                }
                return;
            }
            case 2:
                ApplicationService.a((AppLifecycleTarget) this.target);
                return;
            case 3:
                AppUtils.closeQuietly(((androidx.camera.camera2.pipe.compat.c) this.target).a_3, null);
                return;
            case 4:
                AppUtils.closeQuietly(((androidx.camera.camera2.pipe.compat.k) this.target).f, null);
                return;
            case 5:
                Runnable runnable = (Runnable) this.target;
                // A negative value raises the calling thread's priority before the wrapped
                // runnable runs on it; the priority is not restored afterwards.
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            case 6:
                CarouselLayoutManager.d((CarouselLayoutManager) this.target);
                return;
            case 7:
                ((CountDownLatch) this.target).countDown();
                return;
            case 8:
                PendingRunnable pendingRunnable = (PendingRunnable) this.target;
                // The pending task is cleared after it runs, so a second run of this branch does
                // nothing; if the task throws, it stays set.
                Runnable pendingTask = pendingRunnable.pending;
                if (pendingTask != null) {
                    pendingTask.run();
                    pendingRunnable.pending = null;
                    return;
                }
                return;
            case 9:
                DelegatingHandler.dispatch((DelegatingHandler) this.target);
                return;
            case 10:
                androidx.fragment.app.g effect = (androidx.fragment.app.g) this.target;
                if (androidx.fragment.app.u.L(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                ArrayList operations = effect.c;
                int operationCount = operations.size();
                // Every operation in the list is told that this effect completed, in list order;
                // the count is read once before the loop.
                while (i < operationCount) {
                    Object operation = operations.get(i);
                    i++;
                    ((OperationRunner) operation).operation.notifyComplete(effect);
                }
                return;
            case 11:
                ((Resource) this.target).close();
                return;
            case 12:
                Controller controller = (Controller) this.target;
                // The ready flag is set before startIfReady() so that check sees it.
                controller.ready = true;
                controller.startIfReady();
                return;
            case 13:
                Session session = (Session) this.target;
                // The change flag is set before checkState() so the check sees it.
                session.stateChanged = true;
                session.checkState();
                return;
            case 14:
                AbstractMap outputs = (DualSurfaceProcessorNode$Out) ((Holder) this.target).outputs;
                // Nothing is released when there is no outputs map; otherwise each output in it is
                // released.
                if (outputs != null) {
                    for (Closeable2 output : (Collection<Closeable2>) outputs.values()) {
                        output.release();
                    }
                    return;
                }
                return;
            case 15:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 16: {
                FontLoader fontLoader = (FontLoader) this.target;
                synchronized (fontLoader.lock) {
                    // Without a callback the branch returns before fetching anything.
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = fontLoader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any result code other than 0 becomes a RuntimeException, which the outer
                    // catch turns into onFailed followed by cleanUp.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    RootQualifiers metadataRepo;
                    try {
                        int traceMarker = TraceTags.marker;
                        // Trace sections nest: buildTypeface encloses createFromFontInfo and then
                        // MetadataRepo.create, and every begin is matched by an end on both the
                        // normal and the throwing path, including the two catch blocks that end a
                        // section before rethrowing.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        AdConfig adConfig = fontLoader.config;
                        Context context = fontLoader.context;
                        adConfig.getClass();
                        FontInfo[] fontInfoArr = {fontInfo};
                        Equality equality = TypefaceCompatHolder.impl;
                        Trace.beginSection(AdUtils.label("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompatHolder.impl.createFromFontInfo(context, fontInfoArr, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = CollectionUtils.readFileBuffer(fontLoader.context, fontInfo.uri);
                        // A missing buffer or typeface fails the load with an exception instead of
                        // building metadata.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new RootQualifiers(typeface, CollectionUtils.createMetadata(buffer));
                        } catch (Throwable metadataError) {
                            int marker = TraceTags.marker;
                            Trace.endSection();
                            throw metadataError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        int marker = TraceTags.marker;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock, and a null callback receives
                    // nothing.
                    synchronized (fontLoader.lock) {
                        FontCallback fontCallback = fontLoader.callback;
                        if (fontCallback != null) {
                            fontCallback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp runs after both success and failure.
                    fontLoader.cleanUp();
                    return;
                } catch (Throwable error) {
                    synchronized (fontLoader.lock) {
                        FontCallback fontCallback = fontLoader.callback;
                        if (fontCallback != null) {
                            fontCallback.onFailed(error);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                }
            }
            case 17:
                Fragment.a((Fragment) this.target);
                return;
            case 18:
                FragmentCameraCompass fragmentCameraCompass = (FragmentCameraCompass) this.target;
                int defaultIndex = FragmentCameraCompass.defaultIndex;
                fragmentCameraCompass.fetchLastLocation();
                return;
            case 19:
                FragmentChristmassPremium fragmentChristmassPremium = (FragmentChristmassPremium) this.target;
                // The banner is shown only while the fragment is added; 0 is View.VISIBLE.
                if (fragmentChristmassPremium.isAdded()) {
                    BaseBinding christmasBinding = fragmentChristmassPremium.binding;
                    christmasBinding.getClass();
                    ((FragmentChristmassPremiumBinding) christmasBinding).bannerView.setVisibility(0);
                    return;
                }
                return;
            case 20: {
                FragmentCompassStandard fragmentCompassStandard = (FragmentCompassStandard) this.target;
                // The last location is requested only when coarse location permission is granted
                // (0 is PERMISSION_GRANTED); otherwise no request is made and no listener is
                // registered.
                if (ContextCompat.checkSelfPermission(fragmentCompassStandard.getMainActivity(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    FusedLocationProviderClient fusedLocationProviderClient = fragmentCompassStandard.fusedLocationClient;
                    fusedLocationProviderClient.getClass();
                    Task lastLocation = fusedLocationProviderClient.getLastLocation();
                    LocationCallbackDispatcher locationCallback = new LocationCallbackDispatcher(fragmentCompassStandard, 1);
                    // The success listener wraps a location callback bound to this fragment, so
                    // the result is delivered only when the task succeeds.
                    lastLocation.addOnSuccessListener(new TaggedDispatcher(locationCallback, 15));
                    return;
                }
                return;
            }
            case 21:
                ((FragmentDigitalCompass) this.target).fetchLastLocation();
                return;
            case 22:
                ArrayList listeners = ((androidx.fragment.app.u) this.target).n;
                int listenerCount = listeners.size();
                while (i < listenerCount) {
                    Object listener = listeners.get(i);
                    i++;
                    ((ReadableFragment) listener).getClass();
                }
                return;
            case 23:
                FragmentNewYearPremium fragmentNewYearPremium = (FragmentNewYearPremium) this.target;
                if (fragmentNewYearPremium.isAdded()) {
                    BaseBinding newYearBinding = fragmentNewYearPremium.binding;
                    newYearBinding.getClass();
                    ((FragmentNewYearPremiumBinding) newYearBinding).bannerView.setVisibility(0);
                    return;
                }
                return;
            case 24:
                ((FragmentTelescopeCameraCompass) this.target).fetchLastLocation();
                return;
            case 25:
                InterstitialActivity interstitialActivity = (InterstitialActivity) this.target;
                int defaultValue = InterstitialActivity.defaultValue;
                interstitialActivity.finish();
                return;
            case 26:
                flushPendingRequests();
                return;
            case 27:
                Completion completion = (Completion) this.target;
                // A null completion is skipped; otherwise it completes with a null result.
                if (completion != null) {
                    completion.complete(null);
                    return;
                }
                return;
            case 28:
                LottieCompositionFactory.m((JsonReader) this.target);
                return;
            default:
                LottieCompositionFactory.a((ReadableSource) this.target);
                return;
        }
    }
}
