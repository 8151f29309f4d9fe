/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target and an
 * int tag, and every interface method casts the target to the type it needs and forwards the call.
 * Methods that serve several uses, namely onSuccess, applyEvent, attachCompleter, createInstance
 * and then(Task), switch on tag to pick the cast; the others ignore tag. A tag paired with the
 * wrong target type fails with ClassCastException, but only when the method is called. The CameraX
 * shutdown path builds a second instance with tag 2 that captures the completer of the
 * repository's shutdown future.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard.LocationSuccessHandler;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.LocationCallbackDispatcher;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.MapFragmentCallback;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * One adapter for many callback interfaces; {@code tag} selects the behaviour
 * of the methods that are shared between several uses.
 */
public final class TaggedDispatcher implements FutureFunction, Factory, OnSuccessListener, SuccessContinuation, Converter, Deferred.DeferredHandler, Continuation, Transformer, Listener, Handler, Callback, OnCompleteListener, CanvasCompat.CanvasOperation {
    /**
     * Picks the branch in the switch-based methods. A tag not listed in a switch falls to its
     * default branch, so the target must then match that branch's cast.
     */
    public final int tag;
    /**
     * Receiver of every forwarded call. Its runtime type must match the cast in whichever method
     * and tag the caller relies on.
     */
    public final Object target;
    public TaggedDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Builds a ContentInfoCompat from the paste content held in inputContentInfo.impl and
     * dispatches it to the target, which must be a ContentTarget. Returns true exactly when
     * ContentHelper.dispatch returns null for that content.
     */
    public boolean commitContent(
            final TaggedDelegate2 inputContentInfo,
            int flags,
            Bundle opts) {
        ContentTarget dispatchTarget = (ContentTarget) this.target;

        // Only on API 25 or newer, and only when the lowest bit of flags is set, does finish() run
        // and the payload get added to the extras. For example flags 3 takes this path and flags 2
        // does not.
        if (Build.VERSION.SDK_INT >= 25
                && (flags & 1) != 0) {
            try {
                ((PasteContent) inputContentInfo.impl).finish();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failing finish() stops the whole commit: nothing is dispatched and false is
                // returned.
                return false;
            }
            Parcelable inputContentInfoPlatform =
                    (Parcelable) ((PasteContent) inputContentInfo.impl).getPayload();
            // A null opts becomes an empty Bundle. A non-null one is copied into a new Bundle, so
            // the extra key is never written into the caller's bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfoPlatform);
        }

        ContentInfoBuilder builder;
        PasteContent pasteAction = (PasteContent) inputContentInfo.impl;

        // The clip holds one item with the content URI and is labelled with the content's
        // description.
        ClipData clip = new ClipData(pasteAction.getDescription(),
                new ClipData.Item(pasteAction.getContentUri()));

        // From API 31 the platform builder takes clip and source in its constructor; below that,
        // the compat builder's fields are set directly. Both paths use source 2, and both then get
        // the link URI and extras through the shared interface.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clip, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }

        builder.setLinkUri(pasteAction.getFallbackUri());
        builder.setExtras(opts);

        return ContentHelper.dispatch(dispatchTarget, builder.build()) == null;
    }


    /**
     * Ignores tag. The target must be a DispatchingFunction, and its invoke must return a
     * ListenableFuture or null, or the cast throws.
     */
    @Override
    public ListenableFuture apply(Object input) {
        DispatchingFunction function = (DispatchingFunction) target;
        return (ListenableFuture) function.invoke(input);
    }

    /**
     * Tag 12 logs a SessionEvent through EventGDTLogger. Every other tag treats the target as a
     * BannerResultCallback.
     */
    @Override
    public Object applyEvent(Object input) {
        switch (tag) {
            case 12:{
                EventGDTLogger gdtLogger = (EventGDTLogger)target;
                return EventGDTLogger.a(gdtLogger, (SessionEvent) input);
            }
            default: {
                BannerResultCallback function = (BannerResultCallback)target;
                // The cast to Void means the callback must return null here; any other object
                // throws ClassCastException.
                return (Void) function.invoke(input);
            }
        }
    }

    /**
     * Each branch hands the completer on and returns a fixed label string. Only tags 0 and 2 have
     * their own cases; every other tag runs the CameraX shutdown sequence, so its target must be
     * androidx.camera.core.b.
     */
    @Override
    public Object attachCompleter(final androidx.concurrent.futures.b completer) {
        switch(tag){
            case 0:{
                kotlinx.coroutines.f job = (kotlinx.coroutines.f) target;
                // The completer goes, wrapped in a DispatchingFunction with tag 3, to the target's
                // K method.
                job.K(new DispatchingFunction(completer, 3));
                return "Job.asListenableFuture";
            }
            case 2:{
                CameraRepository cameraRepository = (CameraRepository) target;
                // Tag 2 is the instance the shutdown branch below creates for the repository's
                // shutdown future. The completer is stored under the same lock that guards the
                // fields that branch reads and writes.
                synchronized (cameraRepository.lock){
                    cameraRepository.completer = completer;
                }
            return "CameraRepository-deinit";
            }
            default: {
                androidx.camera.core.b cameraX = (androidx.camera.core.b) target;
                cameraX.n.f();
                // The state holder is fetched only when o reports isInitialized. If it is, then
                // under its own lock the controller is disabled, pending is cleared and lastId is
                // reset to -1.
                if (cameraX.o.isInitialized()) {
                    CameraStateHolder cameraStateMachine =
                            (CameraStateHolder) cameraX.o.getValue();
                    synchronized (cameraStateMachine.lock) {
                        cameraStateMachine.controller.disable();
                        cameraStateMachine.pending.clear();
                        cameraStateMachine.lastId = -1;
                    }
                }
                CameraRepository cameraRepository = cameraX.a_3;
                ListenableFuture cameraClose;
                // Reading cameras and shutdownFuture, creating the future, filling releasing and
                // clearing the map all happen in one lock block. Other holders of the lock
                // therefore see them change together.
                synchronized (cameraRepository.lock) {
                    boolean noCamerasAvailable = cameraRepository.cameras.isEmpty();
                    cameraClose = cameraRepository.shutdownFuture;
                    // With cameras present, a shutdown future is created and stored only if none
                    // exists yet, so repeated shutdowns share it. Example: a first call with two
                    // cameras creates future F, moves both into releasing and clears the map. A
                    // second call then finds the map empty but shutdownFuture already F, so it
                    // waits on F rather than NULL_FUTURE.
                    if (!noCamerasAvailable) {
                        if (cameraClose == null) {
                            cameraClose = FutureAdapters.createFuture(new TaggedDispatcher(cameraRepository, 2));
                            cameraRepository.shutdownFuture = cameraClose;
                        }

                        // Every camera is put into releasing before any release listener is
                        // attached, so each camera is already in releasing whenever its listener
                        // runs.
                        cameraRepository.releasing.addAll(cameraRepository.cameras.values());
                        for (final CameraHandle camera : cameraRepository.cameras.values()) {
                            camera.release()
                                    .addListener(
                                            new DispatchRunnable(8, cameraRepository, camera),
                                            Executors2.directExecutor());
                        }
                        // The map is emptied only after every camera has had release called and a
                        // listener attached.
                        cameraRepository.cameras.clear();
                    } else {
                        // With no cameras and no stored shutdown future, the shared NULL_FUTURE is
                        // used, so the completer listener below is still attached.
                        if (cameraClose == null) {
                            cameraClose = ImmediateFutures.NULL_FUTURE;
                        }
                    }
                }
                // The completer reaches cameraX only through a tag 10 DispatchRunnable attached to
                // cameraClose and run on the executor cameraX.d. That step therefore waits for
                // cameraClose.
                cameraClose.addListener(
                        new DispatchRunnable(10, cameraX, completer), cameraX.d);

                return "CameraX shutdownInternal";
            }
        }
    }

    /**
     * Tag 6 calls a Constructor target reflectively with no arguments. Any other tag treats the
     * target as a Class and asks InstanceFactory.DEFAULT for an instance.
     */
    @Override
    public Object createInstance() {
        switch (tag) {
            case 6: {
                Constructor constructor = (Constructor) target;
                try {
                    // Reflection accepts null as the argument array for a constructor without
                    // parameters and treats it as no arguments.
                    Object value = constructor.newInstance(null);
                    return value;
                } catch (InstantiationException e) {
                    // An InstantiationException is wrapped in a RuntimeException that names the
                    // constructor.
                    throw new RuntimeException(
                            "Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Err.fail receives the cause, the exception thrown inside the constructor
                    // itself, rather than the reflective wrapper.
                    Err.fail(
                            "Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args",
                            e.getCause());
                } catch (IllegalAccessException e) {
                    Err.fail("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);

                }
                return null;
            }
            default:{
                Class cls = (Class) target;
                try {
                    return InstanceFactory.DEFAULT.create(cls);
                } catch (Exception e) {
                    // Any exception from the factory, checked or not, is rethrown as a
                    // RuntimeException that names the class and keeps the original as its cause.
                    throw new RuntimeException(
                            ("Unable to create instance of " + cls + ". "
                                    + "Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), e);
                }
            }
        }
    }

    @Override
    public Object get() {
        // A new ResultHolder is returned on each call, so no two callers share one.
        return new ResultHolder();
    }

    @Override
    public void handle(Provider provider) {
        // Ignores tag. The target must be a CrashlyticsNativeComponentDeferredProxy, and it goes
        // with the provider to a static helper on that class.
        CrashlyticsNativeComponentDeferredProxy dProxy = (CrashlyticsNativeComponentDeferredProxy) this.target;
        CrashlyticsNativeComponentDeferredProxy.b(dProxy, provider);
    }

    /**
     * Ignores tag; the target must be a MainActivity. On success, the activity and the ReviewInfo
     * result go to the manager held in reviewManager, and a Logger2 with tag 8 is attached to the
     * task it returns. A failure is only logged.
     */
    @Override
    public void onComplete(Task task) {
        MainActivity dispatchTarget = (MainActivity) this.target;
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            com.google.android.play.core.review.b manager = (com.google.android.play.core.review.b) dispatchTarget.reviewManager.getValue();
            Task flow = manager.a(dispatchTarget, reviewInfo);

            flow.addOnCompleteListener(new Logger2(8));
        } else {
            Throwable exception = task.getException();
            // A failed task with no exception logs "initFlow: null".
            Log.d("ContentValues", "initFlow: " + (exception != null ? exception.getMessage() : null));
        }
    }

    /**
     * The result is forwarded unchanged to the target's invoke, and the tag only chooses the cast.
     * Tags 14 to 19 all expect a LocationCallbackDispatcher. The default branch expects a
     * MapFragmentCallback, as tag 24 does, so an unlisted tag such as 30 needs a
     * MapFragmentCallback target.
     */
    @Override
    public void onSuccess(Object o) {
        switch (tag) {
            case 4: {
                LocationSuccessHandler locationSuccessHandler = (LocationSuccessHandler) this.target;
                locationSuccessHandler.invoke(o);
                return;
            }
            case 11: {
                ResultCallback delegate = (ResultCallback) target;
                delegate.invoke(o);
                return;
            }
            case 14: {
                LocationCallbackDispatcher dispatcher = (LocationCallbackDispatcher) target;
                dispatcher.invoke(o);
                return;
            }
            case 15: {
                LocationCallbackDispatcher dispatcher = (LocationCallbackDispatcher) target;
                dispatcher.invoke(o);
                return;
            }
            case 16: {
                LocationCallbackDispatcher dispatcher = (LocationCallbackDispatcher) target;
                dispatcher.invoke(o);
                return;
            }
            case 17: {
                LocationCallbackDispatcher dispatcher = (LocationCallbackDispatcher) target;
                dispatcher.invoke(o);
                return;
            }
            case 18: {
                LocationCallbackDispatcher dispatcher = (LocationCallbackDispatcher) target;
                dispatcher.invoke(o);
                return;
            }
            case 19: {
                LocationCallbackDispatcher dispatcher = (LocationCallbackDispatcher) target;
                dispatcher.invoke(o);
                return;
            }
            case 24: {
                MapFragmentCallback locationHandler = (MapFragmentCallback) target;
                locationHandler.invoke(o);
                return;
            }
            case 25: {
                DataCallback callback = (DataCallback) target;
                callback.invoke(o);
                return;
            }
            case 27: {
                MainActivityHandler activityHandler = (MainActivityHandler) this.target;
                activityHandler.invoke(o);
                return;
            }
            default: {
                MapFragmentCallback locationHandler = (MapFragmentCallback) target;
                locationHandler.invoke(o);
                return;
            }
        }
    }

    @Override
    public boolean perform(View view, CommandArguments args) {
        // Ignores tag and args. Only the target handle view and the given view are passed to a
        // static helper on BottomSheetDragHandleView, and its boolean is returned.
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view);
    }

    @Override
    public void run(Canvas canvas) {
        // Ignores tag. The target must be a MaskableFrameLayout, and it goes with the canvas to a
        // static helper on that class.
        MaskableFrameLayout dispatchTarget = (MaskableFrameLayout) this.target;
        MaskableFrameLayout.b(dispatchTarget, canvas);
    }

    @Override
    public Task then(Object input) {
        // Ignores tag. The target must be a FetchResponse and the input a ConfigContainer; both go
        // to a static helper on ConfigFetchHandler, whose Task is returned.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        return ConfigFetchHandler.b(fetchResponse, (ConfigContainer) input);
    }

    @Override
    public Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        // Tag 9 pairs a Runnable target with the finished task, tag 10 pairs a
        // SuccessContinuation, and any other tag pairs a previous Task. Each pair goes to a static
        // helper whose result is returned, and that helper's checked exceptions pass through to
        // the caller.
        switch(tag){
            case 9:{
                Runnable runnable = (Runnable)target;
                return CrashlyticsWorker.d(runnable, task);
            }
            case 10:{
                SuccessContinuation continuation = (SuccessContinuation)target;
                return CrashlyticsWorker.e(continuation, task);
            }
            default:
                Task previousTask = (Task) target;
                return FirebaseRemoteConfig.e(previousTask, task);
        }
    }
}
