/*
 * Runs the home screen: it fills a button list, shows a home native ad, and gates the digital
 * compass button behind location permission and GPS state. A compass tap goes through
 * hasLocationPermission, then either requestLocationPermission, navigateWithCounter when GPS is
 * on, or turnOnGPS, which hands the same directions to a settings-check listener.
 * navigateWithCounter compares two shared counters in a1_2 to decide whether
 * loadAndShowInterstitial runs before navigating. Back presses use a stored flag that onResume
 * sets through setRatingBar(true) and the first press clears, so exiting needs two presses with no
 * resume between them.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments

import adapters.ButtonAdapter
import adcallbacks.InterstitialAdCallback
import adstate.NativeAdState
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.n_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.a1_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import callbacks.ButtonClickListener
import callbacks.DismissPermissionListener
import callbacks.DismissSettingsListener
import callbacks.EnablePermissionListener
import callbacks.HomeNativeAdListener
import callbacks.IntentSenderResultCallback
import callbacks.OpenSettingsListener
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.enums.NativeType
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners
import com.cydevex.digital.direction.directionfinder.ui.activity.MainActivity
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import data.ButtonsData
import databinding.FragmentMianScreenBinding
import dialogs.LoadingDialog
import extensions.FragmentExtensions
import handlers.LocationSettingsCompleteListener
import handlers.PermissionsResultCallback
import results.ActivityResultHandler

class MainScreenFragment :
    BaseFragment<FragmentMianScreenBinding>(R.layout.fragment_mian_screen) {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingDirections: NavDirections

    /**
     * Every launcher is registered in a property initializer because the Activity Result API
     * requires registration before the fragment reaches STARTED; registering later throws.
     */
    private val requestLocationSettings: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(2, this)
        )

    /**
     * Holds only fine location, and both the permission check and the rationale check loop over
     * this array.
     */
    private val permissionArray = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION).toTypedArray()

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionsResultCallback(this)
        )

    /**
     * Results from intent-sender launches go to IntentSenderResultCallback, which receives this
     * fragment.
     */
    private val rejectpermissionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            IntentSenderResultCallback(this)
        )

    /**
     * Assigned inside onViewCreatedOneTime's resumed block and must be set before
     * onViewCreatedEverytime's block calls submitList on it.
     */
    lateinit var buttonRVAdapter: ButtonAdapter

    /**
     * lazy builds the dialog on first use, and every interstitial load reuses that one instance.
     */
    private val customDialog: LoadingDialog by lazy { LoadingDialog() }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("backkkkkkkk1", "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("backkkkkkkk1", "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Sets the exit flag back to true, so after any resume the next back press shows the toast
        // again instead of exiting.
        diComponent.sharedRepository.setRatingBar(true)
    }

    override fun onStop() {
        super.onStop()
        Log.d("backkkkkkkk1","onStop")
    }

    override fun navigateUp() {
        navigateToDestination(R.id.mainScreen, R.id.action_mainScreen_to_drawerFragment)
    }

    override fun onBackPressed() {
        Log.d("backkkkkkkk1", "backPress main Fragment")
        val controller = findNavController()
        // Back presses are ignored unless mainScreen is the current destination.
        if (controller.currentDestination?.id == R.id.mainScreen) {
            Log.d("maincnddd", "in findcontroller")
            val save = diComponent.sharedRepository
            // A missing key reads as true. On the first press the flag is true, so the toast shows
            // and the flag is cleared; on the second press it reads false, so ads are destroyed
            // and the task finishes.
            if (save.sharedPreferences.getBoolean("RatingBar_compass_app", true)) {
                Log.e("onNextScreen", "navigate to 2")
                showToast("Press Back Again To Exit")
                save.setRatingBar(false)
                Log.d("maincnddd", "in if")
            } else {
                Log.d("maincnddd", "in else")
                Log.e("onNextScreen", "navigate to Main 3")
                diComponent.adsManager.destroyAds()
                mainActivity.finishAndRemoveTask()
            }
        }
    }

    override fun onViewCreatedEverytime() {

        // Resubmits the button list every time the view is created, so a recreated view gets its
        // items again.
        launchWhenResumed {
            buttonRVAdapter.submitList(ButtonsData.getButtons(globalContext))
        }
    }

    override fun onViewCreatedOneTime() {
        n_2.w("home_screen")
        launchWhenResumed {
            OneSignal.G(false, null)
            if (x()) {
                val adsManager = diComponent.adsManager
                // There are two ad paths: load the large home native directly into adsPlaceHolder,
                // or observe the state of an already preloaded ad.
                if (adsManager.shouldLoadNativeDirectly()) {
                    Log.d("AdsInformation", "Call Home Native")
                    diComponent.adsConfig.loadNativeAd(
                        activity,
                        binding.adsPlaceHolder,
                        getString(R.string.admob_home_native_ids),
                        a1_2.E,
                        diComponent.sharedRepository.isAppPurchased(),
                        diComponent.internetManager.isInternetConnected(),
                        NativeType.LARGE,
                        HomeNativeAdListener(this)
                    )
                } else {
                    // Reacts to the state of the preloaded home native ad
                    NativeAdState.liveData.observe(this@MainScreenFragment) { state: Int? ->
                        if (!adsManager.shouldLoadNativeDirectly()) {
                            when (state) {
                                0 -> {
                                    // Only the state 0 branch is wrapped in a try, and its errors
                                    // are logged rather than thrown.
                                    try {
                                        NativeAdState.liveData.j(-1)
                                        adsManager.resetNativeState()
                                    } catch (e: Exception) {
                                        n_2.y("initAdObserverTAG", e)
                                    }
                                }
                                1 -> showNativeAd()
                                2 -> {
                                    adsManager.resetNativeState()
                                    NativeAdState.liveData.j(-1)
                                }
                            }
                        }
                    }
                }
            }
            buttonRVAdapter = ButtonAdapter().apply {
                onItemClick = ButtonClickListener(this@MainScreenFragment)
            }
            binding.recyclerView.adapter = buttonRVAdapter

            // The compass button checks permission first, then GPS, then navigates.
            OnClickListeners.setSafeOnClickListener(binding.btnDigitalCompass) {

                n_2.w("home_digital_compass")
                if (hasLocationPermission()) {
                    var isGpsEnable: Boolean = false
                    // Any failure to read the GPS provider counts as GPS off, which sends the tap
                    // down the turnOnGPS path.
                    try {
                        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        isGpsEnable = manager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    } catch (ex: Exception) {
                        isGpsEnable = false
                    }
                    if (isGpsEnable) {
                        val controller = findNavController()
                        // The action id exists only on mainScreen, so navigating from any other
                        // current destination, for example on a second quick tap, would throw
                        // IllegalArgumentException.
                        if (controller.currentDestination?.id == R.id.mainScreen) {
                            navigateWithCounter(ActionOnlyNavDirections(R.id.action_mainScreen_to_compassDashboardFragment))
                        }
                    } else {
                        Log.d("mainscreen", "on map else")
                        // With GPS off, the compass directions travel with the settings check so
                        // navigation can continue once it completes.
                        turnOnGPS(ActionOnlyNavDirections(R.id.action_mainScreen_to_compassDashboardFragment))
                    }
                } else {
                    requestLocationPermission()
                }
            }
        }
    }

    private fun showNativeAd() {
        launchWhenResumed {
            try {
                Log.d("AdsInformation", "Call Show Home Native")
                // The placeholder is hidden before showPreloadedNative fills it, and exceptions
                // from either step are only logged.
                binding.adsPlaceHolder.visibility = View.GONE
                diComponent.adsManager.showPreloadedNative(activity as MainActivity, binding.adsPlaceHolder)
            } catch (e: Exception) {
                n_2.y("showNativeAdTAG", e)
            }
        }
    }

    /**
     * Picks one of three paths: a rationale dialog, the system prompt on the first request, or a
     * dialog leading to app settings.
     */
    fun requestLocationPermission() {
        var permission = false
        permissionArray.forEach {
            // The rationale flag becomes true if any permission in the array returns true, which
            // Android does after a denial that did not block further prompts.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    getHostActivity(),
                    it
                )
            ) {
                permission = true
            }

        }
        val sharedPref = diComponent.sharedRepository

        if (permission) {
            // Clears the first-time flag, so a later call with no rationale goes to the settings
            // dialog instead of the system prompt.
            sharedPref.setFirstTimeAskingPermission(false)
            val dialog = context?.let {
                MaterialAlertDialogBuilder(it).setTitle(getResString(R.string.permission_required))
                    .setMessage(getResString(R.string.please_grant_permission))
                    .setPositiveButton(getResString(R.string.enable), EnablePermissionListener(this))
                    .setNegativeButton(getResString(R.string.cancel), DismissPermissionListener())
                    .setCancelable(false)
            }
            // dialog is null when context is null, and it is shown only while the host activity is
            // not finishing.
            if (!(context as Activity).isFinishing) {
                dialog?.show()
            }

        } else {
            // No rationale and a first-time flag that is still true (default true) means the
            // permission has not been asked before, so the system prompt is launched. Once the
            // flag is cleared, no rationale means Android will not prompt again, so the user is
            // sent toward settings.
            if (sharedPref.sharedPreferences.getBoolean("firstTimeAskingPermissionDigitalCompass_compass_app", true)) {
                permissionLauncher.launch(permissionArray)
            } else {
                val dialog = context?.let {
                    MaterialAlertDialogBuilder(it).setTitle(getResString(R.string.permission_required))
                        .setMessage(getResString(R.string.allow_permissoin_settings))
                        .setPositiveButton(getResString(R.string.setting), OpenSettingsListener(this))
                        .setNegativeButton(getResString(R.string.cancel), DismissSettingsListener())
                        .setCancelable(false)
                }
                if (!(context as Activity).isFinishing) {
                    dialog?.show()
                }
            }
        }
    }

    /**
     * Shows an interstitial once the counter reaches the threshold, and otherwise navigates and
     * counts. With a1_2.R at 3 and a1_2.S at 1: the first tap navigates and S becomes 2, the
     * second navigates and S becomes 3, and the third resets S to 1 and shows the interstitial.
     */
    fun navigateWithCounter(directions: NavDirections) {
        try {
            val DEFAULT_COUNTER = 1
            if (a1_2.S >= a1_2.R) {
                a1_2.S = DEFAULT_COUNTER
                loadAndShowInterstitial(directions)
            } else {
                Log.e("onNextScreen", "navigate to 5")
                navigateWithDirections(R.id.mainScreen, directions)
                a1_2.S++
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The loading dialog stays up until one of the three callbacks dismisses it, and every
     * callback ends by navigating with the given directions.
     */
    fun loadAndShowInterstitial(directions: NavDirections) {
        customDialog.show(
            parentFragmentManager,
            ""
        )
        // Passes the purchase and connectivity flags so the ad repository can decide whether to
        // load at all. A failure goes straight to navigation without showing anything.
        diComponent.preferenceRepository.loadInterstitialAd(activity, getString(R.string.admob_all_interstitial_ids), a1_2.L,
            diComponent.sharedRepository.isAppPurchased(), diComponent.internetManager.isInternetConnected(),
            object : InterstitialAdCallback() {
                override fun onAdFailedToLoad(adError: String) {
                    customDialog.dismiss()
                    Log.e("onNextScreen", "navigate to 6")
                    navigateWithDirections(R.id.mainScreen, directions)
                }

                override fun onAdLoaded() {
                    customDialog.dismiss()
                    diComponent.preferenceRepository.showInterstitialAd(
                        activity,
                        n_2()
                    )
                    // Navigation after showing the ad goes through runOnFragment with this
                    // fragment.
                    FragmentExtensions.runOnFragment(fragment = this@MainScreenFragment) {
                        Log.e("onNextScreen", "navigate to 7")
                        navigateWithDirections(R.id.mainScreen, directions)
                    }
                }

                override fun onPreloaded() {
                    customDialog.dismiss()
                    diComponent.preferenceRepository.showInterstitialAd(
                        activity,
                        n_2()
                    )
                    FragmentExtensions.runOnFragment(fragment = this@MainScreenFragment) {
                        Log.e("onNextScreen", "navigate to 8")
                        navigateWithDirections(R.id.mainScreen, directions)
                    }
                }
            })

    }

    /**
     * Returns false if any permission in the array is not granted.
     */
    fun hasLocationPermission(): Boolean {
        var hasPermission = true
        permissionArray.forEach {
            if (ContextCompat.checkSelfPermission(
                    getHostActivity(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                hasPermission = false
            }

        }
        return hasPermission
    }

    fun turnOnGPS(directions: NavDirections) {
        // Builds a high-accuracy request with a 2000 ms interval, checks the device location
        // settings against it, and leaves what happens next to LocationSettingsCompleteListener,
        // which holds this fragment and the directions.
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.setInterval(2000)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val mSettingsClient = LocationServices.getSettingsClient(getHostActivity())
        val task: Task<LocationSettingsResponse> = mSettingsClient.checkLocationSettings(builder.build())
        task.addOnCompleteListener(LocationSettingsCompleteListener(this, directions))
        task.addOnSuccessListener { }
    }
}
