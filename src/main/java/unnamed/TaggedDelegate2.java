/*
 * One callback object that implements a dozen unrelated interfaces; the int kind and a single
 * untyped target decide which role each instance plays. Most methods cast target to the type their
 * role expects, so an instance may only be called through the interface that matches how it was
 * built. The dedicated constructors fix kind themselves (6, 7, 11, 27, 28 and 29) and build the
 * target. The (Object, int) constructor takes both values from the caller, and the int-only
 * constructor creates a default target for each kind. Only onPurchaseResult, create, onAdClosed
 * and onAdImpression branch on kind.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.compassSelection.FragmentSelectionCompassAb;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.weather.FragmentWeather;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.FragmentChristmassPremium;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.FragmentNewYearPremium;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.common.util.concurrent.ListenableFuture;

import io.opentelemetry.sdk.common.InternalTelemetryVersion;
import io.opentelemetry.sdk.internal.Signal;
import io.opentelemetry.sdk.internal.StandardComponentId$ExporterType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.koin.core.logger.Level;

public final class TaggedDelegate2 implements AccessibilityAction, StreamRewinder, com.facebook.ads.MediaViewListener, ValueFunction, ObjectFactory, PurchaseResultListener, PositionListener, AdCallback, CompleterResolver, AsyncTransform, PresenterFactory, ResultCallback {

    /**
     * Selects the role; a kind is only meaningful together with the target type that the
     * constructor stored for it.
     */
    public final int kind;
    /**
     * Not final, because the int-only constructor assigns it inside a switch, and kind 8 leaves it
     * null.
     */
    public Object target;

    private void releaseHook() {}

    private void resetHook() {}

    private void noopHook() {}

    private void cancelHook() {}

    /**
     * Calls release on the target that the InputStream constructor (kind 28) creates.
     */
    @Override
    public final void cleanup() {
        ((com.bumptech.glide.load.resource.bitmap.a) target).release();
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Runs the target's transform at once and wraps its return value in an immediate future.
        // An exception thrown by transform propagates out of apply instead of failing the future.
        return FutureUtils.immediateFuture(((ValueFunction) target).transform(input));
    }

    @Override
    public final Object transform(Object input) {
        // Ignores its input and returns the target itself; a target that is not a CaptureResult
        // throws ClassCastException at the cast.
        return ((CaptureResult) target);
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.b completer) {
        FutureChain future = (FutureChain) target;
        // Precondition: the chain has no completer yet, because its result may be set only once.
        Errors.checkState(future.completer == null, "The result can only set once!");

        future.completer = completer;
        return "FutureChain[" + future + "]";
    }

    @Override
    public final void onPurchaseResult(String p1, boolean p2) {
        // Kind 15 casts target to the Christmas premium fragment, and every other kind casts it to
        // the New Year one. When p2 is true, both store the premium flag through their preferences
        // and then recreate the main activity. When p2 is false, nothing happens.
        switch (kind) {
        case 15:
            FragmentChristmassPremium fragment = (FragmentChristmassPremium) target;
            if (p2) {
                fragment.pendingActions
                .preferences()
                    .setPremium(true);
                fragment.getMainActivity()
                    .recreate();
            }
            break;
        default:
            FragmentNewYearPremium newFragment = (FragmentNewYearPremium) target;
            if (p2) {
                newFragment.pendingActions
                .preferences()
                    .setPremium(true);
                newFragment.getMainActivity()
                    .recreate();
            }
        }
    }

    @Override
    public final Object create() {
        // Kind 9 builds a com.bumptech.glide.load.engine.b from a JobPoolConfig's cache provider
        // and pool. Any other kind expects an EngineJobConfig and builds an EngineTask from its
        // four executors, two listeners and pool.
        switch (kind) {
        case 9:
            JobPoolConfig key = (JobPoolConfig) target;
            return new com.bumptech.glide.load.engine.b((CacheProvider) key.cacheProvider, (MediaStore) key.pool);
        default:
            EngineJobConfig config = (EngineJobConfig) target;
            return new EngineTask((TaskExecutor) config.diskExecutor, (TaskExecutor) config.sourceExecutor,
                    (TaskExecutor) config.unlimitedExecutor, (TaskExecutor) config.animationExecutor,
                    (com.bumptech.glide.load.engine.c) config.jobListener,
                    (com.bumptech.glide.load.engine.c) config.resourceListener, (MediaStore) config.pool);
        }
    }

    @Override
    public final Object rewind() throws IOException {
        // Calls reset on the same target that the InputStream constructor marked, and returns that
        // object rather than a new one.
        com.bumptech.glide.load.resource.bitmap.a stream = (com.bumptech.glide.load.resource.bitmap.a) target;
        stream.reset();
        return stream;
    }

    @Override
    public final void onStarted() {
    }

    public void log(Level level, String msg) {
        ((Level) target).compareTo(level);
    }

    public final void refresh() {
        ((ContentController) target).adapter.notifyChanged();
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onPositionSelected(int p1) {
        // Stores the selected compass position under compass_position_compass_app. apply updates
        // the preferences in memory at once and writes to disk asynchronously.
        SharedPreferences.Editor editor = ((FragmentSelectionCompassAb) target).pendingActions
        .preferences()
                .prefs
                .edit();
        editor.putInt("compass_position_compass_app", p1);
        editor.apply();
    }

    @Override
    public final void onAdClosed() {
        // For kind 16, if the stored isFromOnBoard flag is true (it defaults to false when
        // absent), this navigates from the chips screen to the main screen; otherwise it pops the
        // chips screen. Any other kind pops the weather screen.
        switch (kind) {
        case 16:
            FragmentCompassChips chips = (FragmentCompassChips) target;
            if (chips.pendingActions
                .preferences()
                    .prefs.getBoolean("isFromOnBoard", false)) {
                chips.navigateTo(R.id.compassChipsFragment, R.id.action_compassChipsFragment_to_mainScreen);
            } else {
                chips.popFrom(R.id.compassChipsFragment);
            }
            break;
        default:
            FragmentWeather weather = (FragmentWeather) target;
            weather.popFrom(R.id.fragmentWeather);
        }
    }

    public final void onItemCompleted(WorkItem job) {
        // Retained jobs stay queued. Other jobs are removed while holding the lock on the items
        // list itself, and ArrayList.remove drops only the first equal entry.
        if (!job.retained) {
            WorkQueue holder = (WorkQueue) target;
            synchronized (holder.items) {
                ((ArrayList) holder.items).remove(job);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        // Runs the same navigation as onAdClosed, so an impression already leaves the screen
        // without waiting for the ad to close.
        switch (kind) {
        case 16:
            FragmentCompassChips chips = (FragmentCompassChips) target;
            if (chips.pendingActions
                .preferences()
                    .prefs.getBoolean("isFromOnBoard", false)) {
                chips.navigateTo(R.id.compassChipsFragment, R.id.action_compassChipsFragment_to_mainScreen);
            } else {
                chips.popFrom(R.id.compassChipsFragment);
            }
            break;
        default:
            FragmentWeather weather = (FragmentWeather) target;
            weather.popFrom(R.id.fragmentWeather);
        }
    }

    @Override
    public final void onComplete(com.facebook.ads.MediaView media) {
        // Passes video completion to the mapper's mediation callback and does nothing while no
        // callback is set.
        MediationNativeAdCallback callback = ((NativeAdMapper) target).callback;
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(com.facebook.ads.MediaView media) {}

    @Override
    public final void onExitFullscreen(com.facebook.ads.MediaView media) {}

    @Override
    public final void onFailure(Throwable t) {
        ((androidx.concurrent.futures.b) target).d(t);
    }

    @Override
    public final void onFullscreenBackground(com.facebook.ads.MediaView p1) {}

    @Override
    public final void onFullscreenForeground(com.facebook.ads.MediaView p1) {}

    @Override
    public final void onPause(com.facebook.ads.MediaView p1) {}

    @Override
    public final void onPlay(com.facebook.ads.MediaView media) {}

    @Override
    public final void onSuccess(Object result) {
        // If passing the result to b throws, the throwable goes to d, the same call that onFailure
        // makes with its throwable.
        androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) target;
        try {
            completer.b(result);
        } catch (Throwable e) {
            completer.d(e);
        }
    }

    @Override
    public final void onVolumeChange(com.facebook.ads.MediaView p1, float p2) {}

    @Override
    public final boolean perform(View view, CommandArgs args) {
        DrawerLayout layout = (DrawerLayout) target;
        if (DrawerLayout.j(view) && layout.g(view) != 2) {
            layout.c(view, true);
            return true;
        }
        return false;
    }

    @Override
    public final Presenter createPresenter(RootQualifiers gt) {
        return new WrappedPresenter((TaggedDelegate) target);
    }

    /**
     * Builds a default target for each kind: kind 1 gets an empty ConcurrentHashMap with initial
     * capacity 16, and kind 3 gets the SmallDisplaySizeQuirk entry from the device quirk set. Kind
     * 26 gets a TaggedDelegate of kind 14, kinds 8 and 21 get no target, and every other kind gets
     * a Handlers.create result for the main looper.
     */
    public TaggedDelegate2(int defaultKind) {
        this.kind = defaultKind;

        switch (kind) {
        case 1:
            target = new ConcurrentHashMap(16);
            break;
        case 3:
            // the shared quirk set is read before the lookup
            QuirkSet quirks = DeviceQuirks.QUIRKS;
            target = (SmallDisplaySizeQuirk) DeviceQuirks.all().get(SmallDisplaySizeQuirk.class);
            break;
        case 8:
            break;
        case 21:
            target = null;
            break;
        case 26:
            target = new TaggedDelegate(14);
            break;
        default:
            target = Handlers.create(Looper.getMainLooper());
            break;
        }
    }

    /**
     * General constructor: the caller picks kind and must supply a target of the type that kind's
     * methods cast to.
     */
    public TaggedDelegate2(Object payload, int kind) {
        this.kind = kind;
        target = payload;
    }

    /**
     * Kind 11 chooses exporter metrics by telemetry version. LEGACY builds LegacyExporterMetrics
     * only for the listed OTLP and Zipkin span, log and metric exporter types. LATEST builds
     * ExporterMetrics with server attributes parsed from the endpoint p4, except for profile
     * signals. Any other version reaches the unhandled-case check.
     */
    public TaggedDelegate2(InternalTelemetryVersion p1, Supplier p2, io.opentelemetry.sdk.internal.b p3, String p4) {
        this.kind = 11;
        // Fallback target, kept when LEGACY meets an unlisted exporter type or LATEST meets a
        // profile signal.
        Object result = PlatformHelper.KIND_6;
        StandardComponentId$ExporterType e = p3.c;
        Signal signal = e.signal();
        switch (p1) {
        case LEGACY:
            MetricKey factory = LegacyExporterMetrics.DEFAULT_KEY;
            switch (e) {
            case OTLP_GRPC_SPAN_EXPORTER:
            case OTLP_HTTP_SPAN_EXPORTER:
            case OTLP_HTTP_JSON_SPAN_EXPORTER:
            case ZIPKIN_HTTP_SPAN_EXPORTER:
            case ZIPKIN_HTTP_JSON_SPAN_EXPORTER:
            case OTLP_GRPC_LOG_EXPORTER:
            case OTLP_HTTP_LOG_EXPORTER:
            case OTLP_HTTP_JSON_LOG_EXPORTER:
            case OTLP_GRPC_METRIC_EXPORTER:
            case OTLP_HTTP_METRIC_EXPORTER:
            case OTLP_HTTP_JSON_METRIC_EXPORTER:
                LegacyExporterMetrics khex = new LegacyExporterMetrics(p2, e);
                result = khex;
                break;
            default:
                break;
                }
            target = result;
            break;
        case LATEST:
            if (signal != Signal.PROFILE) {
                AttributeSet r;
                try {

                    // The host becomes the address attribute when present. If the URI has no port,
                    // https records 443 and http records 80, and any other scheme records no port.
                    // A null p4 throws NullPointerException from new URI and is not caught.
                    URI uri = new URI(p4);
                    AttributeSetBuilder rb = new AttributeSetBuilder(0);
                    String host = uri.getHost();
                    if (host != null) {
                        rb.put(ServerAttributes.ADDRESS, host);
                    }
                    int port2 = uri.getPort();
                    if (port2 == -1) {
                        String scheme = uri.getScheme();
                        if ("https".equals(scheme)) {
                            port2 = 443;
                        } else if ("http".equals(scheme)) {
                            port2 = 80;
                        }
                    }
                    if (port2 != -1) {
                        rb.put(ServerAttributes.PORT, (long) port2);
                    }
                    r = rb.build();
                } catch (URISyntaxException ex) {
                    // A malformed endpoint string gives empty attributes instead of failing
                    // construction.
                    r = AttributeSet.EMPTY;
                }
                result = new ExporterMetrics(p2, signal, p3, r);
            }
            target = result;
            break;
        default:
            Checks.unhandledCase(p1, "Unhandled case: ");
            throw null;
        }
    }

    public TaggedDelegate2(EditText editText) {
        this.kind = 6;
        target = new Listener(editText);

    }

    public TaggedDelegate2(TextView searchText) {
        this.kind = 7;
        target = new TextViewHelper(searchText);

    }

    /**
     * On API 25 and newer the target is a PlatformContentInfo; older devices get a MediaStore
     * built from the same three values.
     */
    public TaggedDelegate2(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 27;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new PlatformContentInfo(uri, clipDescription, uri2);
        } else {
            target = new MediaStore(uri, clipDescription, uri2, 15);
        }

    }

    public TaggedDelegate2(Context context) {
        this.kind = 29;
        NetworkLoaderFactory oh = new NetworkLoaderFactory(context, 5);
        target = oh;

    }

    /**
     * Kind 28 is the role that cleanup and rewind use; both act on the object created here.
     */
    public TaggedDelegate2(InputStream inputStream, BytePool pool) {
        this.kind = 28;
        com.bumptech.glide.load.resource.bitmap.a aVar = new com.bumptech.glide.load.resource.bitmap.a(inputStream, pool);
        target = aVar;
        // The mark is set before any read, and rewind's reset relies on it.
        aVar.mark(5242880);

    }

}
