/*
 * Implements many unrelated callback interfaces in one class and serves each call by casting
 * delegate to the type that callback needs. tag chooses between branches where one method serves
 * several owners: camera image readers, list-future completers, profile-install diagnostics,
 * several ad kinds, Retrofit weather responses, language and qibla list selection, and byte
 * sources and sinks with varint writers. Which methods may be called depends on the constructor
 * used, since a cast that does not match delegate throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.utils.InterruptedRuntimeException;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.MapFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.qiblaSelection.SelectionQiblaFragmentAb;
import com.cydevex.digital.direction.directionfinder.ui.fragments.language.LanguageFragment;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// One class standing in for many small callbacks: tag selects the behaviour, delegate holds its target.
public final class TaggedDelegate implements FutureResolver, ResultCallback, InstallDiagnostics, Callback, ItemSelectionListener, ImageReaderSource, PAGAppOpenAdInteractionListener, PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener, PAGRewardedAdInteractionListener, NavigationListener, LifecycleHooks {
    /**
     * Set once at construction; onItemSelected, onAdClicked, onAdDismissed, onAdShowed and
     * toString switch on it, and tags without a case fall to the default branch.
     */
    public final int tag;
    /**
     * The object every callback acts on; its type must match the cast in whichever method is
     * called.
     */
    public Object delegate;

    /**
     * Tag 14 gets a Throttle built with 500L; every other tag gets a fresh RepeatedMapField.
     */
    public TaggedDelegate(int i) {
        this.tag = i;
        switch (i) {
            default:
                this.delegate = new RepeatedMapField();
                return;
            case 14:
                this.delegate = new Throttle(500L);
                return;
        }
    }

    public TaggedDelegate(Object obj, int i) {
        this.tag = i;
        this.delegate = obj;
    }

    /**
     * Tag 25: delegate is the ByteSource read by size, skip and readByteString.
     */
    public TaggedDelegate(ByteSource source) {
        this.tag = 25;
        new ArrayList();
        this.delegate = source;
    }

    /**
     * Tag 0: wraps the stream in a UTF-8 StreamCharReader, whose buffer recycleBuffer later hands
     * back to the pool.
     */
    public TaggedDelegate(InputStream in) {
        this.tag = 0;
        this.delegate = new StreamCharReader(in, Charsets.UTF_8);
    }

    /**
     * Tag 26: delegate is the ByteSink used by write and the varint writers; a null sink fails at
     * once through getClass().
     */
    public TaggedDelegate(ByteSink sink) {
        this.tag = 26;
        sink.getClass();
        this.delegate = sink;
    }

    /**
     * delegate is left null, so only methods that do not read it apply.
     */
    public TaggedDelegate(int n, boolean bl) {
        this.tag = n;
    }

    private final void p() {
    }

    /**
     * Returns null for a null image; otherwise wraps it with its width and height and an info
     * object carrying the source image's timestamp and ImageTags.EMPTY.
     */
    public static SizedImage toImageProxy(CameraImage image) {
        if (image == null) {
            return null;
        }
        return new SizedImage(image, new Size(image.getWidth(), image.getHeight()), new ImageInfoWrapper(new ChainedBitSet(null, ImageTags.EMPTY, image.getImageInfo().getTimestamp())));
    }

    @Override
    public CameraImage acquireImageProxy() {
        // A null image from the reader stays null, since toImageProxy passes it through.
        return TaggedDelegate.toImageProxy(((CameraSupportManager) this.delegate).acquireImageProxy());
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CombinedListFuture future = (CombinedListFuture)this.delegate;
        // A CombinedListFuture accepts one completer only; a second call fails checkState.
        Errors.checkState(future.completer == null, "The result can only set once!");
        future.completer = completer;
        // The returned string is the label the future adapter uses when describing the future.
        return "ListFuture[" + this + "]";
    }

    @Override
    public int getMaxImages() {
        return ((CameraSupportManager) this.delegate).getMaxImages();
    }

    @Override
    public void clearListener() {
        ((CameraSupportManager) this.delegate).clearListener();
    }

    @Override
    public void close() {
        ((CameraSupportManager) this.delegate).close();
    }

    @Override
    public int getImageFormat() {
        return ((CameraSupportManager) this.delegate).getImageFormat();
    }

    @Override
    public void onDiagnostic() {
    }

    @Override
    public void onProfileCompressed() {
        Log.d((String)"ProfileInstaller", (String)"DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onInstallResult(int n, Object object) {
        // Unlisted codes, such as 9, give an empty message.
        String message = switch(n) {
            default -> "";
            case 1 -> "RESULT_INSTALL_SUCCESS";
            case 2 -> "RESULT_ALREADY_INSTALLED";
            case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
            case 4 -> "RESULT_NOT_WRITABLE";
            case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
            case 7 -> "RESULT_IO_EXCEPTION";
            case 8 -> "RESULT_PARSE_EXCEPTION";
            case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
        };
        // Codes 6, 7 and 8 are logged as errors and need object to be a Throwable; other codes go
        // to the debug log, and every code is then stored on the receiver.
        if (n != 6 && n != 7 && n != 8) {
            Log.d((String)"ProfileInstaller", (String)message);
        } else {
            Log.e((String)"ProfileInstaller", (String)message, (Throwable)((Throwable)object));
        }
        ((ProfileInstallReceiver)this.delegate).setResultCode(n);
    }

    @Override
    public int getHeight() {
        return ((CameraSupportManager) this.delegate).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((CameraSupportManager) this.delegate).getSurface();
    }

    @Override
    public int getWidth() {
        return ((CameraSupportManager) this.delegate).getWidth();
    }

    @Override
    public void onIdle() {
    }

    /**
     * The listener is not registered directly but wrapped in a TaggedCallback (tag 8) together
     * with this instance; the executor is passed on unchanged.
     */
    @Override
    public void addListener(ImageAvailableListener listener, Executor executor) {
        ((CameraSupportManager) this.delegate).addListener(new TaggedCallback(8, this, listener), executor);
    }

    @Override
    public CameraImage getImageProxy() {
        return TaggedDelegate.toImageProxy(((CameraSupportManager) this.delegate).getImageProxy());
    }

    public long size() {
        return ((ByteSource) this.delegate).size();
    }

    @Override
    public void onItemSelected(int position) {
        // Tag 1 handles the language list and leaves the switch for the code below; any other tag
        // stores the qibla position and returns.
        switch (this.tag) {
            default: {
                SharedPreferences.Editor editor = ((SelectionQiblaFragmentAb) this.delegate).appContainer.getPreferences().prefs.edit();
                editor.putInt("qibla_position", position);
                editor.apply();
                return;
            }
            case 1: 
        }
        LanguageFragment this_ = (LanguageFragment)this.delegate;
        // Choosing the current language returns at once, before any preference is written or the
        // activity restarted.
        if (this_.selectedPosition == position) return;
        this_.savedPosition = position;
        this_.languageCode = ((LanguageItem)this_.getLanguageAdapter().listHolder.items.get(position)).getLanguageCode();
        ((LanguageItem)this_.getLanguageAdapter().listHolder.items.get(position)).setSelected(true);
        Log.d((String)"currentposition", (String)("onItemClick:current " + this_.getLanguageAdapter().listHolder.items.get(position) + " "));
        ((LanguageItem)this_.getLanguageAdapter().listHolder.items.get(this_.selectedPosition)).setSelected(false);
        Log.d((String)"currentposition", (String)("onItemClick:previous " + this_.getLanguageAdapter().listHolder.items.get(this_.selectedPosition) + " "));
        this_.getLanguageAdapter().notifyDataSetChanged();
        // Updated only after the previous item has been deselected, because that step reads the
        // old index.
        this_.selectedPosition = position;
        // Both the position and the language code are saved with apply(), which writes to disk in
        // the background, before the activity restarts.
        AppContainer this_2 = this_.appContainer;
        PreferenceStore store = this_2.getPreferences();
        int savedPosition = this_.savedPosition;
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.putInt("language_position_compass_compass_app", savedPosition);
        editor.apply();
        PreferenceStore store2 = this_2.getPreferences();
        String languageCode = this_.languageCode;
        SharedPreferences.Editor editor2 = store2.prefs.edit();
        editor2.putString("language_code_compass_compass_app", languageCode);
        editor2.apply();
        // The host activity must be a MainActivity; it is restarted before the fragment navigates
        // up.
        FragmentActivity activity = this_.getActivity();
        activity.getClass();
        ((MainActivity)activity).restartActivity();
        Exceptions.findNavController(this_).navigateUp();
    }

    /**
     * Finishing and an impression both lead to the same navigation to the map destination.
     */
    @Override
    public void onAdFinished() {
        ((MapFragment) this.delegate).navigate(R.id.mapFragment);
    }

    @Override
    public void onAdImpression() {
        ((MapFragment) this.delegate).navigate(R.id.mapFragment);
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
        // The reward is reported only when a mediation callback has been set; otherwise it is
        // dropped.
        MediationRewardedAdCallback mediationRewardedAdCallback = ((RewardedAdHolder) this.delegate).callback;
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onUserEarnedReward();
        }
    }

    @Override
    public void onUserEarnedRewardFail(int errCode, String errMsg) {
        // The failure is only logged as an AdError built from errCode and errMsg; no callback is
        // told.
        AdError error = AdUtils.createSdkError(errCode, "Failed to reward user: " + errMsg);
        Log.d((String)PangleMediationAdapter.TAG, (String)error.toString());
    }

    public void skip(int n) {
        ((ByteSource)this.delegate).skip(n);
    }

    /**
     * Returns the reader's backing array to the shared BufferPool while holding the pool's lock.
     * The array is added only while its length plus the pool's current total stays below
     * PoolLimits.MAX_SIZE; otherwise it is simply not kept.
     */
    public void recycleBuffer() {
        StreamCharReader reader = (StreamCharReader)this.delegate;
        BufferPool pool = BufferPool.INSTANCE;
        byte[] byArray = reader.buffer.array();
        byArray.getClass();
        synchronized (pool) {
            int total = pool.total;
            if (byArray.length + total < PoolLimits.MAX_SIZE) {
                pool.total = total + byArray.length / 2;
                pool.arrays.addLast(byArray);
            }
        }
    }

    /**
     * Writes the size of delegate as a varint length prefix to dest, then lets the
     * RepeatedMapField write its own bytes after it.
     */
    public void writeVarIntPrefixed(OutputStream dest) {
        RepeatedMapField dataWriter = (RepeatedMapField)this.delegate;
        int size = dataWriter.size;
        ScalarAdapters.INT32.getClass();
        dest.getClass();
        OutputSink packer = RemoteFlags.sink(dest);
        RealBufferedSink sink = new RealBufferedSink(packer);
        ReverseBuffer buffer = new ReverseBuffer();
        int itemSize = ((Integer) size).intValue();
        if (itemSize >= 0) {
            int bytes;
            // Counts 7-bit groups to know how many bytes to reserve: 300 has bits above 0x7F but
            // none above 0x3FFF, so it needs 2 bytes.
            if ((itemSize & ~0x7F) == 0) {
                bytes = 1;
            } else if ((itemSize & ~0x3FFF) == 0) {
                bytes = 2;
            } else if ((itemSize & ~0x1FFFFF) == 0) {
                bytes = 3;
            } else if ((itemSize & 0xF0000000) == 0) {
                bytes = 4;
            } else {
                bytes = 5;
            }
            buffer.ensureCapacity(bytes);
            // ReverseBuffer fills from its end, so position is moved back by the byte count and
            // the bytes are written forward from there.
            int pos = buffer.position - bytes;
            buffer.position = pos;
            // Write the value as a little-endian base-128 varint
            while ((itemSize & 0xFFFFFF80) != 0) {
                ((byte[])buffer.data)[pos] = (byte)(itemSize & 0x7F | 0x80);
                // 300 becomes 0xAC (low 7 bits 0x2C plus the continuation bit) followed by 0x02.
                itemSize >>>= 7;
                ++pos;
            }
            ((byte[])buffer.data)[pos] = (byte)itemSize;
        } else {
            // A negative size is sign-extended to long, so its varint takes the long length from
            // AdUtils.varintSize and covers all 64 bits.
            long longValue = itemSize;
            int longSize = AdUtils.varintSize(longValue);
            buffer.ensureCapacity(longSize);
            int pos = buffer.position - longSize;
            buffer.position = pos;
            while ((longValue & 0xFFFFFFFFFFFFFF80L) != 0L) {
                ((byte[])buffer.data)[pos] = (byte)(longValue & 0x7FL | 0x80L);
                longValue >>>= 7;
                ++pos;
            }
            ((byte[])buffer.data)[pos] = (byte)longValue;
        }
        // The prefix goes through sink while the body goes to dest directly, so sink is emitted
        // first to keep the prefix ahead of the body.
        buffer.flush();
        sink.transferFrom((ByteChunk)buffer.output);
        sink.emit();
        dataWriter.writeTo(dest);
    }

    public void write(ByteString byteString) {
        byteString.getClass();
        ((ByteSink)this.delegate).writeByteString(byteString);
    }

    public ByteString readByteString(long byteCount) {
        return ((ByteSource)this.delegate).readByteString((int)byteCount);
    }

    @Override
    public void onAdClicked() {
        // Tag 19 is an app-open ad and 20 an interstitial; 21 leaves the switch for the native-ad
        // code below, and any other tag is treated as a rewarded ad. Each branch reports the click
        // only when a callback is set.
        switch (this.tag) {
            default: {
                MediationAdCallback mediationAdCallback = ((RewardedAdHolder) this.delegate).callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.reportAdClicked();
                return;
            }
            case 19: {
                MediationAdCallback mediationAdCallback = ((AppOpenAdHolder) this.delegate).callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.reportAdClicked();
                return;
            }
            case 20: {
                MediationAdCallback mediationAdCallback = ((InterstitialAdHolder) this.delegate).callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.reportAdClicked();
                return;
            }
            case 21: 
        }
        MediationAdCallback mediationAdCallback = ((NativeAdHolder) this.delegate).callback;
        if (mediationAdCallback == null) return;
        mediationAdCallback.reportAdClicked();
    }

    @Override
    public void onAdDismissed() {
        // Uses the same tag mapping as onAdClicked, except that tag 21 leaves the switch and
        // reports nothing, so native ads get no close event here.
        switch (this.tag) {
            default: {
                MediationAdCallback mediationAdCallback = ((RewardedAdHolder) this.delegate).callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.onAdClosed();
                return;
            }
            case 19: {
                MediationAdCallback mediationAdCallback = ((AppOpenAdHolder) this.delegate).callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.onAdClosed();
                return;
            }
            case 20: {
                MediationAdCallback mediationAdCallback = ((InterstitialAdHolder) this.delegate).callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.onAdClosed();
                return;
            }
            case 21: 
        }
    }

    @Override
    public void onAdShowed() {
        // Each full-screen ad reports opened and then an impression; the native branch reports
        // only the impression.
        switch (this.tag) {
            default: {
                RewardedAdHolder rewardedAd = (RewardedAdHolder)this.delegate;
                MediationAdCallback mediationAdCallback = rewardedAd.callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.onAdOpened();
                rewardedAd.callback.reportAdImpression();
                return;
            }
            case 19: {
                AppOpenAdHolder appOpenAd = (AppOpenAdHolder)this.delegate;
                MediationAdCallback mediationAdCallback = appOpenAd.callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.onAdOpened();
                appOpenAd.callback.reportAdImpression();
                return;
            }
            case 20: {
                InterstitialAdHolder interstitialAd = (InterstitialAdHolder)this.delegate;
                MediationAdCallback mediationAdCallback = interstitialAd.callback;
                if (mediationAdCallback == null) return;
                mediationAdCallback.onAdOpened();
                interstitialAd.callback.reportAdImpression();
                return;
            }
            case 21: 
        }
        MediationAdCallback mediationAdCallback = ((NativeAdHolder) this.delegate).callback;
        if (mediationAdCallback == null) return;
        mediationAdCallback.reportAdImpression();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // First runs a MainThreadTask on the main thread. Then, if a camera object exists, it
        // queues a CameraShutdownTask on that object's config executor, and finally it resets the
        // provider state.
        CameraProviderState state = (CameraProviderState) this.delegate;
        MainThreadTask task = new MainThreadTask(state, 26);
        // Runs inline on the main thread, which avoids that thread waiting on a latch only it
        // could release.
        if (CompassDataUtils.isMainThread()) {
            task.run();
        } else {
            // Run the task on the main thread and wait for it to finish
            CountDownLatch latch = new CountDownLatch(1);
            Errors.checkState(new Handler(Looper.getMainLooper()).post(new LatchedTask(21, task, latch)), "Unable to post to main thread");
            try {
                // The caller blocks for up to 30 seconds; a timeout or an interrupt becomes an
                // unchecked exception and skips the cleanup below.
                if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw new IllegalStateException("Timeout to wait main thread execution");
                }
            } catch (InterruptedException e) {
                throw new InterruptedRuntimeException(e);
            }
        }
        androidx.camera.core.b cameraX = (androidx.camera.core.b) state.cameraX;
        ListenableFuture future;
        if (cameraX != null) {
            CameraCoreConfig config = cameraX.n;
            FutureUtils.execute(config.executor, new CameraShutdownTask(state, 2));
            androidx.camera.core.b cameraX2 = (androidx.camera.core.b) state.cameraX;
            future = cameraX2.b();
        } else {
            // With no camera object, ImmediateFutures.VOID is stored as the shutdown future.
            future = ImmediateFutures.VOID;
        }
        // The pending config, shutdown future, camera map and owners are reset together under
        // state.lock, so readers holding that lock never see a partial reset.
        synchronized (state.lock) {
            state.pendingConfig = null;
            state.shutdownFuture = future;
            ((HashMap) state.cameraMap).clear();
            ((HashSet) state.owners).clear();
        }
        // update is called outside the lock, after the reset.
        state.update(null, null);
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Besides the null checks, only the throwable's message is logged; String.valueOf turns a
        // null message into the text null.
        call.getClass();
        th.getClass();
        Log.d((String)"retrofit msg", (String)String.valueOf((Object)th.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        // A response without a body, as Retrofit gives for unsuccessful HTTP codes, is ignored;
        // otherwise the WeatherApi is posted to the activity's weatherData.
        WeatherApi wr = (WeatherApi)response.body();
        if (wr != null) {
            ((MainActivity)this.delegate).weatherData.postValue(wr);
        }
    }

    @Override
    public String toString() {
        // Only tag 28 gets custom text, naming the ClassLoader held in delegate; other tags use
        // Object.toString.
        switch (this.tag) {
            default: {
                return super.toString();
            }
            case 28: 
        }
        return "ServiceLoaderComponentLoader{classLoader=" + ((ClassLoader)this.delegate) + "}";
    }

    /**
     * Writes i as a base-128 varint, lowest group first with the high bit as continuation. The
     * unsigned shift ends a negative value after 5 bytes: -1 gives four 0xFF bytes, then 0x0F.
     */
    public void writeVarInt32(int i) {
        while ((i & 0xFFFFFF80) != 0) {
            ((ByteSink) this.delegate).writeByte(i & 0x7F | 0x80);
            i >>>= 7;
        }
        ((ByteSink) this.delegate).writeByte(i);
    }

    /**
     * Same encoding for a long, up to 10 bytes: -1L gives nine 0xFF bytes, then 0x01.
     */
    public void writeVarInt64(long j) {
        while ((j & 0xFFFFFFFFFFFFFF80L) != 0) {
            ((ByteSink) this.delegate).writeByte(((int) j & 0x7F) | 0x80);
            j >>>= 7;
        }
        ((ByteSink) this.delegate).writeByte((int) j);
    }
}
