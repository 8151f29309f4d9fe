/*
 * Bundles seven roles in one class; the constructor used picks the role and records it in type:
 * request tracking (6), connectivity monitoring (0), an ImageReader wrapper (1), camera-list
 * validation (2), dynamic range resolution (3), a quirk-aware executor holder (4) and a registry
 * supplier (5). The shared fields source, lock and paused mean something different in each role.
 * Most instance methods cast them to what their own role stored, so calling them on another role
 * can fail with ClassCastException. The static helpers match, filter and constrain
 * DynamicRangeSpec sets for resolveDynamicRanges, which resolves use cases in priority order while
 * narrowing one shared baseline set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraValidator$CameraIdListIncorrectException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class CameraSupportManager implements ImageReaderHandle, ValueSupplier {
    /**
     * Lazily created singleton published by getInstance; being volatile, a thread that reads it as
     * non-null also sees the fully constructed connectivity instance.
     */
    public static volatile CameraSupportManager instance;

    /**
     * Role tag set once by each constructor, 0 to 6; only toString reads it, to print request
     * details for role 6.
     */
    public final int type;
    /**
     * Role payload: a weak request set (6), a CacheEditor (0), the ImageReader (1), a Context (2),
     * the executor, possibly wrapped (4), the camera metadata (3) or the registry owner (5).
     */
    public final Object source;
    /**
     * Second role slot: a strongly held request set (6), the HashSet whose emptiness gates network
     * registration (0), the monitor guarding every reader call (1), lens support flags (2), the
     * quirk set (4), the dynamic range constraints (3) or the converter list (5).
     */
    public final Object lock;
    /**
     * Role flag, false unless a constructor sets it: the isPaused value printed by toString (6),
     * callback registered (0), no listener attached (1), virtual device (2), incorrect JPEG
     * metadata quirk present (4), ten-bit capability present (3) or registry initialization in
     * progress (5).
     */
    public boolean paused;

    /**
     * Request-tracking role: the weak-keyed set lets a request drop out once nothing else
     * references it, while the HashSet in lock keeps strong references.
     */
    public CameraSupportManager() {
        this.type = 6;
        this.source = Collections.newSetFromMap(new WeakHashMap<>());
        this.lock = new HashSet<>();
    }

    @NonNull
    public static CameraSupportManager getInstance(
            @NonNull Context context) {
        // Double-checked locking: the unsynchronized read serves the common case, and the second
        // read under the class lock stops two racing first callers from both constructing an
        // instance.
        CameraSupportManager result = instance;
        if (result == null) {
            synchronized (CameraSupportManager.class) {
                result = instance;
                if (result == null) {
                    // The application context is passed on, so the singleton keeps that context
                    // and not the one the caller supplied.
                    result = instance = new CameraSupportManager(context.getApplicationContext());
                }
            }
        }
        return result;
    }

    /**
     * Checks encoding first and then bit depth; a 0 on the target side acts as a wildcard.
     * Example: target (2,10) against candidate (3,10) passes both encoding checks and has equal
     * depths, so it returns true; target (4,0) against (3,10) fails on encoding.
     */
    public static boolean isDynamicRangeMatch(@NonNull DynamicRangeSpec toResolve,
                                              @NonNull DynamicRangeSpec candidate) {
        // The candidate must be fully specified; otherwise an illegal-state error is reported
        // through ErrorHelper, and false is returned if control comes back.
        if (!candidate.isFullySpecified()) {
            ErrorHelper.throwIllegalState(candidate, " not actually fully specified.", "Fully specified range ");
            return false;
        }
        int toResolveFormat = toResolve.encoding;
        int candidateFormat = candidate.encoding;
        int toResolveBitDepth = toResolve.bitDepth;
        int candidateBitDepth = candidate.bitDepth;

        if (toResolveFormat == 2 && candidateFormat == 1) {
            // Encoding 2 is never satisfied by an encoding 1 candidate.
            return false;
        }
        if (toResolveFormat != 2 && toResolveFormat != 0 && toResolveFormat != candidateFormat) {
            // Any other set encoding must match exactly.
            return false;
        }
        // Example: target (0,0) against (1,8) skips both encoding checks and accepts any depth, so
        // it returns true.
        return toResolveBitDepth == 0 || toResolveBitDepth == candidateBitDepth;
    }

    /**
     * Membership in available is checked before the encoding and bit depth rules, so a range that
     * matches but lies outside the constrained set is rejected and logged at debug level under the
     * CXCP tag.
     */
    public static boolean isCandidateValid(
            @NonNull DynamicRangeSpec dynamicRangeToResolve,
            @NonNull DynamicRangeSpec candidateDynamicRange,
            @NonNull Set<DynamicRangeSpec> available) {

        if (!available.contains(candidateDynamicRange)) {
            if (CameraLog.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "DynamicRangeResolver: Candidate" + " Dynamic range is" + " not within constraints.\nDynamic range to resolve:\n  " + dynamicRangeToResolve + "\nCandidate dynamic range:\n  " + candidateDynamicRange);
            }
            return false;
        }

        return isDynamicRangeMatch(dynamicRangeToResolve, candidateDynamicRange);
    }

    /**
     * Returns the first candidate, in the set's insertion order, that does not have encoding 1,
     * lies in available and matches the target. A target with encoding 1 always gets null, and so
     * does an empty set.
     */
    @Nullable
    public static DynamicRangeSpec resolveFromSet(
            @NonNull DynamicRangeSpec dynamicRangeToResolve,
            @NonNull LinkedHashSet<DynamicRangeSpec> set,
            @NonNull Set<DynamicRangeSpec> available) {

        if (dynamicRangeToResolve.encoding != 1) {
            for (DynamicRangeSpec candidateDynamicRange : set) {
                int candidateFormat = candidateDynamicRange.encoding;

                // Every candidate must be fully specified; a partial one is reported as an illegal
                // state, and the search ends with null if control returns.
                if (!candidateDynamicRange.isFullySpecified()) {
                    GenericHelper.throwIllegalStateMessage("Fully " + "specified DynamicRange must have fully " + "defined encoding.");
                    return null;
                }

                // Candidates with encoding 1 are skipped.
                if (candidateFormat == 1) {
                    continue;
                }

                if (isCandidateValid(dynamicRangeToResolve, candidateDynamicRange, available)) {
                    return candidateDynamicRange;
                }
            }
        }

        return null;
    }

    /**
     * The selector runs on a new LinkedHashSet, so it cannot change the caller's set. Only
     * IllegalArgumentException counts as unsupported; any other exception propagates.
     */
    public static boolean isSupported(@NonNull Set resolved,
                                      @NonNull Clock2 selector) {
        try {
            selector.select(new LinkedHashSet<>(resolved));
            return true;
        } catch (IllegalArgumentException exception) {
            return false;
        }
    }

    /**
     * Narrows resolved in place to the ranges that may coexist with newRange; an empty constraint
     * collection leaves it unchanged. Example: resolved {A,B,C} with constraints {B,D} becomes
     * {B}; with constraints {D} it becomes empty, and an illegal-argument error is reported that
     * names newRange, the constraints and the set as it was before narrowing.
     */
    public static void applyConstraints(@NonNull Set<DynamicRangeSpec> resolved,
                                        @NonNull DynamicRangeSpec newRange, @NonNull TaggedDelegate2 constraints) {

        // Fails if the resolved set is already empty.
        Errors.checkState(!resolved.isEmpty(), "Cannot update already-empty constraints.");

        Collection mutuallyExclusiveDynamicRanges = ((DynamicRangeProfilesSource) constraints.target).constraintsFor(newRange);
        if (!mutuallyExclusiveDynamicRanges.isEmpty()) {

            // Taken before retainAll so the error message can show the set as it was before
            // narrowing.
            Set<DynamicRangeSpec> resolvedCopy = CollectionsExt.toSet(resolved);
            // Keep only the ranges allowed together with the new one.
            resolved.retainAll(mutuallyExclusiveDynamicRanges);
            if (resolved.isEmpty()) {
                GenericHelper.throwIllegalArgumentFields("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ", newRange, "\nConstraints:\n  ", mutuallyExclusiveDynamicRanges, "\nExisting constraints:\n  ", resolvedCopy);
            }
        }
    }

    /**
     * Connectivity role: registerNetworkCallback later asks the supplier held in the CacheEditor
     * for the ConnectivityManager, and the listener built from this instance is stored in the same
     * CacheEditor.
     */
    public CameraSupportManager(@NonNull Context context) {
        this.type = 0;
        this.lock = new HashSet();
        NetworkLoaderFactory aj = new NetworkLoaderFactory(context, 12);
        MemoizingSupplier supplier = new MemoizingSupplier(aj);
        ConnectivityChangeListener listener = new ConnectivityChangeListener(this);
        this.source = new CacheEditor(supplier, listener);
    }

    /**
     * ImageReader role: paused starts true because no availability listener is attached yet, and
     * lock is a private monitor that every reader call synchronizes on.
     */
    public CameraSupportManager(@NonNull ImageReader imageReader) {
        this.type = 1;
        this.lock = new Object();
        this.paused = true;
        this.source = imageReader;
    }

    /**
     * Camera validation role: records which of the back and front cameras the device declares
     * through package features, filtered by an optional lens facing.
     */
    public CameraSupportManager(@NonNull Context context,
                                @Nullable Clock2 lensFacing) {
        this.type = 2;
        this.source = context;
        // On API 34 and later, a device id other than the default 0 marks a virtual device
        // context; on earlier releases the flag is always false.
        this.paused = Build.VERSION.SDK_INT >= 34 && context.getDeviceId() != 0;
        PackageManager pm = context.getPackageManager();
        Integer n;
        if (lensFacing != null) {
            // Values follow CameraCharacteristics lens facing, with 1 for back and 0 for front.
            // For example, 0 can leave only the front flag true, while null leaves both flags to
            // the feature checks alone.
            n = lensFacing.lensFacing();
        } else {
            n = null;
        }
        boolean hasSystemFeatureBack = pm.hasSystemFeature("android.hardware.camera");
        boolean hasSystemFeatureFront = pm.hasSystemFeature("android.hardware.camera.front");
        // A camera counts only if the device has it and it matches the requested lens facing, if any.
        boolean isBackAvailable = hasSystemFeatureBack && (n == null || n == 1);
        boolean isFrontAvailable = hasSystemFeatureFront && (n == null || n == 0);
        // If the flag is not set, it means that the back/front camera is not available.
        this.lock = new CameraLensSupport(isBackAvailable, isFrontAvailable);
    }

    /**
     * Executor role: when the device quirks include LowMemoryQuirk, the executor is wrapped in
     * androidx.camera.core.impl.utils.executor.b; otherwise it is stored as given. paused records
     * whether IncorrectJpegMetadataQuirk is present.
     */
    public CameraSupportManager(@NonNull Executor executor,
                                @NonNull CameraCharacteristics characteristics) {
        this.type = 4;
        this.source = (QuirkRegistry.DEVICE_QUIRKS.get(LowMemoryQuirk.class) != null)
                ? new androidx.camera.core.impl.utils.executor.b(executor) : executor;
        this.lock = QuirkRegistry.DEVICE_QUIRKS;
        this.paused = ((QuirkSet) lock).contains(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Dynamic range role: paused is true only when the capability array exists and contains the
     * ten-bit dynamic range capability. lock holds the constraints that resolveDynamicRanges reads
     * as a TaggedDelegate2.
     */
    public CameraSupportManager(@NonNull CameraMetadataHolder cameraInfo) {
        this.type = 3;
        Objects.requireNonNull(cameraInfo);
        this.source = cameraInfo;

        CameraCharacteristics.Key availableCapabilitiesKey = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
        Objects.requireNonNull(availableCapabilitiesKey);
        int[] audioSources = (int[]) ((CameraMetadataReader) cameraInfo).get(availableCapabilitiesKey);
        boolean hasCapability = (audioSources != null);
        paused = hasCapability && Api33Impl.contains(audioSources,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT);

        this.lock = AdUtils.dynamicRangeConstraints(cameraInfo);
    }

    /**
     * Registry role: get() builds from source and lock, and paused stays false until a get() call
     * is running.
     */
    public CameraSupportManager(@NonNull com.bumptech.glide.a glide,
                                @NonNull ArrayList dynamicRangeConverters,
                                @NonNull Executors2 dynamicRangeDisambiguationEnabledFlagStateSupplier) {
        this.type = 5;
        this.source = glide;
        this.lock = dynamicRangeConverters;
    }

    /**
     * Holds the monitor for the whole call, so it cannot interleave with close or listener
     * changes. A non-null image is wrapped in WrappedCameraImage, and a RuntimeException with any
     * other message propagates.
     */
    @Override
    public @Nullable CameraImage acquireLatestImage() {
        synchronized (lock) {
            Image image;
            try {
                image = ((ImageReader) source).acquireLatestImage();
            } catch (RuntimeException e) {
                // An uninitialized reader is treated as having no image.
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image != null) {
                return new WrappedCameraImage(image);
            } else {
                return null;
            }
        }
    }

    @Override
    public int getImageFormat() {
        synchronized (lock) {
            return ((ImageReader) source).getImageFormat();
        }
    }

    /**
     * paused marks that no listener is attached; setOnImageAvailableListener clears it again.
     */
    @Override
    public void clearOnImageAvailableListener() {
        synchronized (lock) {
            paused = true;
            ((ImageReader) source).setOnImageAvailableListener(null, null);
        }
    }

    /**
     * Closes under the same monitor as the acquire calls, so no acquire on this wrapper can run at
     * the same time.
     */
    @Override
    public void close() {
        synchronized (lock) {
            ((ImageReader) source).close();
        }
    }

    @Override
    public int getMaxImages() {
        synchronized (lock) {
            return ((ImageReader) source).getMaxImages();
        }
    }

    /**
     * A null target counts as removed. Both removals run before their results are combined, so a
     * request held in both sets leaves both. clear() runs only if the request was found in at
     * least one set, and the return value reports that.
     */
    public boolean removeTarget(@Nullable Request target) {
        if (target == null) {
            return true;
        }
        boolean isOwnedByThis = ((Set) source).remove(target);
        boolean isTracked = ((HashSet) lock).remove(target);
        boolean result = isOwnedByThis || isTracked;
        if (result) {
            target.clear();
        }
        return result;
    }

    /**
     * Reentrancy guard: paused is true only while initialization runs, so a nested get() during
     * CollectionUtils.initializeRegistry takes the recursive-initialization error path. The
     * finally resets the flag and ends the trace section even when initialization throws, so later
     * calls can try again.
     */
    @Override
    public Object get() {
        if (paused) {
            GenericHelper.throwIllegalStateMessage("Recursive " + "Registry initialization!" + " In your AppGlideModule and" + " LibraryGlideModules," + " Make sure you're using the" + " provided Registry rather" + " calling glide.getRegistry()!");
            return null;
        }

        Trace.beginSection(AdUtils.traceSectionName("Glide registry"));
        paused = true;
        try {
            return CollectionUtils.initializeRegistry(
                    (com.bumptech.glide.a) source,
                    (ArrayList) lock);
        } finally {
            paused = false;
            Trace.endSection();
        }
    }

    @Override
    public int getHeight() {
        synchronized (lock) {
            return ((ImageReader) source).getHeight();
        }
    }

    @Override
    @NonNull
    public Surface getSurface() {
        synchronized (lock) {
            return ((ImageReader) source).getSurface();
        }
    }

    @Override
    public int getWidth() {
        synchronized (lock) {
            return ((ImageReader) source).getWidth();
        }
    }

    /**
     * Marks a listener as attached, then registers a relay built from this wrapper, the executor
     * and the listener; the reader calls the relay on a shared handler bound to the main looper.
     */
    @Override
    public void setOnImageAvailableListener(@NonNull ImageAvailableListener listener,
                                            @NonNull Executor executor) {
        synchronized (lock) {
            this.paused = false;
            ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageAvailableRelay(this, executor, listener);
            ImageReader imageReader = (ImageReader) this.source;
            Handler handler;
            // The fast path reads the shared handler without locking; the second null check under
            // the class lock keeps concurrent first callers from each creating one.
            if (CollectionUtils.mainHandler != null) {
                handler = CollectionUtils.mainHandler;
            } else {
                // The main-thread handler is created once, on first use.
                synchronized (CollectionUtils.class) {
                    if (CollectionUtils.mainHandler == null) {
                        CollectionUtils.mainHandler = CompassMathUtils.createAsyncHandler(Looper.getMainLooper());
                    }
                }
                handler = CollectionUtils.mainHandler;
            }
            imageReader.setOnImageAvailableListener(onImageAvailableListener, handler);
        }
    }

    /**
     * Works like acquireLatestImage but takes the next queued image instead of the newest one.
     */
    @Override
    public @Nullable CameraImage acquireNextImage() {
        synchronized (lock) {
            Image image;
            try {
                image = ((ImageReader) source).acquireNextImage();
            } catch (RuntimeException e) {
                // An uninitialized reader is treated as having no image.
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image != null) {
                return new WrappedCameraImage(image);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns {@code true} when a back or front camera can be selected from the given cameras,
     * but no longer once the cameras listed in {@code excludedCameras} are left out.
     */
    public boolean shouldRequestHdr(LinkedHashSet<CameraHandle> attachedSurfaces,
                                    Set<CameraPresenceItem> excludedCameras) {
        // lock holds lens support flags only in the camera validation role, where paused means a
        // virtual device.
        CameraLensSupport deviceSupport = (CameraLensSupport) lock;

        if (paused || !deviceSupport.hasBack && !deviceSupport.hasFront) {
            // Device does not support front or back facing cameras.
            return false;
        }

        boolean supportsBackHdr = isSupported(attachedSurfaces, Clock2.BACK);
        boolean supportsFrontHdr = isSupported(attachedSurfaces, Clock2.FRONT);

        // Collect the ids of the excluded cameras.
        ArrayList excludedIds = new ArrayList<>(IterablesExt.sizeOrDefault(excludedCameras, 10));
        for (CameraPresenceItem excludedCamera : excludedCameras) {
            excludedIds.add(excludedCamera.cameraId());
        }
        // Holds the excluded ids as a set for the membership test below.
        Set availableCameras = CollectionsExt.toSet(excludedIds);
        ArrayList surfacesWithoutAvailableExcludedCameras = new ArrayList<>();
        for (CameraHandle surfaceConfig : attachedSurfaces) {
            if (!availableCameras.contains(surfaceConfig.cameraInfo().cameraId())) {
                // Camera is not among the excluded ones.
                surfacesWithoutAvailableExcludedCameras.add(surfaceConfig);
            }
        }
        Set remainingSurfaces = CollectionsExt.toSet(surfacesWithoutAvailableExcludedCameras);

        boolean supportsBackHdrWithoutExcluded = isSupported(
                remainingSurfaces, Clock2.BACK);
        boolean supportsFrontHdrWithoutExcluded = isSupported(
                remainingSurfaces, Clock2.FRONT);

        // The back camera was selectable before the exclusion but not after.
        boolean canRequestBack = deviceSupport.hasBack && supportsBackHdr
                && !supportsBackHdrWithoutExcluded;
        // The front camera was selectable before the exclusion but not after.
        boolean canRequestFront = deviceSupport.hasFront && supportsFrontHdr
                && !supportsFrontHdrWithoutExcluded;

        // Example: the device declares a back camera, and BACK selection succeeds on all cameras
        // but fails once the only back camera's id is excluded, so canRequestBack and the result
        // are true; if another back camera remained, the result would be false.
        return canRequestBack || canRequestFront;
    }

    /**
     * Registers the default network callback once there are listeners, recording whether
     * registration succeeded.
     */
    public void registerNetworkCallback() {
        // Does nothing when a callback is already registered or the set in lock is empty.
        if (paused || ((HashSet) lock).isEmpty()) {
            return;
        }
        CacheEditor cacheEditor = (CacheEditor) source;
        MemoizingSupplier supplier = (MemoizingSupplier) cacheEditor.writtenFlags;
        Network activeNetwork = ((ConnectivityManager) supplier.get()).getActiveNetwork();
        boolean isConnected = activeNetwork != null;
        // Seeds the connected state from the current active network before any callback arrives.
        cacheEditor.committed = isConnected;
        boolean success = false;
        try {
            ((ConnectivityManager) supplier.get()).registerDefaultNetworkCallback((NetworkCallback) cacheEditor.cache);
            success = true;
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
        }
        // paused records the outcome, so a failed registration is tried again on the next call
        // while a successful one is not repeated.
        paused = success;
    }

    /**
     * Resolves one DynamicRangeSpec for each use case picked by newUseCaseIndexes, in three
     * priority groups. Each result is chosen from the baseline, which is the supported ranges
     * narrowed by the attached surfaces, and then narrows that baseline in turn, so earlier use
     * cases constrain later ones. A use case with no acceptable range raises
     * IllegalArgumentException, and conflicting attached ranges already fail in applyConstraints.
     */
    public @NonNull LinkedHashMap<OptionReader, DynamicRangeSpec> resolveDynamicRanges(
            @NonNull ArrayList<AttachedSurface> attachedSurfaces,
            @NonNull List<UseCaseSettings> newUseCases,
            @NonNull List<Integer> newUseCaseIndexes) {
        TaggedDelegate2 constraints = (TaggedDelegate2) lock;
        // Insertion order is kept and duplicates collapse, so resolveFromSet prefers ranges from
        // earlier attached surfaces; a surface with a null range throws NullPointerException.
        LinkedHashSet<DynamicRangeSpec> attachedDynamicRanges = new LinkedHashSet<>();
        for (AttachedSurface surfaceConfig : attachedSurfaces) {
            DynamicRangeSpec dynamicRange = surfaceConfig.dynamicRange;
            Objects.requireNonNull(dynamicRange);
            attachedDynamicRanges.add(dynamicRange);
        }

        // Apply the constraints of the attached ranges to the supported set as baseline
        Set<DynamicRangeSpec> allSupportedDynamicRanges = ((DynamicRangeProfilesSource) constraints.target).supportedRanges();
        Set<DynamicRangeSpec> baseline = CollectionsExt.toMutableSet(allSupportedDynamicRanges);
        // baseline is narrowed in place here by each attached range, and later by every resolved
        // range.
        for (DynamicRangeSpec attachedDynamicRange : attachedDynamicRanges) {
            applyConstraints(baseline, attachedDynamicRange, constraints);
        }

        // Group new use cases by group priority
        ArrayList<OptionReader> defaultRangeUseCases = new ArrayList<>();
        ArrayList<OptionReader> hdrUseCases = new ArrayList<>();
        ArrayList<OptionReader> unresolvedUseCases = new ArrayList<>();
        // Only the listed indexes are processed. An index outside newUseCases throws
        // IndexOutOfBoundsException, and an index listed twice is processed twice, with the later
        // result replacing the earlier one.
        for (int index : newUseCaseIndexes) {
            OptionReader useCase = newUseCases.get(index);
            DynamicRangeSpec dynamicRange = (DynamicRangeSpec) useCase.retrieveOption(ImageInputOptions.DYNAMIC_RANGE,
                    DynamicRangeSpec.UNSPECIFIED);
            Objects.requireNonNull(dynamicRange);
            // Examples: an unspecified range goes last; (2,10), (3,0) and (0,8) go to the middle
            // group; (1,8) goes first.
            if (dynamicRange.equals(DynamicRangeSpec.UNSPECIFIED)) {
                // If the target dynamic range is unspecified, lowest priority.
                unresolvedUseCases.add(useCase);
            } else if (dynamicRange.encoding == 2
                    || dynamicRange.encoding != 0 && dynamicRange.bitDepth == 0
                    || dynamicRange.encoding == 0 && dynamicRange.bitDepth != 0) {
                // Partially specified targets come second.
                hdrUseCases.add(useCase);
            } else {
                // Fully specified targets come first.
                defaultRangeUseCases.add(useCase);
            }
        }

        // Process target dynamic ranges by group priority from highest to lowest
        LinkedHashMap<OptionReader, DynamicRangeSpec> results = new LinkedHashMap<>();
        LinkedHashSet<DynamicRangeSpec> resolvedDynamicRanges = new LinkedHashSet<>();
        // Concatenating the groups fixes the processing order, and the LinkedHashMap keeps it, so
        // results follow group order, not index order.
        ArrayList<OptionReader> useCasesForGroup = new ArrayList<>();
        useCasesForGroup.addAll(defaultRangeUseCases);
        useCasesForGroup.addAll(hdrUseCases);
        useCasesForGroup.addAll(unresolvedUseCases);
        for (OptionReader useCase : useCasesForGroup) {
            DynamicRangeSpec targetDynamicRange = (DynamicRangeSpec) useCase.retrieveOption(
                    ImageInputOptions.DYNAMIC_RANGE, DynamicRangeSpec.UNSPECIFIED);
            Objects.requireNonNull(targetDynamicRange);
            // The name is used only in log and error messages.
            String useCaseName = (String) useCase.requireOption(TargetOptions.TARGET_NAME);
            Objects.requireNonNull(useCaseName);
            // Stays null until a step below accepts a range. For a partially specified target the
            // order of tries is: attached surface ranges, ranges resolved for earlier use cases,
            // SDR, then (for encoding 2 with bit depth 10 or 0) the recommended and default
            // ten-bit ranges, and finally the first matching non-SDR baseline member.
            DynamicRangeSpec resolvedDynamicRange = null;

            // Fully specified
            if (targetDynamicRange.isFullySpecified()) {
                if (baseline.contains(targetDynamicRange)) {
                    // If the constraints baseline already contains the exact dynamic range,
                    //  we can use it directly.
                    resolvedDynamicRange = targetDynamicRange;
                }
            } else if (targetDynamicRange.encoding == 1
                    && targetDynamicRange.bitDepth == 0) {
                // Encoding 1 without a bit depth resolves to SDR.
                DynamicRangeSpec sdr8 = DynamicRangeSpec.SDR;
                if (baseline.contains(sdr8)) {
                    resolvedDynamicRange = sdr8;
                }
            } else {
                // Find the first resolved dynamic range that satisfies the target dynamic range
                // requirement
                resolvedDynamicRange = resolveFromSet(
                        targetDynamicRange, attachedDynamicRanges, baseline);
                if (resolvedDynamicRange != null) {
                    if (CameraLog.isDebugEnabled("CXCP")) {
                        Log.d("CXCP",
                                "DynamicRangeResolver: " + "Resolved dynamic range for use case " + useCaseName + " from " + "existing attached surface.\n" + targetDynamicRange + "\n->\n" + resolvedDynamicRange);
                    }
                } else {
                    // Find first resolved dynamic range from the set of dynamic ranges resolved from
                    // concurrent use cases
                    resolvedDynamicRange = resolveFromSet(
                            targetDynamicRange, resolvedDynamicRanges, baseline);
                    if (resolvedDynamicRange != null) {
                        if (CameraLog.isDebugEnabled("CXCP")) {
                            Log.d("CXCP",
                                    "DynamicRangeResolver: " + "Resolved dynamic range for use case " + useCaseName + " from " + "concurrently bound use case.\n" + targetDynamicRange + "\n->\n" + resolvedDynamicRange);
                        }
                    } else {
                        // Fall back to SDR when it satisfies the target.
                        DynamicRangeSpec sdr8 = DynamicRangeSpec.SDR;
                        // SDR must lie in the baseline and also pass isDynamicRangeMatch, so a
                        // target with a specific non-zero bit depth rejects SDR unless the depths
                        // are equal.
                        if (isCandidateValid(targetDynamicRange, sdr8, baseline)) {
                            if (CameraLog.isDebugEnabled("CXCP")) {
                                Log.d("CXCP",
                                        "DynamicRangeResolver: " + "Resolved dynamic range for use case " + useCaseName + " to no compatible HDR dynamic ranges.\n" + targetDynamicRange + "\n->\n" + sdr8);
                            }
                            resolvedDynamicRange = sdr8;
                        } else {
                            if (targetDynamicRange.encoding == 2
                                    && (targetDynamicRange.bitDepth == 10
                                    || targetDynamicRange.bitDepth == 0)) {
                                // For an unspecified 10-bit hdr target, try the range the device
                                // recommends, then the default 10-bit range.
                                LinkedHashSet<DynamicRangeSpec> extra10BitCandidates = new LinkedHashSet<>();

                                // The recommended range is only read on API 33 and later.
                                DynamicRangeSpec recommendedFallback = null;
                                if (Build.VERSION.SDK_INT >= 33) {
                                    recommendedFallback = DynamicRangeApi33.recommendedTenBitRange(
                                            (CameraMetadataHolder) this.source);
                                    if (recommendedFallback != null) {
                                        extra10BitCandidates.add(recommendedFallback);
                                    }
                                }
                                // Added after the recommended range, so the recommended one wins
                                // when both pass; resolveFromSet still skips either one if its
                                // encoding is 1 or it is outside the baseline.
                                extra10BitCandidates.add(DynamicRangeSpec.HDR_TEN_BIT);
                                resolvedDynamicRange = resolveFromSet(
                                        targetDynamicRange, extra10BitCandidates, baseline);
                                if (resolvedDynamicRange != null) {
                                    if (CameraLog.isDebugEnabled("CXCP")) {
                                        Log.d("CXCP",
                                                "DynamicRangeResolver: Resolved dynamic range for use case " + useCaseName + "from " + (resolvedDynamicRange.equals(recommendedFallback)
                                                        ? "recommended" : "required") + " 10-bit supported dynamic range.\n" + targetDynamicRange + "\n->\n" + resolvedDynamicRange);
                                    }
                                }
                            }

                            // Otherwise take the first matching range from the current baseline.
                            if (resolvedDynamicRange == null) {
                                // Walks the baseline in its iteration order, so the first matching
                                // non-SDR member wins.
                                for (DynamicRangeSpec candidateDynamicRange : baseline) {
                                    if (!candidateDynamicRange.isFullySpecified()) {
                                        GenericHelper.throwIllegalStateMessage("Candidate dynamic range must be fully specified.");
                                        return null;
                                    }

                                    // SDR is skipped here.
                                    if (candidateDynamicRange.equals(sdr8)) {
                                        continue;
                                    }

                                    // Filter out constraints that do not satisfy the target dynamic
                                    // range.
                                    if (!isDynamicRangeMatch(
                                            targetDynamicRange, candidateDynamicRange)) {
                                        continue;
                                    }

                                    resolvedDynamicRange = candidateDynamicRange;
                                    if (CameraLog.isDebugEnabled("CXCP")) {
                                        Log.d("CXCP",
                                                "DynamicRangeResolver: Resolved dynamic range for use case " + useCaseName + " from " + "validated dynamic range constraints or supported " + "HDR dynamic ranges.\n" + targetDynamicRange + "\n->\n" + resolvedDynamicRange);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Reached when every step failed, or when a fully specified target was not in the
            // baseline.
            if (resolvedDynamicRange == null) {
                throw new IllegalArgumentException("Unable to " + "resolve supported dynamic range. The dynamic " + "range may not be supported on the device or may" + " not be allowed concurrently with other attached" + " use cases.\n" + "Use case:\n" + "  " + ((String) useCase.requireOption(TargetOptions.TARGET_NAME)) + "\n" + "Requested dynamic range:\n  " + targetDynamicRange + "\n" + "Supported dynamic ranges:\n  " + allSupportedDynamicRanges + "\n" + "Constrained set of concurrent dynamic ranges:" + "\n  " + baseline);
            }
            // Narrowing after each use case is what lets earlier groups restrict later ones; every
            // path above only accepts a range that is in the baseline.
            applyConstraints(baseline, resolvedDynamicRange, constraints);
            results.put(useCase, resolvedDynamicRange);

            // Ranges of attached surfaces are not added again.
            if (!attachedDynamicRanges.contains(resolvedDynamicRange)) {
                // Attached ranges are already searched first, so only new ones are kept for later
                // use cases.
                resolvedDynamicRanges.add(resolvedDynamicRange);
            }
        }
        return results;
    }

    // Checks that the advertised back and front cameras can be selected from the camera list.
    public void validateCameras(CameraIdSource availableCameraIds)
            throws CameraValidator$CameraIdListIncorrectException {
        // lock holds lens flags only in the camera validation role.
        CameraLensSupport cameraAvailability = (CameraLensSupport) this.lock;

        Objects.requireNonNull(availableCameraIds);

        if (paused) {
            // Virtual devices skip validation.
            CameraLog.debug("CameraValidator",
                    "Virtual device with " + availableCameraIds.cameras().size() + " cameras. " +
                            "Skipping validation.");
            return;
        }

        CameraLog.debug("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE);

        // Keeps the first failure: the back one if it failed, otherwise the front one. Example:
        // back passes and front throws, so the front exception is wrapped.
        RuntimeException runtimeException = null;

        // Each facing is checked only if the device declares it, and the front check runs even
        // when the back one failed, so every failure is logged.
        if (cameraAvailability.hasBack) {
            try {
                Clock2 back = Clock2.BACK;
                back.select(availableCameraIds.cameras());
            } catch (RuntimeException e) {
                CameraLog.warn("CameraValidator",
                        "Camera LENS_FACING_BACK verification " + "failed", e);
                runtimeException = e;
            }
        }
        if (cameraAvailability.hasFront) {
            try {
                Clock2 front = Clock2.FRONT;
                front.select(availableCameraIds.cameras());
            } catch (RuntimeException e) {
                CameraLog.warn("CameraValidator",
                        "Camera LENS_FACING_FRONT verification failed", e);
                if (runtimeException == null) {
                    runtimeException = e;
                }
            }
        }

        // The wrapped exception also carries the number of cameras that were checked.
        if (runtimeException != null) {
            // If either back or front camera (or both) fails, the camera id list needs to be corrected.
            throw new CameraValidator$CameraIdListIncorrectException(runtimeException,
                    availableCameraIds.cameras().size());
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Only the request-tracking role (type 6) adds the weak set's size and the paused flag to
        // the default string.
        switch (type) {
            case 6 -> {
                return super.toString()
                        + "{"
                        + "numRequests="
                        + ((Set) source).size()
                        + ", "
                        + "isPaused="
                        + paused
                        + "}";
            }
            default -> {
                return super.toString();
            }
        }
    }
}
