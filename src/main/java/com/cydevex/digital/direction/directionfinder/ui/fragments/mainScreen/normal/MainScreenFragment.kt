/*
 * Runs the home screen, where a navigation action must pass a location settings check and then an
 * interstitial ad step before it goes on. checkLocationSettings leads on success into showGatedAd,
 * which stores the action in pendingCallback. It then either loads an ad and polls through
 * proceedRunnable, or calls showInterstitialThenProceed at once. mainHandler, adsEnabled and
 * resumeCount are the shared state of that polling loop. onResume also sets up the draggable
 * floating layout and attaches the native ad observers, at most once per view lifecycle owner.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import unnamed.AppUtils
import unnamed.DismissClickListener
import unnamed.DraggableTouchListener
import unnamed.HomeAdCallback
import unnamed.LauncherResultCallback
import unnamed.MainScreenCallback
import unnamed.MainScreenBinding
import unnamed.MainScreenObserver
import unnamed.MultiTypeListAdapter
import unnamed.ObserverWrapper
import unnamed.PermissionDialogClickListener
import unnamed.RemoteFlags
import unnamed.SettingsFailureListener
import unnamed.StaticAdCallback
import unnamed.ViewAnimations
import unnamed.ViewFactory
import unnamed.ViewModelInitializer

public final class MainScreenFragment : BaseFragment<MainScreenBinding>(R.layout.fragment_mian_screen) {
    var backCallback: NavDirections? = null

    /**
     * Set by showGatedAd on both of its branches before any ad step starts, so the action is
     * stored before an ad callback can run.
     */
    var pendingCallback: NavDirections? = null

    /**
     * pollAdCheck reads this as the sign that the ad load has finished. Within the shown code it
     * is set to true only when pollAdCheck gives up.
     */
    var adsEnabled: Boolean = false

    /**
     * Number of polls pollAdCheck has used, from 0 to 12. onResume and the give-up branch reset it
     * to 0.
     */
    var resumeCount = 0

    var permissionRequested = false

    /**
     * Compared by identity with viewLifecycleOwner in onResume, so each new view gets one set of
     * observers instead of a new set on every resume.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * Bound to the main looper, so proceedRunnable always runs on the UI thread; onDestroy removes
     * any poll still queued.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val proceedRunnable = Runnable { pollAdCheck() }

    /**
     * NONE mode skips locking, so the first access must stay on one thread; in the shown code that
     * is onResume on the main thread.
     */
    val nativeAdViewModel: ViewModelNative by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ViewFactory(this, 6), 6) as () -> ViewModelNative,
    )

    /**
     * hasLocationPermission and the rationale check both loop over this array, so adding a
     * permission here changes both.
     */
    val locationPermissions: Array<String> = listOf(
        "android.permission.ACCESS_FINE_LOCATION",
    ).toTypedArray()

    /**
     * Launchers are created as field initializers because registerForActivityResult has to be
     * called before the fragment is started. The three share LauncherResultCallback and differ
     * only in its second argument.
     */
    val settingsResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LauncherResultCallback(this, 0),
        )

    val permissionLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        LauncherResultCallback(this, 1),
    )

    val notificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LauncherResultCallback(this, 2),
    )

    public override fun onHomePressed() {
        navigateTo(
            fromFragID = R.id.mainScreen,
            navID = R.id.action_mainScreen_to_drawerFragment,
        )
    }

    public override fun onBackPressed() {
        Log.d("backkkkkkkk1", "onBackPressed: MainScreenBack")
        // Back presses are dropped while isAdShowing is set.
        if (!this.pendingActions.getAppState().isAdShowing) {
            // If the back-press interstitial is not available, the home interstitial is used
            // instead. In both branches the follow-up callback is scheduled 300 ms later, whether
            // or not an ad shows.
            if (!this.pendingActions.getBackPressInterAd().isAdAvailable()) {
                val mainActivity = this.getMainActivity()
                mainActivity.appContainer.getInterstitialAds().showInterstitialAd(
                    mainActivity,
                    InterAdKey.HomeItem,
                    StaticAdCallback(14),
                )
                runDelayed(300L, MainScreenCallback(this, 2))
            } else {
                val mainActivity = this.getMainActivity()
                mainActivity.appContainer.getBackPressInterAd().showInterstitialAd(
                    mainActivity,
                    InterAdKey.BackPress,
                    StaticAdCallback(15),
                )
                runDelayed(300L, MainScreenCallback(this, 1))
            }
        }
    }

    public override fun setupViews() {
        this.launchWhenResumed(MainScreenCallback(this, 0))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Without this, a queued poll would still run on the main looper after the fragment is
        // destroyed.
        this.mainHandler.removeCallbacks(this.proceedRunnable)
    }

    public override fun onPause() {
        // Cancels the pulse animation, clears its tag and resets the scale to 1 before pausing, so
        // the next resume starts from a view at rest.
        val view: ImageFilterView = this.binding.filterView
        ViewAnimations.runningAnimator(view)?.cancel()
        view.setTag(R.id.animation_tag, null as Animator?)
        view.setScaleX(1.0f)
        view.setScaleY(1.0f)
        super.onPause()
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onResume() {
        super.onResume()
        // The floating layout is shown only when the user is not premium, the remote flag is
        // nonzero and the app state has not marked it hidden; in any other case it is set to GONE.
        if (
            !this.pendingActions.getPreferences().isPremium() &&
            RemoteFlags.draggableAdEnabled != 0 &&
            !this.pendingActions.getAppState().dragViewHidden
        ) {
            if (this.binding.contentLayout.visibility == View.VISIBLE) {
                ViewAnimations.startPulse(this.binding.filterView)
            }
            // Make the floating layout and its children draggable inside the parent.
            val layout: ConstraintLayout = this.binding.contentLayout
            val presenter = this.pendingActions.getAppState()
            val touchSlop: Int = ViewConfiguration.get(layout.context).scaledTouchSlop
            // FloatRef boxes let one DraggableTouchListener keep changing offsets and last
            // positions across touch events.
            val dX: Ref.FloatRef = Ref.FloatRef()
            val dY: Ref.FloatRef = Ref.FloatRef()
            val lastX: Ref.FloatRef = Ref.FloatRef()
            val lastY: Ref.FloatRef = Ref.FloatRef()
            val parent: ViewParent? = layout.parent
            // The container handed to the listener is the direct parent when it is a ViewGroup;
            // otherwise the root view is used.
            val containerView: ViewGroup = if (parent is ViewGroup) {
                parent
            } else {
                layout.rootView as ViewGroup
            }
            val listener = DraggableTouchListener(
                dX,
                layout,
                dY,
                lastX,
                lastY,
                presenter,
                touchSlop,
                containerView,
            )
            layout.setOnTouchListener(listener)
            val count: Int = layout.childCount
            var i = 0
            // The same listener goes on each direct child, so a touch that lands on a child also
            // drags. Nested descendants are not covered.
            while (i < count) {
                layout.getChildAt(i).setOnTouchListener(listener)
                i++
            }
        } else {
            this.binding.contentLayout.visibility = View.GONE
        }
        // Gives the next gated ad flow the full 12 polls.
        this.resumeCount = 0
        if (!this.pendingActions.getPreferences().isPremium()) {
            this.nativeAdViewModel.loadNativeAd(NativeAdKey.HOME)
            // The observers are registered only the first time a given view lifecycle owner is
            // seen. Later resumes of the same view skip this step, though loadNativeAd still runs
            // on each of them.
            if (this.observedOwner !== this.viewLifecycleOwner) {
            this.observedOwner = this.viewLifecycleOwner
            this.nativeAdViewModel.loadingState.observe(
                this.viewLifecycleOwner,
                ObserverWrapper(6, MainScreenObserver(this, 4)),
            )
            this.nativeAdViewModel.adState.observe(
                this.viewLifecycleOwner,
                ObserverWrapper(6, MainScreenObserver(this, 5)),
            )
            this.nativeAdViewModel.errorState.observe(
                this.viewLifecycleOwner,
                ObserverWrapper(6, MainScreenObserver(this, 6)),
            )
            this.pendingActions.getAppState().homeEvent.observe(
                this.viewLifecycleOwner,
                ObserverWrapper(6, MainScreenObserver(this, 7)),
            )
            this.pendingActions.getAppState().statusEvent.observe(
                this.viewLifecycleOwner,
                ObserverWrapper(6) { _: Any? -> },
            )
            }
        } else {
            this.binding.adView.visibility = View.GONE
        }
        // This flag is written on every resume, including for premium users.
        this.pendingActions.getPreferences().preferences.edit {
            putBoolean("RatingBar_compass_app", true)
        }
    }

    public override fun initOnce() {
        AppUtils.logEvent("home_screen")
        val presenter = this.pendingActions.getAppState()
        // Clears loading and ad-showing state, so a leftover isAdShowing does not cause
        // onBackPressed to drop back presses.
        presenter.loadingVisible.value = false
        presenter.isAdShowing = false
        this.launchWhenResumed(MainScreenCallback(this, 7))
    }

    public fun requestLocationPermission() {
        // There are three outcomes. When a rationale should be shown, the first-time flag is
        // cleared and an "enable" dialog appears. When there is no rationale and the flag is still
        // true (its default), the system request is launched. Otherwise a dialog points to
        // settings. Example: the first call launches the request; after one denial the rationale
        // path runs; if the user is later asked with no rationale, the settings dialog appears.
        val hasRationale = locationPermissions.any { permission: String ->
            ActivityCompat.shouldShowRequestPermissionRationale(this.getHostActivity(), permission)
        }
        if (hasRationale) {
            this.pendingActions.getPreferences().preferences.edit {
                putBoolean(
                    "firstTimeAskingPermissionDigitalCompass_compass_app",
                    false
                )
            }
            val context: Context? = this.getContext()
            val dialog = context?.let { ctx ->
                MaterialAlertDialogBuilder(ctx)
                    .setTitle(this.getStringSafe(R.string.permission_required))
                    .setMessage(this.getStringSafe(R.string.please_grant_permission))
                    .setCancelable(false)
                    .setPositiveButton(
                        getStringSafe(R.string.enable),
                        PermissionDialogClickListener(this, 1)
                    )
                    .setNegativeButton(this.getStringSafe(R.string.cancel), DismissClickListener(2))
            }
            val currentContext = this.getContext()
            // The dialog is shown only while the host activity is not finishing; it stays null if
            // there was no context.
            val activity = currentContext as Activity?
            if (!activity!!.isFinishing) {
                dialog?.show()
            }
        } else {
            // Defaults to true, so a user never sent down the rationale path reaches the system
            // permission request.
            val isFirstTime: Boolean = this.pendingActions.getPreferences().preferences.getBoolean(
                "firstTimeAskingPermissionDigitalCompass_compass_app",
                true
            )
            if (isFirstTime) {
                this.permissionLauncher.launch(
                    this.locationPermissions
                )
            } else {
                val context: Context? = this.getContext()
                val dialog = context?.let { ctx ->
                    MaterialAlertDialogBuilder(ctx)
                        .setTitle(this.getStringSafe(R.string.permission_required))
                        .setMessage(this.getStringSafe(R.string.allow_permissoin_settings))
                        .setCancelable(false)
                        .setPositiveButton(
                            this.getStringSafe(R.string.setting),
                            PermissionDialogClickListener(this, 0)
                        )
                        .setNegativeButton(this.getStringSafe(R.string.cancel), DismissClickListener(1))
                }
                val currentContext = this.getContext()
                val activity = currentContext as Activity?
                if (!activity!!.isFinishing) {
                    dialog?.show()
                }
            }
        }
    }

    public fun showInterstitialThenProceed() {
        // When no ad is available, the loading and ad-showing state is cleared and the follow-up
        // callback is scheduled after 300 ms.
        if (this.pendingActions.getInterstitialAds().isAdAvailable()) {
            this.pendingActions.getInterstitialAds().showInterstitialAd(
                this.getActivity(),
                InterAdKey.HomeItem,
                HomeAdCallback(this),
            )
        } else {
            val presenter = this.pendingActions.getAppState()
            presenter.loadingVisible.value = false
            presenter.isAdShowing = false
            runDelayed(300L, MainScreenCallback(this, 4))
        }
    }

    /**
     * True only when every entry in locationPermissions is granted.
     */
    public fun hasLocationPermission(): Boolean =
        locationPermissions.all { permission: String ->
            ContextCompat.checkSelfPermission(this.getHostActivity(), permission) == PackageManager.PERMISSION_GRANTED
        }

    // Loads an interstitial once the remote tap counter reaches its limit; otherwise the counter advances.
    public fun showGatedAd(action: NavDirections) {
        // With the counter enabled and a limit of 3, the counter goes 1→2 and then 2→3 on the next
        // two calls, both without an ad. The third call finds 3 ≥ 3, resets the counter to 1 and
        // loads an ad. So an ad is loaded on every third call.
        if (RemoteFlags.interCounterEnabled == 1 && RemoteFlags.interCounter >= RemoteFlags.interCounterLimit) {
            RemoteFlags.interCounter = 1
            // isAdShowing is set even for premium users, but only non-premium users get the
            // loading indicator.
            this.pendingActions.getAppState().isAdShowing = true
            this.pendingCallback = action
            if (!this.pendingActions.getPreferences().isPremium()) {
                val presenter = this.pendingActions.getAppState()
                presenter.loadingVisible.value = true
                presenter.isAdShowing = true
            }
            this.pendingActions.getInterstitialAds().loadInterstitialAd(
                InterAdKey.HomeItem,
                HomeAdCallback(this),
            )
            // post, rather than postDelayed, makes the first poll run on the next message loop
            // turn instead of after a second.
            this.mainHandler.post(this.proceedRunnable)
        } else {
            if (RemoteFlags.interCounterEnabled == 1) {
                RemoteFlags.interCounter++
            }
            this.pendingCallback = action
            this.showInterstitialThenProceed()
        }
    }

    public fun checkLocationSettings(action: NavDirections) {
        // Asks for a 2000 ms interval at priority 100, which is
        // LocationRequest.PRIORITY_HIGH_ACCURACY.
        val request: LocationRequest = LocationRequest.create()
        request.setInterval(2000L)
        request.setPriority(100)
        val requestSettings: LocationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .build()
        val settingsClient: SettingsClient =
            LocationServices.getSettingsClient(this.getHostActivity())
        // Despite its name, this is the settings-check Task itself. addOnFailureListener returns
        // that same Task, so both listeners attach to one check.
        val onSuccess: Task<LocationSettingsResponse> =
            settingsClient.checkLocationSettings(requestSettings)
        // The action is passed to the failure listener. The success listener goes on with it
        // directly.
        val onFailure: Task<LocationSettingsResponse> = onSuccess.addOnFailureListener(
            SettingsFailureListener(7, this, action)
        )
        // Only a successful settings check sends the action on to the ad gate.
        onFailure.addOnSuccessListener { _: LocationSettingsResponse -> showGatedAd(action) }
    }

    // proceedRunnable's body: polls once a second until the ad load has finished (adsEnabled), at
    // most 12 times, then goes on through showInterstitialThenProceed.
    fun pollAdCheck() {
        // If the load never finishes, polls run about once a second and raise resumeCount from 1
        // to 12. The 13th poll, about 12 s after the first, takes the give-up branch.
        if (resumeCount < 12) {
            try {
                // The counter advances before the test, so the run that finds the load finished
                // also uses up an attempt.
                resumeCount++
                mainHandler.removeCallbacks(proceedRunnable)
                if (adsEnabled) {
                    showInterstitialThenProceed()
                } else {
                    mainHandler.postDelayed(proceedRunnable, 1000L)
                }
            } catch (e: Exception) {
                Log.e("AdsInformation", e.message.toString())
            }
        } else {
            // Gives up: the flag and the loading state are cleared before going on.
            resumeCount = 0
            Log.e("AdsInformation", "checkAdvertisement: ELSE")
            // Marks the load as finished, so any poll that runs later goes straight to
            // showInterstitialThenProceed.
            adsEnabled = true
            mainHandler.removeCallbacks(proceedRunnable)
            val presenter = pendingActions.getAppState()
            presenter.loadingVisible.value = false
            presenter.isAdShowing = false
            showInterstitialThenProceed()
        }
    }

    @JvmField
    public var navigator: MultiTypeListAdapter? = null
}
