/*
 * Collects static helpers that always throw, each building its message by appending the arguments
 * straight after a prefix. It also implements several single-method callbacks: surface setup,
 * image discarding, report transformation, collection creation, activity results, task failures
 * and registrar processing. Only createCollection reads the type field; every other callback
 * behaves the same whatever type was given. sneakyThrow lets checked exceptions such as
 * EOFException leave methods that do not declare them.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.activity.result.ActivityResult;

import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.internal.LinkedTreeMap;

import java.io.EOFException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.RejectedExecutionException;

import kotlin.NoWhenBranchMatchedException;

public final class GenericHelper implements SurfaceConfigurer, ImageAvailableListener, ComponentRegistrarProcessor,
        InstanceFactory, Transformer, ResultCallback, OnFailureListener {
    public final int type;

    public GenericHelper(Object obj, int type) {
        this.type = type;
    }

    public GenericHelper(int type) {
        this.type = type;
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    /**
     * These helpers are declared void but never return normally. The arguments follow str with no
     * separator, so throwIllegalArgumentWithPair(1, 2, "bad: ") gives the message "bad: 12".
     */
    public static void throwIllegalArgumentWithPair(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentWith(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalArgumentWithFour(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwIllegalArgumentWithFive(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString());
    }

    public static void throwIllegalStateFromBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The message has the form "…limit=" + j + " content=" + obj + "…". The outer throw is never
     * reached, because sneakyThrow throws first; it only satisfies the compiler.
     */
    public static void throwNewlineNotFound(long j, Object obj) {
        throw sneakyThrow(new EOFException(new StringBuilder("\\n not found: limit=").append(j).append(" content=").append(obj).append("…").toString()));
    }

    public static void throwEndOfFile() {
        throw sneakyThrow(new EOFException());
    }

    /**
     * For example, an obj whose string form is "pool" gives the message "pool is shutting down".
     */
    public static void throwShuttingDown(Object obj) {
        throw new RejectedExecutionException(obj + " is shutting down");
    }

    public static void throwIllegalStateWith(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    @Override
    public final void configureSurface(PendingSurface checkedSurfaceCallback) {
        // The texture is created with name 0 and detached at once, so from here on no GL context
        // holds it. Its buffer size follows the requested resolution, for example 1920 by 1080.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(checkedSurfaceCallback.resolution.getWidth(), checkedSurfaceCallback.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The cleanup consumer is given both the Surface and the SurfaceTexture it wraps, since
        // both are created here.
        SurfaceCleanupConsumer surfaceCleanupConsumer = new SurfaceCleanupConsumer(0, surface, surfaceTexture);
        checkedSurfaceCallback.provideSurface(surface, Executors2.defaultExecutor(), surfaceCleanupConsumer);
    }

    @Override
    public final Object apply(Object obj) {
        // obj must be a CrashlyticsReport, or the cast throws ClassCastException. The conversion
        // itself is done by the sender's static a method.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public final void onImageAvailable(ImageQueue imageQueue) {
        // The inner catch swallows an IllegalStateException from acquiring or closing the image.
        // The outer catch rethrows anything else unchanged, including checked exceptions from
        // AutoCloseable.close, without declaring them.
        try {
            try {
                AutoCloseable image = imageQueue.acquireImage();
                CameraLog.debug("CaptureNode", new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = ").append(image == null).toString());
                // An image acquired here is not kept. After ensureState and a warning, it is
                // closed.
                if (image != null) {
                    CompassDataUtils.ensureState();
                    CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                    image.close();
                }
            } catch (IllegalStateException unused) {
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object createCollection() {
        // For example, type 13 gives a ConcurrentHashMap and type 19 gives a LinkedHashMap. Any
        // value outside 12 to 19, such as 0, falls through to a TreeMap.
        switch (type) {
            case 19:
                return new LinkedHashMap();
            case 18:
                return new LinkedTreeMap(true);
            case 17:
                return new ArrayDeque();
            case 16:
                return new TreeSet();
            case 15:
                return new LinkedHashSet();
            case 14:
                return new ConcurrentSkipListMap();
            case 13:
                return new ConcurrentHashMap();
            case 12:
                return new ArrayList();
            default:
                return new TreeMap();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultValue = EntranceActivity.defaultValue;
        activityResult.getClass();
        // Logs only when field a is anything other than -1. A result with -1 passes silently.
        if (activityResult.a != -1) {
            Log.d("GeneralTag", "registerResultLauncher: updated");
        }
    }

    @Override
    public void onFailure(Exception exc) {
        int defaultValue = EntranceActivity.defaultValue;
        exc.getClass();
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown is rethrown as its real type. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
