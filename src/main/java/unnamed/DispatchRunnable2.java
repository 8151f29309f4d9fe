/*
 * Packs a numeric kind and up to three untyped arguments into one Runnable, so many unrelated
 * callbacks can be queued as the same class. run() switches on the kind, casts the three fields
 * back to the types that case expects and performs the action. The typed constructors fix the kind
 * and field order for their case, while the four-argument constructor lets the caller choose any
 * kind, so arguments must sit in exactly the positions and types that case reads or run() fails
 * with ClassCastException. Some cases chain: kind 3 queues a new instance of kind 4 on a future.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.impl.WorkDatabase;

import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard.CompassDashboardFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCompassStandard;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentDigitalCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentLocationCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentSatelliteCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.parent.QiblaFragment;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable2 implements Runnable {
    /**
     * The three argument fields mean different things per kind; each case reads them in a fixed
     * order, so the position a constructor stores into must match the case it selects.
     */
    public final Object first;
    /**
     * Selects the branch in run(): values 0 to 28 have their own cases and any other value takes
     * the default branch.
     */
    public final int kind;
    public final Object second;
    public final Object third;

    // The adapter argument is accepted but not stored.
    public DispatchRunnable2(MessageTarget target, MessageAdapter adapter, RawMessage message, Object payload, int n) {
        // The caller supplies the kind; this argument order fits kinds 5 and 6, which read a
        // message target, a raw message and then the outcome or failure info.
        this.kind = n;
        this.first = target;
        this.second = message;
        this.third = payload;
    }

    /**
     * Generic form used for chaining, as kind 3 does when it builds a kind 4 instance; the
     * arguments must already be in the order that kind casts them.
     */
    public DispatchRunnable2(Object p0, Object p1, Object p2, int p3) {
        this.kind = p3;
        this.first = p0;
        this.second = p1;
        this.third = p2;
    }

    public DispatchRunnable2(MintegralMediationAdapter Mtg, Map data, Context context, InitializationCompleteCallback cb) {
        // The adapter itself is not stored; kind 24 reads only the map, context and callback.
        this.kind = 24;
        this.first = data;
        this.second = context;
        this.third = cb;
    }

    public DispatchRunnable2(CrashlyticsCore core, Throwable thrown, Map data) {
        // The throwable goes into first and the core into second, the reverse of the parameter
        // order, because case 11 reads them that way round.
        this.kind = 11;
        this.second = core;
        this.first = thrown;
        this.third = data;
    }

    public DispatchRunnable2(Session sess, RequestOptions span, androidx.concurrent.futures.b comp) {
        // Kind 16 applies the options through the session's delegate and then settles the
        // completer.
        this.kind = 16;
        Map map = Collections.EMPTY_MAP;
        this.first = sess;
        this.second = span;
        this.third = comp;
    }

    public DispatchRunnable2(Controller controller, RequestOptions span, androidx.concurrent.futures.b comp) {
        // Kind 15 is the same as 16 but goes through the controller's delegate.
        this.kind = 15;
        Map map = Collections.EMPTY_MAP;
        this.first = controller;
        this.second = span;
        this.third = comp;
    }

    @Override
    public final void run() {
        int n = this.kind;

        switch (n) {
            case 0: {
                Throwable error = (Throwable) this.first;
                ResultDelivery delivery = (ResultDelivery) this.second;
                List result = (List) this.third;
                // A non-null error takes precedence: the result list is then ignored and only
                // onError is called.
                if (error != null) {
                    delivery.callback.onError(error);
                } else {
                    delivery.callback.onResult(result);
                }
                return;
            }
            case 1:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.first, (String) this.second, (com.vungle.ads.internal.util.s) this.third);
                return;
            case 2:
                ApplicationService.b((ApplicationService) this.first, (Runnable) this.second, (ApplicationService) this.third);
                return;
            case 3: {
                ClosableService service = (ClosableService) this.first;
                CompletionFuture firstFuture = (CompletionFuture) this.second;
                CompletionFuture resultFuture = (CompletionFuture) this.third;
                // The service is marked inactive before its worker shuts down; the kind 4
                // follow-up is attached to the shutdown future, so it runs only once shutdown has
                // finished.
                service.active = false;
                CompletionFuture shutdownFuture = service.worker.shutdown();
                shutdownFuture.addListener(new DispatchRunnable2((Object) firstFuture, (Object) shutdownFuture, (Object) resultFuture, 4));
                return;
            }
            case 4: {
                CompletionFuture firstFuture = (CompletionFuture) this.first;
                CompletionFuture secondFuture = (CompletionFuture) this.second;
                CompletionFuture resultFuture = (CompletionFuture) this.third;
                // The result future completes only if both the given first future and the shutdown
                // future succeeded; if either failed, it fails with a null cause rather than
                // carrying either failure along.
                if (firstFuture.isSucceeded() && secondFuture.isSucceeded()) {
                    resultFuture.complete();
                } else {
                    resultFuture.fail(null);
                }
                return;
            }
            // The raw message is wrapped before it reaches the target together with the outcome;
            // case 6 does the same for failures.
            case 5:
                ((MessageTarget) this.first).onOutcome(MessageAdapter.wrap((RawMessage) this.second), (Outcome) this.third);
                return;
            case 6:
                ((MessageTarget) this.first).onFailure(MessageAdapter.wrap((RawMessage) this.second), (FailureInfo) this.third);
                return;
            case 7: {
                ArrayList arrayList = (ArrayList) this.first;
                Observer observer = (Observer) this.second;
                String TAG = (String) this.third;
                try {
                    Object found = null;
                    // Linear search for the first source whose tag equals TAG; later sources with
                    // the same tag are left untouched.
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        Object item = arrayList.get(index);
                        index++;
                        if (ObjectUtils.areEqual(((TaggedSource) item).getTag(), TAG)) {
                            found = item;
                            break;
                        }
                    }
                    LiveDataSource source = (TaggedSource) found;
                    // Nothing happens when no source matches or the match has no LiveData; an
                    // IllegalArgumentException from the search or the removal is swallowed.
                    if (source != null) {
                        LiveData data = source.getLiveData();
                        if (data != null) {
                            data.removeObserver(observer);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException illegalArgumentException) {
                    return;
                }
            }
            case 8: {
                WorkDatabase database = (WorkDatabase) this.first;
                String name = (String) this.second;
                androidx.work.impl.b workManager = (androidx.work.impl.b) this.third;
                // Looks up the work-spec IDs for name through a QueryFunction of kind 11, then
                // cancels each ID through the work manager one at a time.
                WorkSpecStore workSpecStore = database.w();
                for (String workSpecId : (List<String>) androidx.room.util.a.b(workSpecStore.db, true, false, new QueryFunction(name, 11))) {
                    WorkCancelHelper.cancelWork(workManager, workSpecId);
                }
                return;
            }
            case 9: {
                BaseFragment fragment = (CompassDashboardFragment) this.first;
                String localCountry = (String) this.second;
                String localState = (String) this.third;
                // Writes the text as country, comma, state and a trailing space, so "A" and "B"
                // give "A,B "; cases 20 to 23 and 26 do the same on other fragments' bindings.
                LayoutBinding binding = fragment.binding;
                ((CompassDashboardBinding) binding).countryNameText.setText(localCountry + "," + localState + " ");
                return;
            }
            case 10:
                ConfigGetParameterHandler.a((BiConsumer) this.first, (String) this.second, (ConfigContainer) this.third);
                return;
            case 11:
                CrashlyticsCore.i((CrashlyticsCore) this.second, (Throwable) this.first, (Map) this.third);
                return;
            case 12: {
                ViewGroup viewgroup = (ViewGroup) this.first;
                View view = (View) this.second;
                androidx.fragment.app.c info = (androidx.fragment.app.c) this.third;
                // The view's transition on the container is ended before info is passed on.
                viewgroup.endViewTransition(view);
                info.c.a.c(info);
                return;
            }
            case 13: {
                androidx.fragment.app.a0 firstState = (androidx.fragment.app.a0) this.first;
                androidx.fragment.app.a0 secondState = (androidx.fragment.app.a0) this.second;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) this.third;
                Fragment fragment = firstState.c;
                Fragment fragment2 = secondState.c;
                boolean bool1 = transitionInfo.o;
                TransitionSupport lock = ViewUtils.lock;
                fragment.getClass();
                fragment2.getClass();
                if (bool1) {
                    fragment2.getEnterTransitionCallback();
                } else {
                    fragment.getEnterTransitionCallback();
                }

                return;
            }
            case 14: {
                Controller controller = (Controller) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable runnable2 = (Runnable) this.third;
                // The active flag is read when this runnable executes, not when it was built, so
                // the choice reflects the controller's state at that moment; case 17 does the same
                // for a session.
                if (controller.active) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
           
                return;
            }
            case 15: {
                Controller controller = (Controller) this.first;
                RequestOptions options = (RequestOptions) this.second;
                Map map = Collections.EMPTY_MAP;
                androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) this.third;
                try {
                    // On success the completer is settled with null; a RuntimeException from the
                    // delegate settles it exceptionally instead, and other throwables are not
                    // caught here.
                    controller.delegate.apply(options);
                    completer.b(null);
                } catch (RuntimeException runtimeException) {
                    completer.d(runtimeException);
                }
                return;
            }
            case 16: {
                Session session = (Session) this.first;
                RequestOptions options = (RequestOptions) this.second;

                Map map = Collections.EMPTY_MAP;
                androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) this.third;
                try {
                    // Same contract as case 15, through the session's delegate.
                    session.delegate.apply(options);
                    completer.b(null);
                } catch (RuntimeException runtimeException) {
                    completer.d(runtimeException);
                }
                return;
            }
            case 17: {
                Session session = (Session) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable runnable2 = (Runnable) this.third;
                if (session.active) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                return;
            }
            case 18: {
                NetworkLoaderFactory networkLoaderFactory = (NetworkLoaderFactory) this.first;
                LoaderCallback callback = (LoaderCallback) this.second;
                ThreadPoolExecutor executorService = (ThreadPoolExecutor) this.third;
                try {
                    // A null font configuration becomes a RuntimeException, so it takes the same
                    // failure path as any other error in this block.
                    FontConfig fontConfig = CoroutineLauncher.createFontConfig(networkLoaderFactory.context);
                    if (fontConfig == null)
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");

                    FontMetadataLoader metadataLoader = (FontMetadataLoader) (MetadataLoader) fontConfig.metadataLoader;
                    // The executor is assigned under the loader's lock, and before load starts, so
                    // the loader has it when loading begins.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executorService;
                    }
                    ((MetadataLoader) fontConfig.metadataLoader).load(new LoadCallbackWrapper(callback, executorService));
                    return;
                } catch (Throwable throwable) {
                    // On any failure the callback is told and the executor is shut down.
                    callback.onFailed(throwable);
                    executorService.shutdown();
                    return;
                }
            }
            case 19:
                EnhancedIntentService.a((EnhancedIntentService) this.first, (Intent) this.second, (TaskCompletionSource) this.third);

                return;
            case 20: {
                BaseFragment fragment1 = (FragmentCompassStandard) this.first;
                String localCountry1 = (String) this.second;
                String localState1 = (String) this.third;
                LayoutBinding binding1 = fragment1.binding;
                ((CompassStandardBinding) binding1).countryNameText.setText(localCountry1 + "," + localState1 + " ");
                return;
            }
            case 21: {
                BaseFragment fragment2 = (FragmentDigitalCompass) this.first;
                String localCountry2 = (String) this.second;
                String localState2 = (String) this.third;
                LayoutBinding binding2 = fragment2.binding;
                ((DigitalCompassBinding) binding2).countryNameText.setText(localCountry2 + "," + localState2 + " ");
                return;
            }
            case 22: {
                BaseFragment fragment3 = (FragmentLocationCompass) this.first;
                String localCountry3 = (String) this.second;
                String localState3 = (String) this.third;
                LayoutBinding binding3 = fragment3.binding;
                ((LocationCompassBinding) binding3).countryNameText.setText(localCountry3 + "," + localState3 + " ");
                return;
            }
            case 23: {
                BaseFragment fragment4 = (FragmentSatelliteCompass) this.first;
                String localCountry4 = (String) this.second;
                String localState4 = (String) this.third;
                LayoutBinding binding4 = fragment4.binding;
                ((LocationCompassBinding) binding4).countryNameText.setText(localCountry4 + "," + localState4 + " ");
                return;
            }
            case 24: {
                Map map = (Map) this.first;
                Context context = (Context) this.second;
                InitializationCompleteCallback initializationCompleteCallback = (InitializationCompleteCallback) this.third;

                // The original callback is wrapped in a DispatchCallback of kind 12 that also
                // carries the context.
                MintegralMediationAdapter.d.init(map, context, new DispatchCallback(12, context, initializationCompleteCallback));
                return;
            }
            case 25: {
                final WorkProcessor processor = (WorkProcessor) this.first;
                final PendingResult pending = (PendingResult) this.second;
                final androidx.work.impl.d worker = (androidx.work.impl.d) this.third;
                boolean reschedule = true;
                try {
                    // If waiting on the future is interrupted or the task threw, reschedule keeps
                    // its default of true.
                    reschedule = (Boolean) pending.future.get();
                } catch (InterruptedException ex) {
                    // reschedule stays true
                } catch (ExecutionException ex) {
                    // reschedule stays true
                }
                synchronized (processor.lock) {
                    final WorkId workId = WorkIds.toWorkId(worker.a_3);
                    final String TAG = WorkProcessor.TAG;
                    final String workSpecId = workId.workSpecId;
                    // Identity check: the entry is removed only while it still maps to this same
                    // worker, so a newer worker registered under the same ID stays.
                    if (processor.getWorker(workSpecId) == worker) {
                        processor.removeWorker(workSpecId);
                    }
                    WorkLogger.get().debug(TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Listeners are called in list order while the processor lock is still held,
                    // each receiving the work ID and the reschedule flag.
                    final ArrayList listeners = processor.listeners;
                    final int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((ExecutionListener) listener).onExecuted(workId, reschedule);
                    }
                }
                return;
            }
            case 26: {
                BaseFragment fragment5 = (QiblaFragment) this.first;
                String localCountry5 = (String) this.second;
                String localState5 = (String) this.third;
                LayoutBinding binding5 = fragment5.binding;
                ((QiblaBinding) binding5).countryNameText.setText(localCountry5 + "," + localState5 + " ");
                return;
            }
            case 27: {
                EntryProcessor processor = (EntryProcessor) this.first;
                EntryContext context = (EntryContext) this.second;
                Map.Entry entry = (Map.Entry) this.third;
                processor.processEntry(context, entry);
                return;
            }
            case 28: {
                SurfaceViewPreview preview = (SurfaceViewPreview) this.first;
                SurfaceRequestInfo request = (SurfaceRequestInfo) this.second;
                SurfaceListener listener = (SurfaceListener) this.third;
                SurfaceCallback callback = preview.surfaceCallback;
                // Pending work on the callback is cancelled before the new request is considered.
                callback.cancelPending();
                // When skipNextRequest is set, it is cleared and this one request is declined: the
                // request is told no surface will be provided and its completer is settled with
                // null.
                if (!callback.skipNextRequest) {
                    callback.request = request;
                    callback.listener = listener;
                    Size resolution = request.resolution;
                    callback.targetSize = resolution;
                    // surfaceProvided is reset so that tryToComplete waits for a surface matching
                    // the new target size.
                    callback.surfaceProvided = false;
                    // If the request cannot be completed now, the holder is given the requested
                    // width and height so a new surface of that size gets created.
                    if (!callback.tryToComplete()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        callback.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                } else {
                    callback.skipNextRequest = false;
                    request.willNotProvideSurface();
                    request.completer.b(null);
                }
                return;
            }
            default:
                // Each kind without its own case, including 29 and any negative value, ends up
                // here.
                com.mbridge.msdk.config.manager.a.a((com.mbridge.msdk.config.manager.a) this.first, (Context) this.second, (String) this.third);
                return;
        }
    }
}
