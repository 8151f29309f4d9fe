/*
 * Packs many unrelated callbacks and adapters into one class. The int type chosen at construction
 * and the object in target decide which role an instance plays, and each method casts target to
 * the type it needs. The roles are splash consent and language callbacks, stream-to-file copying,
 * video event forwarding, display bounds and view-tree walking, a WebView provider bridge,
 * download response handling, database opening, camera stream configuration queries, and keyboard
 * and focus handling. Only createDisplayInfo and traverseViews switch on type, with a separate
 * branch for 21. Calling a method on an instance built for a different role fails when the cast of
 * target fails.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.SharedPreferences;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.bytedance.sdk.component.oa.uef.oa_2;
import com.cydevex.digital.direction.directionfinder.consentpolicyform.enums.CMPStatus;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;
import com.cydevex.digital.direction.directionfinder.ui.fragments.language.SplashLanguageFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.SplashFragment;
import com.iab.omid.library.mmadbridge.adsession.DeviceCategory;
import com.iab.omid.library.mmadbridge.adsession.OutputDeviceStatus;
import com.iab.omid.library.mmadbridge.adsession.media.Position;
import com.vungle.ads.nativead.NativeVideoListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class CallbackAdapter implements ConsentCallback, OutcomeListener, WebViewFactoryBridge, DatabaseOpener, SettingsProvider, ViewTraverser, StreamEncoder, NativeVideoListener, CameraStreamOutputs, com.bytedance.sdk.component.oa.uef.yo, DataProvider {
    /**
     * Only createDisplayInfo and traverseViews read this: 21 takes one branch and every other
     * value takes the default. The constructors set it to 2, 7, 13 or 14, or to the caller's
     * value.
     */
    public final int type;
    /**
     * Holds the collaborator for the instance's role. Methods cast it without checking, so it must
     * match the role the adapter was built for, or the cast throws ClassCastException.
     */
    public Object target;

    /**
     * Leaves target null, and the boolean is ignored.
     */
    public CallbackAdapter(int i, boolean z) {
        this.type = i;
    }

    public CallbackAdapter(int i) {
        this.type = i;
        // Type 22 gets a reusable two-element array, which createDisplayInfo's default branch
        // fills with screen coordinates. Other types store the result of wrapping a
        // LazyValueFactory that refers back to this adapter.
        switch (i) {
            case 22:
                this.target = new int[2];
                return;
            default:
                this.target = kotlin.a.a(new LazyValueFactory(this, 7));
                return;
        }
    }

    public CallbackAdapter(View view) {
        this.type = 2;
        // From API 30 the view is wrapped in an InsetsControllerImpl. Below that, a type-1
        // CallbackAdapter holding the view is used; its target is what hideKeyboard and focusView
        // cast to View.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl impl = new InsetsControllerImpl(view, 1);
            impl.view = view;
            this.target = impl;
        } else {
            this.target = new CallbackAdapter(view, 1);
        }
    }

    public CallbackAdapter(WindowInsetsController windowInsetsController) {
        this.type = 2;
        // Wraps an existing controller with no view, so the impl holds the controller in place of
        // a view.
        InsetsControllerImpl impl = new InsetsControllerImpl(null, 1);
        impl.controller = windowInsetsController;
        this.target = impl;
    }

    public CallbackAdapter(ConsentSource consentSource, ConsentConfig consentConfig, ConsentScope consentScope) {
        this.type = 13;
        this.target = consentSource;
        // The lazy value built here is not kept; only consentSource is stored as target.
        kotlin.a.a(new LazyValueProvider(this, 12));
    }

    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public CallbackAdapter(DatabaseHelper databaseHelper) {
        this.type = 7;
        // A null helper throws NullPointerException here at construction, not later inside open.
        databaseHelper.getClass();
        this.target = databaseHelper;
    }

    public static CallbackAdapter wrap(Position position) {
        // Null is rejected with the given message, then the position is stored as target under
        // type 14.
        ArgumentChecks.requireNonNull(position, "Position is null");
        return new CallbackAdapter(position, 14);
    }

    @Override
    public void onConsentDismissed() {
        // Every consent callback expects target to be a SplashFragment. Dismissal, an unavailable
        // form, and each load, show or init failure all call continueAfterConsent, so the splash
        // moves on whatever the consent outcome.
        SplashFragment splashFragment = (SplashFragment) this.target;
        Log.d(splashFragment.logTag, "Consent form dismissed by user");
        SplashFragment.continueAfterConsent(splashFragment);
    }

    @Override
    public void onConsentFormAvailable(boolean z) {
        SplashFragment splashFragment = (SplashFragment) this.target;
        Log.d(splashFragment.logTag, "Consent form available: " + z);
        // When a form is available the splash does not continue here; it waits for a later
        // dismissal or failure callback.
        if (!z) {
            SplashFragment.continueAfterConsent(splashFragment);
        }
    }

    @Override
    public void onConsentFormLoadFailure(String str) {
        // The message is null-checked before it is concatenated into the log text.
        str.getClass();
        SplashFragment splashFragment = (SplashFragment) this.target;
        Log.e(splashFragment.logTag, "Consent form load failure: ".concat(str));
        SplashFragment.continueAfterConsent(splashFragment);
    }

    @Override
    public void onConsentFormLoaded() {
        // Success and progress notifications only log and never advance the splash.
        Log.d(((SplashFragment) this.target).logTag, "Consent form loaded successfully");
    }

    @Override
    public void onConsentFormShowFailure(String str) {
        str.getClass();
        SplashFragment splashFragment = (SplashFragment) this.target;
        Log.e(splashFragment.logTag, "Consent form show failure: ".concat(str));
        SplashFragment.continueAfterConsent(splashFragment);
    }

    @Override
    public void onConsentFormShowRequested() {
        Log.d(((SplashFragment) this.target).logTag, "Consent form requested to show");
    }

    @Override
    public void onConsentInitError(String str) {
        str.getClass();
        SplashFragment splashFragment = (SplashFragment) this.target;
        Log.e(splashFragment.logTag, "Consent initialization error: ".concat(str));
        SplashFragment.continueAfterConsent(splashFragment);
    }

    @Override
    public void onConsentInitialized() {
        Log.d(((SplashFragment) this.target).logTag, "Consent initialized successfully");
    }

    @Override
    public void onConsentReady() {
        Log.d(((SplashFragment) this.target).logTag, "Consent ready for initialization");
    }

    @Override
    public void onConsentStatus(CMPStatus cMPStatus) {
        cMPStatus.getClass();
        Log.d(((SplashFragment) this.target).logTag, "Consent status: " + cMPStatus);
    }

    @Override
    public void onPolicyStatus(CMPStatus cMPStatus) {
        cMPStatus.getClass();
        Log.d(((SplashFragment) this.target).logTag, "Policy status: " + cMPStatus);
    }

    @Override
    public void onLanguageSelected(int i) {
        SplashLanguageFragment splashLanguageFragment = (SplashLanguageFragment) this.target;
        AppContainer appContainer = splashLanguageFragment.appContainer;
        // Tapping the row that is already selected does nothing: no preferences are written and no
        // rows are redrawn.
        if (splashLanguageFragment.selectedPosition != i) {
            DataService dataService = appContainer.getDataService();
            SharedPreferences.Editor edit = dataService.preferences.edit();
            // Both the chosen index and the item's language code are persisted, each under its own
            // key.
            edit.putInt("language_position_compass_compass_app", i);
            edit.apply();
            DataService dataService2 = appContainer.getDataService();
            String languageCode = ((LanguageItem) splashLanguageFragment.getLanguageAdapter().data.items.get(i)).getLanguageCode();
            dataService2.getClass();
            languageCode.getClass();
            SharedPreferences.Editor edit2 = dataService2.preferences.edit();
            edit2.putString("language_code_compass_compass_app", languageCode);
            edit2.apply();
            ((LanguageItem) splashLanguageFragment.getLanguageAdapter().data.items.get(i)).setSelected(true);
            Log.d("currentPosition", "onItemClick:current " + splashLanguageFragment.getLanguageAdapter().data.items.get(i) + " ");
            ((LanguageItem) splashLanguageFragment.getLanguageAdapter().data.items.get(splashLanguageFragment.selectedPosition)).setSelected(false);
            Log.d("currentPosition", "onItemClick:previous " + splashLanguageFragment.getLanguageAdapter().data.items.get(splashLanguageFragment.selectedPosition) + " ");
            splashLanguageFragment.getLanguageAdapter().notifyItemChanged(i);
            splashLanguageFragment.getLanguageAdapter().notifyItemChanged(splashLanguageFragment.selectedPosition);
            // This is overwritten last because the lines above still use it as the previous index.
            // Example: with row 2 selected, tapping row 5 marks item 5, unmarks item 2, refreshes
            // rows 5 and 2, and only then stores 5.
            splashLanguageFragment.selectedPosition = i;
        }
    }

    @Override
    public boolean writeToFile(Object obj, File file, EncodeOptions options) {
        // Copies the whole input stream into the file through a 64 KiB buffer borrowed from the
        // ByteArrayPool in target. The options are not consulted, and the input stream is not
        // closed here.
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool pool = (ByteArrayPool) this.target;
        byte[] buffer = (byte[]) pool.get(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // Success is set only after both the copy and the close finish, so any IOException
            // leaves the result false.
            success = true;
        } catch (IOException e) {
            // Failures are logged only when debug logging (level 3, Log.DEBUG) is enabled for the
            // tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The output stream is also closed on the failure path. The buffer always goes back to
            // the pool so it can be reused.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            pool.put(buffer);
        }
        return success;
    }

    /**
     * Each video callback forwards to the listener held by the VideoListenerHolder in target; the
     * end event is reported as onVideoComplete.
     */
    @Override
    public void onVideoEnd() {
        ((VideoListenerHolder) this.target).listener.onVideoComplete();
    }

    @Override
    public void onVideoMute() {
        ((VideoListenerHolder) this.target).listener.onVideoMute();
    }

    @Override
    public void onVideoPause() {
        ((VideoListenerHolder) this.target).listener.onVideoPause();
    }

    @Override
    public void onVideoPlay() {
        ((VideoListenerHolder) this.target).listener.onVideoPlay();
    }

    @Override
    public void onVideoUnmute() {
        ((VideoListenerHolder) this.target).listener.onVideoUnmute();
    }

    /**
     * Builds a bounds JSON object, and what it contains depends on type.
     */
    public JSONObject createDisplayInfo(View view) {
        int i = this.type;
        boolean z = true;
        switch (i) {
            case 21:
                // Type 21 ignores the view. It reports zero bounds plus a noOutputDevice flag that
                // describes the device.
                JSONObject createBounds = BoundsJson.createBounds(0, 0, 0, 0);
                OutputDeviceStatus currentStatus = OutputDeviceState.outputDevice;
                DeviceCategory deviceCategory = DeviceCategory.OTHER;
                UiModeManager uiModeManager = ViewBindings.uiModeManager;
                if (uiModeManager != null) {
                    // Mode type 1 is normal handset mode and 4 is television. Any other mode, or a
                    // missing UiModeManager, stays OTHER.
                    int currentModeType = uiModeManager.getCurrentModeType();
                    if (currentModeType == 1) {
                        deviceCategory = DeviceCategory.MOBILE;
                    } else if (currentModeType == 4) {
                        deviceCategory = DeviceCategory.CTV;
                    }
                }
                // only connected TVs report a real output device state
                OutputDeviceStatus outputDeviceStatus = deviceCategory != DeviceCategory.CTV ? OutputDeviceStatus.UNKNOWN : OutputDeviceState.outputDevice;
                // noOutputDevice is true only for a CTV whose stored state is NOT_DETECTED. Every
                // non-CTV device reports false, because its state is forced to UNKNOWN.
                switch (outputDeviceStatus) {
                    case NOT_DETECTED:
                        break;
                    default:
                        z = false;
                        break;
                }
                // A JSONException is logged, and the bounds are returned without the flag.
                try {
                    createBounds.put("noOutputDevice", z);
                } catch (JSONException e) {
                    Log.e("OMIDLIB", "Error with setting output device status", e);
                }
                return createBounds;
            default:
                // The int[2] allocated for type 22 is reused on every call and overwritten by
                // getLocationOnScreen.
                int[] iArr = (int[]) this.target;
                // A null view yields zero bounds.
                if (view == null) {
                    return BoundsJson.createBounds(0, 0, 0, 0);
                }
                int width = view.getWidth();
                int height = view.getHeight();
                view.getLocationOnScreen(iArr);
                // Position comes from the screen location and size from the view. For example, a
                // 300 by 200 view at screen point (40, 120) gives createBounds(40, 120, 300, 200).
                return BoundsJson.createBounds(iArr[0], iArr[1], width, height);
        }
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        // The provider methods call the factory in target and pass each returned object through
        // BoundaryAdapters.castToBoundary to get the typed boundary interface.
        // getSupportedFeatures returns the factory's array directly.
        return (ProfileStoreBoundaryInterface) BoundaryAdapters.castToBoundary(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryAdapters.castToBoundary(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryAdapters.castToBoundary(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    /**
     * Runs the DeferredTask in target on success, whatever the result value is; onFailure does
     * nothing.
     */
    @Override
    public void onSuccess(Object obj) {
        ((DeferredTask) this.target).run();
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void uef(oa_2 call, com.bytedance.sdk.component.oa.uef.dz response) {
        // Handles the download response. It streams the body into the task's random-access file at
        // increasing offsets, wakes a waiting reader once enough bytes exist, and reports errors
        // with code 30002 for no response, 30003 for no stream and 30001 for any exception thrown.
        DownloadTask task = (DownloadTask) this.target;
        if (response == null) {
            DownloadTask.reportError(task, 30002, "response is empty");
            return;
        }
        InputStream stream = null;
        com.bytedance.sdk.component.oa.uef.wk body = null;
        try {
            // The task's successful flag comes from the response, and the finally block checks it
            // again before finishing the download.
            task.successful = response.moa();
            if (!task.successful) {
                DownloadTask.reportError(task, response.yo(), response.lw());
            } else {
                body = response.ivm();
                if (task.successful && body != null) {
                    // contentLength is offset by startOffset so that it measures the whole file,
                    // the same measure that is compared with cacheFile.length() during cleanup.
                    task.contentLength = body.uef() + task.startOffset;
                    stream = body.yo();
                }
                if (stream != null) {
                    int bufferSize = DownloadConfig.bufferSize;
                    byte[] buffer = new byte[bufferSize];
                    long writeOffset = task.startOffset;
                    task.stats.ab();
                    long totalRead = 0L;
                    int buffered = 0;
                    while (true) {
                        // Each read only fills the unused rest of the buffer, so buffered counts
                        // the bytes read since the last write to the file.
                        int read = stream.read(buffer, buffered, bufferSize - buffered);
                        if (read == -1) {
                            break;
                        }
                        buffered += read;
                        totalRead += read;
                        // flush once the buffer is full or the whole body has been read
                        if (totalRead % bufferSize == 0L || totalRead == task.contentLength - task.startOffset) {
                            // Example with bufferSize 1024, startOffset 0 and contentLength 2500:
                            // writes happen at totalRead 1024, 2048 and 2500, at file offsets 0,
                            // 1024 and 2048. The seek, the write and the wake-up check all run
                            // under task.lock.
                            synchronized (task.lock) {
                                RandomAccessFile file = task.randomAccessFile;
                                int offset = Long.valueOf(writeOffset).intValue();
                                task.stats.bs();
                                try {
                                    file.seek(offset);
                                    file.write(buffer, 0, buffered);
                                } catch (Throwable ignored) {
                                }
                                // A waiting reader is woken once startOffset plus the bytes read
                                // reaches waitLength. A negative waitLength never triggers the
                                // notify.
                                if (task.waitingForData && task.waitLength > -1L
                                        && task.startOffset + totalRead >= task.waitLength) {
                                    task.lock.notify();
                                }
                                // Advances the file position by the bytes just written and empties
                                // the buffer for the next chunk.
                                writeOffset += buffered;
                                buffered = 0;
                            }
                        }
                    }
                } else {
                    DownloadTask.reportError(task, 30003, "input_stream is empty");
                }
            }
        } catch (Throwable th) {
            DownloadTask.reportError(task, 30001, th.getMessage());
        } finally {
            try {
                // Cleanup closes the stream, the body and the response. It then finishes the
                // download only if the response succeeded and the cache file is exactly
                // contentLength long; any error during cleanup is swallowed.
                if (stream != null) {
                    stream.close();
                }
                if (body != null) {
                    body.close();
                }
                response.close();
                if (task.successful && task.cacheFile.length() == task.contentLength) {
                    DownloadTask.finishDownload(task);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void uef(oa_2 call, IOException iOException) {
        // A transport-level failure is reported with code 30000 and the exception's message.
        DownloadTask.reportError((DownloadTask) this.target, 30000, iOException.getMessage());
    }

    @Override
    public SqlDatabase open(String str) {
        // The name must be non-null but is not otherwise used. Each call wraps the helper's
        // writable database in a new SqlDatabaseImpl.
        str.getClass();
        return new SqlDatabaseImpl(((DatabaseHelper) this.target).getWritableDatabase());
    }

    /**
     * Hands views to viewVisitor from back to front. Type 21 walks the root views of all
     * registered views and ignores the view argument; other types walk the direct children of
     * view.
     */
    public void traverseViews(View view, JSONObject jSONObject, ViewVisitor viewVisitor, boolean z, boolean z2) {
        int i = 0;
        switch (this.type) {
            case 21:
                // Collects the distinct root views of registered views that are attached, shown,
                // and have no ancestor with alpha 0.
                ArrayList<View> arrayList = new ArrayList<>();
                ViewRegistry viewRegistry = ViewRegistry.instance;
                if (viewRegistry != null) {
                    Collection unmodifiableCollection = Collections.unmodifiableCollection(viewRegistry.entries);
                    // An identity map, so roots are deduplicated by reference, not by equals; its
                    // capacity is derived from the registry size.
                    IdentityHashMap identityHashMap = new IdentityHashMap((unmodifiableCollection.size() * 2) + 3);
                    Iterator it = unmodifiableCollection.iterator();
                    while (it.hasNext()) {
                        View view2 = (View) ((ViewRef) it.next()).ref.get();
                        if (view2 != null && view2.isAttachedToWindow() && view2.isShown()) {
                            // skip views that sit inside a fully transparent ancestor
                            View view3 = view2;
                            boolean z3 = false;
                            loop0: while (true) {
                                // Reaching a null parent means the whole ancestor chain was
                                // checked with no zero alpha, so the view is kept.
                                if (view3 == null) {
                                    z3 = true;
                                    break loop0;
                                } else if (view3.getAlpha() == 0.0f) {
                                    break loop0;
                                } else {
                                    ViewParent parent = view3.getParent();
                                    view3 = parent instanceof View ? (View) parent : null;
                                }
                            }
                            if (z3) {
                                View rootView = view2.getRootView();
                                if (rootView != null && !identityHashMap.containsKey(rootView)) {
                                    identityHashMap.put(rootView, rootView);
                                    float z4 = rootView.getZ();
                                    // An insertion sort by Z: it steps back past roots with a
                                    // higher Z and inserts there, so roots with equal Z keep their
                                    // arrival order. Example: roots with Z 0 and 4 followed by a
                                    // new root with Z 2 stop at size 1, giving the order 0, 2, 4.
                                    int size = arrayList.size();
                                    while (size > 0 && ((View) arrayList.get(size - 1)).getZ() > z4) {
                                        size--;
                                    }
                                    arrayList.add(size, rootView);
                                }
                            }
                        }
                    }
                }
                for (View view4 : arrayList) {
                    // Each root is visited with target, which must itself be a CallbackAdapter, as
                    // the processor for that root's subtree.
                    viewVisitor.visit(view4, (CallbackAdapter) this.target, jSONObject, z2);
                }
                return;
            default:
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    // When z is true, children are grouped by Z and visited from lowest to
                    // highest, keeping child order inside a group: A (Z 2), B (Z 0), C (Z 2) are
                    // visited as B, A, C. Otherwise children go in index order. A view that is not
                    // a ViewGroup has nothing to visit.
                    if (z) {
                        HashMap hashMap = new HashMap();
                        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                            View childAt = viewGroup.getChildAt(i2);
                            ArrayList arrayList2 = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                                hashMap.put(Float.valueOf(childAt.getZ()), arrayList2);
                            }
                            arrayList2.add(childAt);
                        }
                        ArrayList arrayList3 = new ArrayList(hashMap.keySet());
                        Collections.sort(arrayList3);
                        Iterator it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            Iterator it3 = ((ArrayList) hashMap.get((Float) it2.next())).iterator();
                            while (it3.hasNext()) {
                                viewVisitor.visit((View) it3.next(), this, jSONObject, z2);
                            }
                        }
                        return;
                    }
                    while (i < viewGroup.getChildCount()) {
                        viewVisitor.visit(viewGroup.getChildAt(i), this, jSONObject, z2);
                        i++;
                    }
                    return;
                }
                return;
        }
    }

    public Size[] getHighResOutputSizes(int i) {
        // The camera helpers query the StreamConfigurationMap in target. With no map they return
        // null, or 0 for the duration.
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getHighResolutionOutputSizes(i);
        }
        return null;
    }

    public Integer[] getOutputFormatsList() {
        int[] iArr;
        // IllegalArgumentException and NullPointerException from the map are logged and become a
        // null result; otherwise the int formats are boxed.
        try {
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
            iArr = streamConfigurationMap != null ? streamConfigurationMap.getOutputFormats() : null;
        } catch (IllegalArgumentException e) {
            StreamLogger.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
            iArr = null;
        } catch (NullPointerException e2) {
            StreamLogger.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e2);
            iArr = null;
        }
        if (iArr != null) {
            return ArrayUtils.toBoxedArray(iArr);
        }
        return null;
    }

    public long getOutputMinFrameDuration(int i, Size size) {
        // size must be non-null even when no map is present, because the check runs first.
        size.getClass();
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputMinFrameDuration(i, size);
        }
        return 0L;
    }

    public Size[] getOutputSizes(int i) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputSizes(i);
        }
        return null;
    }

    public void hideKeyboard() {
        // target is the view whose window token identifies the window the soft keyboard is hidden
        // from; a null view does nothing.
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void focusView() {
        View view = (View) this.target;
        if (view != null) {
            View view2 = null;
            // A text-editing view, or any view in edit mode, takes focus itself. Otherwise the
            // view currently focused in the same window is used, and failing that, the content
            // root.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view2 = view;
                view2.requestFocus();
            } else {
                view2 = view.getRootView().findFocus();
            }
            if (view2 == null) {
                view2 = view.getRootView().findViewById(android.R.id.content);
            }
            // A FocusRunnable is posted only when the chosen view's window has focus, so it runs
            // later on that view's message queue.
            if (view2 != null && view2.hasWindowFocus()) {
                view2.post(new FocusRunnable(2, view2));
            }
        }
    }

    @Override
    public Object getData() {
        // Returns the context held by the NetworkLoaderFactory in target.
        return ((NetworkLoaderFactory) this.target).context;
    }
}
