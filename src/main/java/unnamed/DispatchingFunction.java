/*
 * A single ValueTransform whose behaviour is chosen by the kind code fixed at construction. invoke
 * casts the captured target and the argument to the types that kind expects and runs one branch.
 * The branches cover collection rendering, future completion, dependency-injection setup,
 * serialization descriptors, camera event routing, dialog dismissal and splash-screen ad loading
 * after a remote config fetch. Side-effect branches return Unit, and the rest return a computed
 * value. Pairing a kind with a target or argument of the wrong type fails at the casts with
 * ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.datastore.core.CorruptionException;

import com.cydevex.digital.direction.directionfinder.MainApplication;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.ui.dialogues.NoCompassDialogFragment;
import com.cydevex.digital.direction.directionfinder.ui.dialogues.NoInternetDialogFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.permission.SplashPermissionFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.SplashFragment;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionDataSerializer;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.EmptyList;
import kotlin.time.DurationUnit;

import okhttp3.internal.cache.DiskLruCache;

import org.koin.core.definition.Kind;
import org.koin.core.logger.Level;

public final class DispatchingFunction implements ValueTransform {
    /**
     * Selects the switch branch in invoke; any value without its own case falls to the default
     * branch, which treats target as a JobHolder.
     */
    public final int kind;
    public final Object target;

    public DispatchingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always uses kind 12; mutexOwner is not stored.
     */
    public DispatchingFunction(kotlinx.coroutines.sync.a mutex, MutexOwner mutexOwner) {
        this.kind = 12;
        this.target = mutex;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean result = false;
        Unit unit = Unit.INSTANCE;
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                // Prints a placeholder for the owning collection instead of calling its toString,
                // which would recurse without end when a collection contains itself.
                return arg == ((AbstractCollectionBase) owner) ? "(this Collection)" : String.valueOf(arg);
            case 1:
                TaggedWriter writer = (TaggedWriter) owner;
                TaggedValue taggedValue = (TaggedValue) arg;
                taggedValue.getClass();
                // Writes the value under the tag on top of the writer's tag stack, taken as that
                // list's last element.
                writer.writeTagged(taggedValue, (String) CollectionExtensions.lastElement(writer.tagStack));
                return unit;
            case 2:
                // Reference comparison: true only when the holder carries this very config
                // instance, not an equal copy.
                return ((ConfigHolder) arg).config == ((CameraPresenceConfig) owner) ? true : result;
            case 3:
                androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) owner;
                Throwable error = (Throwable) arg;
                // Routes the outcome: a null error goes to b(null), a CancellationException goes
                // to c(), and any other throwable goes to d(error).
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.c();
                    } else {
                        completer.d(error);
                    }
                } else {
                    completer.b(null);
                }
                return unit;
            case 4:
                // Kinds 4 and 5 only forward the target and the argument to the library helper and
                // return its result.
                return DiskLruCache.a((DiskLruCache) owner, (IOException) arg);
            case 5:
                return FirebaseSessionsComponent.MainModule.Companion.d((SessionDataSerializer) owner, (CorruptionException) arg);
            case 6:
                PathForwarder forwarder = (PathForwarder) owner;
                FilePath path = (FilePath) arg;
                path.getClass();
                // The fixed operation name "listRecursively" is passed to onPathResult along with
                // the path.
                return forwarder.onPathResult(path, "listRecursively");
            case 7:
                CallbackOwner callbackOwner = (CallbackOwner) owner;
                CallbackInput input = (CallbackInput) arg;
                input.getClass();
                // Each call builds a new IndexedCallback with index 1, the target and the
                // argument.
                return new IndexedCallback(1, callbackOwner, input);
            case 8:
                Context context = (Context) owner;
                DefinitionList definitionList = (DefinitionList) arg;
                definitionList.getClass();
                // An Application is registered under its own class and also gets Context as a
                // secondary type, plus an extra mapping keyed by the Context class name, "::" and
                // the root qualifier that points at the same declared holder. Any other Context is
                // registered only as Context. Provider index 0 or 1 records which branch built it.
                if (context instanceof Application) {
                    ContextProvider provider = new ContextProvider(context, 0);
                    Qualifier qualifier = RootQualifiers.ROOT;
                    Kind kind = Kind.Singleton;
                    BeanDefinition definition = new BeanDefinition(qualifier, JvmClassMapping.getKClass(Application.class), null, provider, kind);
                    DefinitionHolder definitionHolder = new DefinitionHolder(definition);
                    definitionList.declare(definitionHolder);
                    KClassRef contextClass = JvmClassMapping.getKClass(Context.class);
                    definition.secondaryTypes = CollectionExtensions.plusElement((Collection) definition.secondaryTypes, contextClass);
                    String indexKey = ClassNames.fullName(contextClass) + "::" + qualifier;
                    definitionList.mappings.put(indexKey, definitionHolder);
                } else {
                    ContextProvider provider2 = new ContextProvider(context, 1);
                    Qualifier qualifier2 = RootQualifiers.ROOT;
                    Kind kind2 = Kind.Singleton;
                    BeanDefinition definition2 = new BeanDefinition(qualifier2, JvmClassMapping.getKClass(Context.class), null, provider2, kind2);
                    definitionList.declare(new DefinitionHolder(definition2));
                }
                return unit;
            case 9:
                androidx.camera.core.b camera = (androidx.camera.core.b) owner;
                return camera.m;
            case 10:
                MainApplication application = (MainApplication) owner;
                KoinSetup setup = (KoinSetup) arg;
                int zero = MainApplication.zero;
                setup.getClass();
                KoinContainer koin = setup.koin;
                TaggedDelegate2 logger = (TaggedDelegate2) koin.logger;
                Level level = Level.INFO;
                // Enum comparison: logging happens when the configured level is INFO or one
                // declared before it.
                if (((Level) logger.level).compareTo(level) <= 0) {
                    logger.log(level, "[init] declare Android Context");
                }
                // Reuses kind 8 to fill a fresh module with the Android context definition. That
                // module loads with overriding always allowed, before the app modules, which use
                // the setup's own override flag.
                DispatchingFunction declareContext = new DispatchingFunction(application, 8);
                DefinitionList contextModule = new DefinitionList();
                declareContext.invoke(contextModule);
                koin.loadModules(ListUtils.listOf(contextModule), true);
                List modules = AppModules.modules;
                boolean allowOverride = setup.allowOverride;
                modules.getClass();
                // With INFO enabled, the app module load is bracketed by a monotonic start mark
                // and DurationUtils.elapsedSince; otherwise the modules load with no timing.
                if (((Level) logger.level).compareTo(level) <= 0) {
                    int state = MonotonicClock.state;
                    long mark = System.nanoTime() - MonotonicClock.originNanos;
                    koin.loadModules(modules, allowOverride);
                    long duration = DurationUtils.elapsedSince(mark);
                    ((ConcurrentHashMap) ((InstanceRegistry) koin.instanceRegistry).instances).size();
                    DurationCompanion companion = DurationMath.COMPANION;
                    DurationMath.convert(duration, DurationUnit.MICROSECONDS);
                    level.getClass();
                } else {
                    koin.loadModules(modules, allowOverride);
                }
                return unit;
            case 11:
                return ((PositionLookup) owner).get((Integer) arg);
            case 12:
                ((kotlinx.coroutines.sync.a) owner).m(null);
                return unit;
            case 13:
                NoCompassDialogFragment noCompassDialogFragment = (NoCompassDialogFragment) owner;
                ((View) arg).getClass();
                noCompassDialogFragment.dismiss();
                return unit;
            case 14:
                NoInternetDialogFragment noInternetDialogFragment = (NoInternetDialogFragment) owner;
                ((View) arg).getClass();
                noInternetDialogFragment.dismiss();
                return unit;
            case 15:
                ValueTransform valueTransform = (ValueTransform) owner;
                View view = (View) arg;
                view.getClass();
                // The wrapped transform's result is discarded, and this branch returns Unit.
                valueTransform.invoke(view);
                return unit;
            case 16:
                GeneratedDescriptor generatedDescriptor = (GeneratedDescriptor) owner;
                int index = (Integer) arg;
                // Builds "name: serialName" for one element. For index 0 named "id" whose
                // descriptor's serial name is "kotlin.Int", the result is "id: kotlin.Int". An
                // index outside elementNames throws ArrayIndexOutOfBoundsException.
                return generatedDescriptor.elementNames[index] + ": " + generatedDescriptor.elementDescriptorAt(index).serialName();
            case 17:
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) owner;
                DescriptorBuilder builder = (DescriptorBuilder) arg;
                builder.getClass();
                // Describes the polymorphic wrapper as two elements: a "type" string and a "value"
                // whose serial name embeds the base class's simple name, for example
                // "kotlinx.serialization.Polymorphic<Shape>" for a base class Shape. Annotations
                // are then reset to an empty list.
                DescriptorBuilder.element(builder, "type", StringSerializer.descriptor);
                DescriptorBuilder.element(builder, "value", DescriptorBuilders.build("kotlinx.serialization.Polymorphic<" + ((KClassRef) serializer.baseClass).simpleName() + '>', SerialKinds.VALUE_KIND, new SerialDescriptor[0]));
                builder.annotations = EmptyList.INSTANCE;
                return unit;
            case 18:
                ((androidx.camera.camera2.pipe.core.b) owner).e.addLast(arg);
                return unit;
            case 19:
                kotlinx.coroutines.f deferred = (kotlinx.coroutines.b) owner;
                deferred.O(unit);
                return unit;
            case 20:
                CompletionHolder completionHolder = (CompletionHolder) owner;
                completionHolder.deferred.O(unit);
                return unit;
            case 21:
                androidx.camera.camera2.pipe.compat.o controller = (androidx.camera.camera2.pipe.compat.o) owner;
                androidx.camera.camera2.pipe.compat.a cameraState = (androidx.camera.camera2.pipe.compat.a) arg;
                cameraState.getClass();
                // Wraps the new camera state in a StateEvent and hands it to f on the queues'
                // channel.
                EventQueues queues = controller.e;
                StateEvent stateEvent = new StateEvent(cameraState);
                ((kotlinx.coroutines.channels.a) queues.channel).f(stateEvent);
                return unit;
            case 22:
                ((ArrayDequeList) ((EventQueues) owner).pending).addLast(arg);
                return unit;
            case 23:
                Map map = (Map) owner;
                CaptureMetadata metadata = (CaptureMetadata) arg;
                metadata.getClass();
                // True only when each key's actual metadata value appears in that key's list of
                // accepted values. The first mismatch returns false, and an empty map returns
                // true. With CONTROL_AF_STATE mapped to [2, 4], a result reporting 4 passes and
                // one reporting 1 fails.
                Iterator it = map.entrySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                        List expected = (List) entry.getValue();
                        Object actual = metadata.get(key);
                        if (CollectionExtensions.containsElement((Iterable) expected, actual)) {
                            continue;
                        }
                    } else {
                        result = true;
                    }
                    return result;
                }
            case 24:
                ((CallbackSlot) owner).callback = (BinaryCallback) arg;
                return unit;
            case 25:
                FactorySupplier supplier = (FactorySupplier) owner;
                arg.getClass();
                // The argument is only null-checked; each call returns whatever the supplier
                // produces.
                return supplier.invoke();
            case 26:
                SerialDescriptor2 serialDescriptor2 = (SerialDescriptor2) owner;
                int position = (Integer) arg;
                // Builds the same "name: serialName" text as kind 16, but reads the element
                // descriptor straight from the array.
                return serialDescriptor2.elementNames[position] + ": " + serialDescriptor2.elementDescriptors[position].serialName();
            case 27:
                SplashFragment splashFragment = (SplashFragment) owner;
                boolean splashFetched = ((Boolean) arg).booleanValue();
                String splashTag = splashFragment.logTag;
                // A failed fetch, or a fragment that is no longer attached, skips all ad loading
                // and moves on through proceedToNext.
                if (!splashFetched || !splashFragment.isAdded()) {
                    Log.e(splashTag, "RemoteConfig fetch failed — skipping Ads loading");
                    splashFragment.proceedToNext();
                    return unit;
                }
                Log.d(splashTag, "Starting Ads timeout countdown (10 sec)...");
                // The timeout task, a SplashRunnable with kind 1, is posted for 9000 ms before the
                // native ad request starts.
                splashFragment.handler.postDelayed(new SplashRunnable(splashFragment, 1), 9000L);
                Log.d(splashTag, "RemoteConfig fetch success — now loading ads.");
                Object splashViewModel = splashFragment.nativeViewModel.getValue();
                ((ViewModelNative) splashViewModel).loadNativeAd(NativeAdKey.LANGUAGE);
                AppContainer appContainer = splashFragment.appContainer;
                // Attachment is checked again before the interstitial request, and that request is
                // made only when RemoteFlags.interstitialMode is 1, so 0 or any other value loads
                // nothing more.
                if (splashFragment.isAdded()) {
                    Log.d(splashTag, "Loading Interstitial Ad...");
                    ((InterstitialOnStartObserver) appContainer.interstitialObserver.getValue()).getClass();
                    int mode = RemoteFlags.interstitialMode;
                    if (mode != 0 && mode == 1) {
                        appContainer.interstitialManager().load(InterAdKey.Splash, new FragmentCallback(splashFragment, 13));
                        return unit;
                    }
                }
                return unit;
            case 28:
                SplashPermissionFragment splashPermissionFragment = (SplashPermissionFragment) owner;
                Handler handler = splashPermissionFragment.handler;
                boolean permissionFetched = ((Boolean) arg).booleanValue();
                String permissionTag = splashPermissionFragment.logTag;
                if (!permissionFetched || !splashPermissionFragment.isAdded()) {
                    Log.e(permissionTag, "Remote config fetch failed — skipping Ads load.");
                    // permissionChecked makes the failure path run once: later calls find it set
                    // and only return. The pending fallback, if one was posted, is removed before
                    // the buttons are shown.
                    if (!splashPermissionFragment.permissionChecked) {
                        splashPermissionFragment.permissionChecked = true;
                        PermissionRunnable fallbackTask = splashPermissionFragment.fallbackTask;
                        if (fallbackTask != null) {
                            handler.removeCallbacks(fallbackTask);
                        }
                        Log.e(permissionTag, "Ads load completed (either success or failure) — enabling buttons.");
                        splashPermissionFragment.showButtons();
                    }
                    return unit;
                }
                Log.e(permissionTag, "Starting Ads timeout countdown (10 sec)...");
                // The new fallback is stored before it is posted so that the failure path above
                // can cancel it; it fires after 14000 ms.
                handler.postDelayed(splashPermissionFragment.fallbackTask = new PermissionRunnable(splashPermissionFragment, 1), 14000L);
                Log.d(permissionTag, "Remote config fetch success — now loading Ads.");
                // Ads are requested only while the fragment is still attached; otherwise only the
                // timeout stays posted.
                if (splashPermissionFragment.isAdded()) {
                    Object permissionViewModel = splashPermissionFragment.viewModel.getValue();
                    ((ViewModelNative) permissionViewModel).loadNativeAd(NativeAdKey.LANGUAGE);
                    splashPermissionFragment.appContainer.interstitialManager().load(InterAdKey.Splash, new PermissionAdCallback(splashPermissionFragment));
                    return unit;
                }
                return unit;
            default:
                // Every kind without its own case clears the holder's active job reference.
                JobHolder jobHolder = (JobHolder) owner;
                jobHolder.activeJob = null;
                return unit;
        }
    }
}
