/*
 * Packs one deferred action into a Runnable. An integer id picks the branch in run(), and that
 * branch casts target and argument to the types it needs, so pairing an id with objects of the
 * wrong type fails with ClassCastException only when the action runs. The branches cover camera
 * preview binding and pipeline shutdown, GL surface setup for renderer inputs and outputs,
 * fragment view and transition work, Crashlytics calls, work cancellation, listener fan-out and a
 * toast. Ids 0 to 28 each have their own case; any other id reaches the default branch.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.impl.WorkDatabase;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips;
import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run(); a value outside 0 to 28 shows a toast.
     */
    public final int id;

    /**
     * The object the chosen branch acts on; its real type depends on id, for example a Session for
     * 25 and 26 or a CameraRegistry for 8.
     */
    public final Object target;

    /**
     * The second input of the branch, such as a request, a resource, a listener payload or toast
     * text; only the branch that reads it fixes its type.
     */
    public final Object argument;

    public DispatchRunnable(final int id, final Object target, final Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always sets id 0, so run() hands the future to the target's j method; the int parameter is
     * not stored.
     */
    public DispatchRunnable(final com.google.common.util.concurrent.h target, final int n, final ListenableFuture argument) {
        this.id = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes id 19 and keeps only the view and rect; the transition implementation is not stored.
     */
    public DispatchRunnable(final FragmentTransitionImpl transitionImpl, final View view, final Rect rect) {
        this.id = 19;
        this.target = view;
        this.argument = rect;
    }

    /**
     * Shuts down the camera pipeline and then completes the completer. Provider teardown runs only
     * for the first caller. The executor and f steps run on every call where f is non-null.
     */
    private final void closePipeline() {
        final androidx.camera.core.b cameraX = (androidx.camera.core.b) this.target;
        final androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) this.argument;
        final CameraProvider provider = cameraX.g;
        // getAndSet flips the closed flag atomically, so when two calls race only one resets the
        // tracker, stops the ID flow and closes the pipe.
        if (!provider.closed.getAndSet(true)) {
            final CameraStateTracker tracker = provider.presenceSource;
            tracker.getClass();
            tracker.active = false;
            // Current value, count and pending entries are cleared together under the tracker's
            // lock, after active has been turned off.
            synchronized (tracker.lock) {
                tracker.current = null;
                tracker.count = 0;
                tracker.pending.clear();
            }
            final androidx.camera.camera2.adapter.b idFlow = provider.cameraIdFlow;
            idFlow.getClass();
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet stops collection only if it was running; the job is cancelled when
            // present and its reference dropped.
            if (idFlow.h.compareAndSet(true, false)) {
                final kotlinx.coroutines.f job = idFlow.i;
                if (job != null) {
                    job.a(null);
                }
                idFlow.i = null;
            }
            // Checking isInitialized first keeps the lazy pipe from being created just to be shut
            // down.
            if (provider.lazyPipe.isInitialized()) {
                final CameraPipeHolder pipeHolder = (CameraPipeHolder) provider.lazyPipe.getValue();
                synchronized (pipeHolder.lock) {
                    // Closing the same pipe holder twice fails this check with
                    // IllegalStateException.
                    if (pipeHolder.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((androidx.camera.camera2.pipe.internal.b) pipeHolder.component.shutdownProvider.get()).b();
                    pipeHolder.closed = true;
                }
            }
        }
        if (cameraX.f != null) {
            final Executor executor = cameraX.d;
            if (executor instanceof CameraExecutor) {
                final CameraExecutor cameraExecutor = (CameraExecutor) executor;
                final Object lock = cameraExecutor.lock;
                synchronized (lock) {
                    // The isShutdown check under the executor's lock makes repeated calls skip a
                    // shutdown already done.
                    if (!cameraExecutor.executor.isShutdown()) {
                        cameraExecutor.executor.shutdown();
                    }
                }
            }
            cameraX.f.quit();
        }
        // The completer always receives null last, even when the provider had been closed before.
        completer.b(null);
    }

    @Override
    public final void run() {
        final int id = this.id;
        // Zero start index used by the loops in cases 20 and 5.
        final int n = 0;
        switch (id) {
            case 28: {
                // Binds a camera preview to the fragment's view lifecycle.
                final CameraProviderFuture providerFuture = (CameraProviderFuture) this.target;
                final CameraProviderWrapper cameraProvider = (CameraProviderWrapper) providerFuture.get();
                final FragmentCompassChips fragmentCompassChips = (FragmentCompassChips) this.argument;
                final Config2 config = new Config2(4);
                final DelegatingIdentity delegatingIdentity = new DelegatingIdentity(Lists.from(config.options));
                UseCaseConfigs.validate(delegatingIdentity);
                final androidx.camera.core.c preview = new androidx.camera.core.c(delegatingIdentity);
                // The preview gets a fixed static value from the preview class before it is
                // attached.
                preview.r = androidx.camera.core.c.y;
                // A fragment that is not added skips binding entirely, and the use case is
                // dropped.
                if (fragmentCompassChips.isAdded()) {
                    preview.F(((FragmentBinding) fragmentCompassChips.binding).previewView.getSurfaceProvider());
                    try {
                        final Clock2 selector = Clock2.defaultSelector;
                        selector.getClass();
                        // A null provider skips both unbinding and binding, yet the surface
                        // provider has already been set.
                        if (cameraProvider != null) {
                            // Unbinding every use case first leaves this preview as the only one
                            // bound after the call.
                            cameraProvider.lifecycleCameras.unbindAll();
                        }
                        if (cameraProvider != null) {
                            final LifecycleOwner viewLifecycleOwner = fragmentCompassChips.getViewLifecycleOwner();
                            cameraProvider.bindToLifecycle(viewLifecycleOwner, selector, preview);
                        }
                    }
                    catch (Exception ex) {
                        // Binding failures are logged, not thrown, so the fragment keeps running
                        // without a preview.
                        Log.e("ContentValues", "Use case binding failed", ex);
                    }
                    return;
                }
                return;
            }
            case 27: {
                FilePreferences.a((FilePreferences) this.target, (HashMap) this.argument);
                return;
            }
            case 26: {
                final Session session = (Session) this.target;
                final Resource resource = (Resource) this.argument;
                // Creates an output surface for the resource on the GL executor.
                final GlExecutor glExecutor = session.glExecutor;
                final SurfaceCleanupConsumer cleanupConsumer = new SurfaceCleanupConsumer(2, session, resource);
                final Surface outputSurface = resource.createSurface(glExecutor, cleanupConsumer);
                session.renderer.registerOutputSurface(outputSurface);
                // The surface is stored under its resource so that later steps can find it by that
                // resource.
                session.outputSurfaces.put(resource, outputSurface);
                return;
            }
            case 25: {
                final Session session2 = (Session) this.target;
                final FrameSurfaceRequest request = (FrameSurfaceRequest) this.argument;
                // Sets up one renderer input surface and counts it as an input.
                ++session2.inputCount;
                final DualSurfaces renderer = session2.renderer;
                final boolean primary = request.isPrimary;
                final Size resolution = request.resolution;
                final GlExecutor glExecutor2 = session2.glExecutor;
                // Both checks must pass before a SurfaceTexture is created from a renderer texture
                // id.
                SurfaceUtils.checkInitialized(renderer.initialized, true);
                SurfaceUtils.checkGlThread(renderer.glThread);
                int textureId;
                // The request's primary flag chooses which of the renderer's two textures backs
                // the new surface.
                if (primary) {
                    textureId = renderer.primaryTextureId;
                }
                else {
                    textureId = renderer.secondaryTextureId;
                }
                final SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                // The buffer size is set to the request's resolution, for example 1920x1080.
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                final Surface surface = new Surface(surfaceTexture);
                // The release callback gets the texture and the surface, so it can release them
                // when the request is done.
                request.provideSurface(surface, glExecutor2, new DualSurfaceReleaseCallback(session2, surfaceTexture, surface));
                // Only the secondary texture registers the session as its frame-available listener
                // on the GL handler; the primary is just stored.
                if (primary) {
                    session2.primaryTexture = surfaceTexture;
                }
                else {
                    session2.secondaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(session2, session2.glHandler);
                }
                return;
            }
            case 24: {
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.argument);
                return;
            }
            case 23: {
                final ManagedSurface managedSurface = (ManagedSurface) this.target;
                final String stackTrace = (String) this.argument;
                try {
                    // Blocks until the surface's termination future completes.
                    managedSurface.terminationFuture.get();
                    // On normal termination the active count drops by one and is logged with the
                    // total.
                    managedSurface.logCount(ManagedSurface.activeCount.decrementAndGet(), ManagedSurface.totalCount.get(), "Surface terminated");
                    return;
                }
                catch (final Exception ex2) {
                    // The stack trace passed in as the argument is logged before the failure is
                    // rethrown.
                    CameraLogger.log("DeferrableSurface", "Unexpected surface termination for " + managedSurface + "\nStack Trace:\n" + stackTrace);
                    // Closed state and use count are read under the surface's lock for the
                    // exception message.
                    synchronized (managedSurface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", managedSurface, managedSurface.closed, managedSurface.useCount), ex2);
                    }
                }
            }
            case 22: {
                final Controller controller = (Controller) this.target;
                final FrameSurfaceRequest request2 = (FrameSurfaceRequest) this.argument;
                // The single-texture version of case 25, using the controller's renderer.
                ++controller.inputCount;
                final Surfaces surfaces = controller.renderer;
                final GlExecutor glExecutor3 = controller.glExecutor;
                SurfaceUtils.checkInitialized(surfaces.initialized, true);
                SurfaceUtils.checkGlThread(surfaces.glThread);
                final SurfaceTexture surfaceTexture2 = new SurfaceTexture(surfaces.textureId);
                final Size resolution2 = request2.resolution;
                surfaceTexture2.setDefaultBufferSize(resolution2.getWidth(), resolution2.getHeight());
                final Surface surface2 = new Surface(surfaceTexture2);
                // The listener is attached before the surface is provided, and it runs on the same
                // GL executor.
                request2.addListener(glExecutor3, new TaggedCallback(5, controller, request2));
                request2.provideSurface(surface2, glExecutor3, new SurfaceReleaseCallback(controller, request2, surfaceTexture2, surface2));
                // Frame-available callbacks go to the controller on its GL handler.
                surfaceTexture2.setOnFrameAvailableListener(controller, controller.glHandler);
                return;
            }
            case 21: {
                final Controller controller2 = (Controller) this.target;
                final Resource resource2 = (Resource) this.argument;
                // The output-surface step of case 26, done for a Controller with cleanup tag 1 in
                // place of 2.
                final Surface outputSurface2 = resource2.createSurface(controller2.glExecutor, new SurfaceCleanupConsumer(1, controller2, resource2));
                controller2.renderer.registerOutputSurface(outputSurface2);
                controller2.outputSurfaces.put(resource2, outputSurface2);
                return;
            }
            case 20: {
                final androidx.fragment.app.g g = (androidx.fragment.app.g) this.target;
                final ViewGroup viewGroup = (ViewGroup) this.argument;
                viewGroup.getClass();
                final ArrayList operations = g.c;
                // Applies each operation's state to its fragment's view inside the container.
                for (int size = operations.size(), i = n; i < size; ++i) {
                    final androidx.fragment.app.a0 operation = ((EffectOperation) operations.get(i)).operation;
                    final View view = operation.c.getView();
                    // Operations whose fragment has no view are skipped.
                    if (view != null) {
                        operation.a.applyState(view, viewGroup);
                    }
                }
                return;
            }
            case 19: {
                final View view = (View) this.target;
                // Passes the rect and the view to the static getBoundsOnScreen helper.
                FragmentTransitionImpl.getBoundsOnScreen((Rect) this.argument, view);
                return;
            }
            case 18: {
                CrashlyticsCore.d((CrashlyticsCore) this.target, (String) this.argument);
                return;
            }
            case 17: {
                CrashlyticsCore.c((CrashlyticsCore) this.target, (Throwable) this.argument);
                return;
            }
            case 16: {
                CrashlyticsCore.h((CrashlyticsCore) this.target, (Map) this.argument);
                return;
            }
            case 15: {
                final List list = (List) this.target;
                final ValueHolder holder = (ValueHolder) this.argument;
                // Gives the same value to each listener, in list order; an exception stops the
                // ones after it.
                for (final ValueListener listener : (List<ValueListener>) list) {
                    listener.onValue(holder.value);
                }
                return;
            }
            case 14: {
                final LifecycleHost lifecycleHost = (LifecycleHost) this.target;
                final BackCallbackRegistry backCallbackRegistry = (BackCallbackRegistry) this.argument;
                // Wraps the registry and host in an observer on the host's lifecycle.
                final BaseWorkSpec baseWorkSpec = new BaseWorkSpec(0, backCallbackRegistry, lifecycleHost);
                lifecycleHost.getLifecycle().addObserver(baseWorkSpec);
                return;
            }
            case 13: {
                ((UpdateDispatcher) this.target).dispatch((UpdateEvent) this.argument);
                return;
            }
            case 12: {
                final androidx.work.impl.b workManager = (androidx.work.impl.b) this.target;
                final String string = ((UUID) this.argument).toString();
                // Checks the string for null before cancelling work by that ID.
                string.getClass();
                Config.cancel(workManager, string);
                return;
            }
            case 11: {
                final WorkDatabase workDatabase = (WorkDatabase) this.target;
                final androidx.work.impl.b workManager2 = (androidx.work.impl.b) this.argument;
                final WorkStateDao dao = workDatabase.w();
                dao.getClass();
                // Reads work IDs from the database, then cancels each through the work manager.
                for (final String workId : (List<String>) androidx.room.util.a.b(dao.db, true, false, new WorkQueryFunction(18))) {
                    Config.cancel(workManager2, workId);
                }
                return;
            }
            case 10: {
                this.closePipeline();
                return;
            }
            case 9: {
                ((Consumer2) this.target).accept((ConsumerEvent) this.argument);
                return;
            }
            case 8: {
                final CameraRegistry registry = (CameraRegistry) this.target;
                final CameraHandle camera = (CameraHandle) this.argument;
                synchronized (registry.lock) {
                    // Removing the last camera completes the close future with null and clears
                    // both references.
                    registry.cameras.remove(camera);
                    if (registry.cameras.isEmpty()) {
                        // getClass throws NullPointerException if the completer is already null.
                        registry.completer.getClass();
                        registry.completer.b(null);
                        registry.completer = null;
                        registry.closeFuture = null;
                    }
                }
                return;
            }
            case 7: {
                final CameraStateSource stateSource = (LayoutHost) this.target;
                final CameraStateObserver stateObserver = (CameraStateObserver) this.argument;
                stateSource.getStateLiveData().observeForever(stateObserver);
                return;
            }
            case 6: {
                final CameraHandle camera2 = (CameraHandle) this.target;
                final Observer observer = (Observer) this.argument;
                camera2.getStateSource().getStateLiveData().removeObserver(observer);
                return;
            }
            case 5: {
                final CameraPresenceObserver presenceObserver = (CameraPresenceObserver) this.target;
                final Set set = (Set) this.argument;
                final CameraPresenceConfig presenceConfig = presenceObserver.config;
                ThreadChecks.verify();
                synchronized (presenceConfig.lock) {
                    // For each item, matching keys are first copied into a list and then removed,
                    // because removing while iterating the key set would throw
                    // ConcurrentModificationException.
                    for (final CameraPresenceItem cameraPresenceItem : (Set<CameraPresenceItem>) set) {
                        final ArrayList list2 = new ArrayList();
                        for (final Object next : ((HashMap) presenceConfig.entries).keySet()) {
                            // Keys match on id alone, so every entry sharing that id is removed.
                            if (((CameraPresenceItem) next).id.equals(cameraPresenceItem.id)) {
                                list2.add(next);
                            }
                        }
                        for (int size3 = list2.size(), j = n; j < size3; ++j) {
                            ((HashMap) presenceConfig.entries).remove((CameraPresenceItem) list2.get(j));
                        }
                    }
                }
                return;
            }
            case 4: {
                final CameraCaptureCallbackWrapper cameraCaptureCallbackWrapper = (CameraCaptureCallbackWrapper) this.target;
                // Tells the wrapped callback that the capture sequence was aborted, with -1 as the
                // sequence id.
                cameraCaptureCallbackWrapper.callback.onCaptureSequenceAborted((CameraCaptureSession) this.argument, -1);
                return;
            }
            case 3: {
                final SerialTaskQueue taskQueue = (SerialTaskQueue) this.target;
                final Runnable runnable = (Runnable) this.argument;
                try {
                    // The finally block schedules the next task even if this one throws, so the
                    // serial queue keeps draining.
                    runnable.run();
                    return;
                }
                finally {
                    taskQueue.scheduleNext();
                }
            }
            case 2: {
                final CameraSupportManager cameraSupportManager = (CameraSupportManager) this.target;
                ((MonitorCallback) this.argument).onReady(cameraSupportManager);
                return;
            }
            case 1: {
                ((com.google.common.util.concurrent.h) this.target).g((ImmutableCollection) this.argument);
                return;
            }
            case 0: {
                ((com.google.common.util.concurrent.h) this.target).j((ListenableFuture) this.argument);
                return;
            }
            default: {
                // The target must be the activity type cast here; the text is shown with duration
                // 0, which is Toast.LENGTH_SHORT.
                Toast.makeText((androidx.fragment.app.m) this.target, (String) this.argument, 0).show();
            }
        }
    }
}
