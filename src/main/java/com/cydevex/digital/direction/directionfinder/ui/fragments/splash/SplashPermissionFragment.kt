/*
 * Runs the splash permission screen. Setup either loads a consent form, when online and not
 * premium, or fetches remote config directly. A fetch hides the buttons, shows loading and queues
 * moveNextRunnable. On success it loads a native ad, then marks an interstitial pending or loads
 * one, depending on the open-app ad value. On failure it brings the buttons back. The runnable is
 * also posted on resume and removed on pause, and proceedToLanguage shows the splash ad and moves
 * to the language screen.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.splash

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AnalyticsLogger
import androidx.datastore.preferences.protobuf.AdSizes
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.ui.activity.SplashActivity
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import adcallbacks.SplashAdCallback
import callbacks.ConsentCallback
import callbacks.FallbackRunnable
import callbacks.InterstitialCallback
import callbacks.NativeAdCallback
import consent.ConsentForm
import contracts.PermissionContract
import databinding.FragmentSplashPermissionBinding
import listeners.GrantClickListener
import listeners.SkipClickListener
import permissions.PermissionResultCallback
import runnables.MoveNextRunnable
import utils.DelayUtils

class SplashPermissionFragment : BaseFragment<FragmentSplashPermissionBinding>(R.layout.fragment_splash_permission) {

    /**
     * Uses the main looper, so everything posted here runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * One instance is kept so that removeCallbacks can match and cancel exactly the runnable that
     * was posted.
     */
    val moveNextRunnable = MoveNextRunnable(2, this)

    var retryCount = 0

    /**
     * Both flags are cleared by every fetchRemoteConfig call. interstitialPending is set true only
     * when the open-app ad value is 0.
     */
    var isAdShowing = false
    var interstitialPending = false

    override fun onViewReady() {}
    /**
     * Back and up navigation do nothing on this screen.
     */
    override fun navigateUp() {}
    override fun onBackPressed() {}

    override fun onResume() {
        super.onResume()
        // Paired with onPause, which removes the same runnable.
        handler.post(moveNextRunnable)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(moveNextRunnable)
    }

    override fun setupViews() {

        AnalyticsLogger.logEvent("splash_ft")
        val c = diComponent

        // In the consent path, fetchRemoteConfig is not called from here.
        if (c.internetManager.isInternetAvailable() &&
            !c.sharedRepository.isPremiumUser()) {

            // The same form instance that is loaded is also handed to its callback.
            val cf = ConsentForm(requireActivity())
            cf.load(ConsentCallback(this,cf))
        }
        else {
            fetchRemoteConfig()
        }


        with(binding) {
            grantButton.setOnClickListener(GrantClickListener(this@SplashPermissionFragment, 1))
            skipButton.setOnClickListener(SkipClickListener(this@SplashPermissionFragment, 1))
        }
    }

    val consentKey: String = "consentt"

    fun fetchRemoteConfig() {
        // Resets the retry counter and ad flags so that each fetch starts from the same state,
        // whatever an earlier attempt left.
        retryCount=0
        // Removing first and posting below leaves exactly one copy queued.
        handler.removeCallbacks(moveNextRunnable)
        isAdShowing=false
        interstitialPending=false
        // If the views are gone, the NullPointerException is printed and the fetch still
        // continues.
        try {
            if (isAdded) {
                with(binding) {
                    grantButton.visibility = View.GONE
                    skipButton.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        handler.post(moveNextRunnable)
        // Ads load only when the config was fetched and the fragment is still attached. Otherwise
        // the buttons are restored.
        diComponent.remoteConfiguration.checkRemoteConfig { remoteConfigfetched ->

            if (remoteConfigfetched && isAdded) {

                diComponent.apply {

                    // Premium and connectivity status are read at the moment of the call. The
                    // result goes to NativeAdCallback, which holds this fragment.
                    adsManager.loadNativeAd(
                        requireActivity(),
                        resources.getString(R.string.admob_splash_native_ids),
                        AdSizes.SMALL_AD,
                        sharedRepository.isPremiumUser(),
                        internetManager.isInternetAvailable(),
                        NativeAdCallback(this@SplashPermissionFragment)
                    )

                    Log.d("AdsInformation", "Call Open App Ad")
                    // This value picks the flow: 0 only marks an interstitial as pending, 1 loads
                    // the splash interstitial, and any other value does neither.
                    val openAdPosition =
                        (diComponent.openAppAd.value).getAds()

                    when (openAdPosition) {

                        0 -> {
                            interstitialPending = true
                        }

                        1 -> {

                            // Checked because requireActivity throws when the fragment is not
                            // attached.
                            if (isAdded) {

                                preferenceRepository.loadInterstitial(
                                    requireActivity(),
                                    getString(R.string.admob_splash_interstitial_ids),
                                    AdSizes.INT_SPLASH_AD,
                                    sharedRepository.isPremiumUser(),
                                    internetManager.isInternetAvailable(),
                                    InterstitialCallback(this@SplashPermissionFragment)
                                )
                            }
                        }
                    }
                }

            } else {

                handler.removeCallbacks(FallbackRunnable(this@SplashPermissionFragment))
                // Lets the user choose again by showing grant and skip and hiding the loading
                // view.
                if (isAdded) {
                    binding.apply {
                        grantButton.visibility = View.VISIBLE
                        skipButton.visibility = View.VISIBLE
                        loadingView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Both buttons are disabled first so repeated taps cannot start a second ad request or
     * navigation.
     */
    fun proceedToLanguage() {
        try {
            binding.grantButton.isEnabled = false
            binding.skipButton.isEnabled = false
            diComponent.preferenceRepository.showSplashAd(
                requireActivity(),
                SplashAdCallback()
            )
            if (isAdded) {
                // Navigation is scheduled 300 ms after the ad request and does not wait on
                // SplashAdCallback. isAdded is checked again when the delay ends, since the
                // fragment may detach meanwhile.
                DelayUtils.postDelayed(300L) {
                    if (isAdded) {
                        (activity as SplashActivity).navigateToScreen("language_screen")
                    }
                }
            }

        } catch (exec: Exception) {
            // Any exception is only logged, so both buttons stay disabled if it happens after they
            // were turned off.
            Log.e("SplashPermission", exec.message.toString())
        }
    }

    /**
     * Registered as a property initializer so that it exists before the fragment reaches STARTED,
     * as the activity-result API requires. Results go to PermissionResultCallback.
     */
    val permissionLauncher = registerForActivityResult(PermissionContract(), PermissionResultCallback(this))

    /**
     * Only fine location is listed.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    companion object {
        const val INITIAL_STATE = 0
    }

}
