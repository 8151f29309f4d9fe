/*
 * Home screen that offers a digital compass entry and a list of settings rows, and lets the user
 * into the compass dashboard only after location permission, enabled location and an optional
 * interstitial ad. A compass tap goes through hasLocationPermission, then either a direct GPS
 * provider check or turnOnGPS, whose Play services settings check ends in
 * showInterstitialOrNavigate. A missing permission goes through requestLocationPermission and the
 * permission launcher, whose callback rejoins turnOnGPS. The three activity-result launchers are
 * fields, so they are registered while the fragment is constructed, before it starts. Back presses
 * read a repository flag set in onResume to require a second press before exiting.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments

import adapters.ButtonRVAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.n_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.a1_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import buttons.buttonItems
import callbacks.InterstitialCallback
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.enums.NativeType
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.activity.MainActivity
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import databinding.FragmentMianScreenAbBinding
import dialogs.CustomDialog
import extensions.performAction
import observers.NativeAdObserver

/**
 * The layout id and binding type handed to BaseFragment must match, since adsPlaceHolder,
 * recyclerView and btnDigitalCompass are read from the binding.
 */
class MainScreenFragmentAb :
    BaseFragment<FragmentMianScreenAbBinding>(R.layout.fragment_mian_screen_ab) {


    /**
     * Only fine location is requested; hasLocationPermission and requestLocationPermission reduce
     * over this array, so it must stay non-empty, because reduce throws on an empty collection.
     */
    val permissions =
        listOf(
            "android.permission.ACCESS_FINE_LOCATION",
        ).toTypedArray()

    /**
     * Assigned only inside the resumed block of onViewCreatedOneTime; startActivityLauncher's
     * callback and onViewCreatedEverytime use it, so that block must have run before either of
     * them.
     */
    lateinit var buttonRVAdapter: ButtonRVAdapter


    var navDirections: NavDirections? = null




    /**
     * Built on first use by loadAndShowInterstitial, so one dialog instance is reused for every
     * interstitial attempt, and every callback dismisses that same instance.
     */
    val customDialog = kotlin.lazy {
        CustomDialog()
    }





    /**
     * Receives control back from the Wi-Fi or location settings screens opened by rows 2 and 3;
     * the result code is ignored and the rows are rebuilt from buttonItems either way, since the
     * user may have changed a setting there.
     */
    val startActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            buttonRVAdapter.n(buttonItems(globalContext))
        }

    /**
     * The result goes to launchMapFromCallback, which moves on to the location settings check only
     * when the permissions were granted.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::launchMapFromCallback
        )

    /**
     * Shows the Play services resolution dialog built in handleLocationTaskResult; the user's
     * answer lands in settingsResult.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ::settingsResult)


    /**
     * Only RESULT_OK leads on to the compass dashboard; if the user declines the dialog, they stay
     * on this screen and see no message.
     */
    private fun settingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            showInterstitialOrNavigate(MainScreenFragmentAbDirections.actionMainScreenAbToCompassDashboardFragment())
        }
    }



    /**
     * With only fine location requested, the map has one entry, so isGranted mirrors that grant;
     * all returns true for an empty map, so an empty result also proceeds to turnOnGPS.
     */
    private fun launchMapFromCallback(result: Map<String, Boolean>) {
        val isGranted = result.values.all { it }
        if (isGranted) {
            // The location settings check comes next rather than navigation, because a granted
            // permission does not mean location is switched on.
            turnOnGPS(ActionOnlyNavDirections(R.id.action_mainScreen_ab_to_compassDashboardFragment))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("backkkkkkkk1", "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("backkkkkkkk1", "onDestroyView")
    }

    override fun onResume() {
        super.onResume()

        // Arms the double-back-to-exit flag each time the screen resumes, so the first back press
        // after returning here only shows a toast.
        diComponent.sharedRepository.setRatingShown(true)
    }


    override fun onStop() {
        super.onStop()
        Log.d("backkkkkkkk1", "onStop")

    }

    /**
     * Up from this screen goes to the drawer destination, with mainScreenFragmentAb passed as the
     * source id.
     */
    override fun navigateUp() {
        navigateToDestination(
            R.id.mainScreenFragmentAb,
            R.id.action_mainScreen_ab_to_drawerFragment
        )
    }

    /**
     * Two-press exit: onResume sets the flag to true, so the first press shows a toast and sets it
     * to false; the second press finds it false, calls adsManager.onExit and finishes the task.
     */
    override fun onBackPressed() {
        Log.d("backkkkkkkk1", "backPress main Fragment")
        // Presses that arrive while another destination is current fall through and do nothing
        // here.
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == (R.id.mainScreenFragmentAb)) {
            Log.d("maincnddd", "in findcontroller")
            if (diComponent.sharedRepository.isRatingShown()) {
                Log.e("onNextScreen", "navigate to 2")
                showToast("Press Back Again To Exit")
                diComponent.sharedRepository.setRatingShown(
                    false
                )
                Log.d("maincnddd", "in if")
            } else {
                Log.d("maincnddd", "in else")
                Log.e("onNextScreen", "navigate to Main 3")
                diComponent.adsManager.onExit()
                getMainActivity().finishAndRemoveTask()
            }
        }

    }

    /**
     * Runs on every view creation, so the rows are rebuilt when the view is recreated from the
     * back stack; it relies on buttonRVAdapter having been assigned already.
     */
    override fun onViewCreatedEverytime() {
        launchWhenResumed {
            buttonRVAdapter.n(
                buttonItems(globalContext)
            )
        }

}

    /**
     * Sets up the ad slot, the settings rows and the compass button; everything runs inside
     * launchWhenResumed, so none of it happens before the fragment first resumes.
     */
    override fun onViewCreatedOneTime() {

        n_2.w("home_screen")

        launchWhenResumed {
            OneSignal.G(false, null)

            // The ad setup is skipped when the fragment is not attached; the adapter and button
            // setup after this block run either way.
            if (isAdded) {
                // The placeholder is visible only when the device is online, a1_2.E is non-zero
                // and the user is not premium; INVISIBLE rather than GONE keeps the placeholder's
                // space in the layout.
                if (diComponent.internetManager.isInternetConnected() && a1_2.E != 0 && diComponent.sharedRepository
                        .isPremium().not()
                ) {
                    binding.adsPlaceHolder.visibility = View.VISIBLE
                } else {
                    binding.adsPlaceHolder.visibility = View.INVISIBLE
                }

                val adsManager = diComponent.adsManager
                // When native ads are enabled, the ad is loaded straight into the placeholder;
                // otherwise the fragment follows the shared native state and reacts to its values
                // 0, 1 and 2.
                if (adsManager.isNativeEnabled()) {
                    Log.d("AdsInformation", "Call Home Native")

                    diComponent.adsConfig.loadNativeAd(
                        activity = activity,
                        flAdplaceholder = binding.adsPlaceHolder,
                        adId = getString(R.string.admob_home_native_ids),
                        isAdLoaded = a1_2.E,
                        isPurchased = diComponent.sharedRepository.isPremium(),
                        isNetworkAvailable = diComponent.internetManager.isInternetConnected(),
                        nativeType = NativeType.LARGE,
                        onAdFailed = {
                            Log.d("onAdFailedmain", "$it")
                        }
                    )
                } else {
                    // The fragment is the lifecycle owner, so updates stop once it is destroyed;
                    // the inner isNativeEnabled check drops updates that arrive after native ads
                    // become enabled, and values other than 0, 1 and 2 are ignored.
                    NativeAdObserver.nativeState.observe(this@MainScreenFragmentAb) { state ->
                        if (adsManager.isNativeEnabled().not()) {
                            when (state) {
                                // State 0 sets the observed value back to -1 and resets the
                                // manager; an exception is caught, so it does not break the
                                // observer.
                                0 -> {
                                    try {
                                        NativeAdObserver.nativeState.j(-1)
                                        adsManager.resetNativeState()
                                    } catch (e: Exception) {
                                        n_2.y("initAdObserverTAG", e)
                                    }
                                }

                                // State 1 shows the native ad in the placeholder once resumed; the
                                // cast requires the host activity to be MainActivity.
                                1 -> {
                                    launchWhenResumed {
                                        try {
                                            Log.d("AdsInformation", "Call Show Home Native")
                                            binding.adsPlaceHolder.visibility = View.GONE
                                            diComponent.adsManager.showNative(
                                                activity as MainActivity,
                                                binding.adsPlaceHolder
                                            )
                                        } catch (e: Exception) {
                                            n_2.y("showNativeAdTAG", e)
                                        }
                                    }
                                }

                                // State 2 resets the manager and sets the observed value to -1,
                                // with no ad shown.
                                2 -> {
                                    adsManager.resetNativeState()
                                    NativeAdObserver.nativeState.j(-1)
                                }
                            }
                        }
                    }
                }


            }
            // Row positions are fixed: 1 only reports directly_in_app through onItemClickBy, 2 and
            // 3 report system_setting and open the Wi-Fi or location settings screen through
            // startActivityLauncher, and any other position, including 0, does nothing.
            buttonRVAdapter = ButtonRVAdapter()
            buttonRVAdapter.onItemClick = { position: Int, onItemClickBy: (String) -> Unit ->
                when (position) {
                    1 -> {
                        onItemClickBy.invoke(getString(R.string.directly_in_app))
                    }

                    2 -> {
                        onItemClickBy.invoke(getString(R.string.system_setting))
                        startActivityLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }

                    3 -> {
                        onItemClickBy.invoke(getString(R.string.system_setting))
                        startActivityLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
            }

            binding.recyclerView.adapter = buttonRVAdapter


            // The tap takes one of three paths: no permission goes to requestLocationPermission,
            // permission with GPS on navigates at once, and permission with GPS off goes through
            // turnOnGPS.
            binding.btnDigitalCompass.setSafeOnClickListener {
                n_2.w("home_digital_compass")

                if (hasLocationPermission()) {
                    // A null activity or any exception from LocationManager counts as GPS off,
                    // which sends the flow to turnOnGPS instead of navigating.
                    val isGPSEnabled: Boolean = activity?.let { hostActivity ->
                        try {
                            (hostActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                                .isProviderEnabled(LocationManager.GPS_PROVIDER)
                        } catch (e: Exception) {
                            false
                        }
                    } ?: false
                    if (isGPSEnabled) {
                        val currentDestination = findNavController().currentDestination
                        // Navigation happens only while this screen is current, so a second quick
                        // tap after navigation has begun does nothing.
                        if (currentDestination != null && currentDestination.id == (R.id.mainScreenFragmentAb)) {
                            showInterstitialOrNavigate(
                                MainScreenFragmentAbDirections.actionMainScreenAbToCompassDashboardFragment()
                            )
                        }
                    } else {
                        Log.d("mainscreen", "on map else")
                        turnOnGPS(
                            ActionOnlyNavDirections(R.id.action_mainScreen_ab_to_compassDashboardFragment)
                        )
                    }
                } else {
                   requestLocationPermission()
                }
            }
        }

    }


    /**
     * Asks Play services whether the current settings satisfy a high-accuracy location request;
     * the answer arrives asynchronously in handleLocationTaskResult along with the directions
     * passed in.
     */
    fun turnOnGPS(directions: ActionOnlyNavDirections) {
        val locationRequestB = LocationRequest.create()
        locationRequestB.H(2000L)

        val locationRequest: LocationRequest = locationRequestB.apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val listOfLocationRequests: ArrayList<LocationRequest> = arrayListOf(locationRequest)
        val client = LocationServices.getSettingsClient(getHostActivity())
        val builder =
            LocationSettingsRequest.Builder().addAllLocationRequests(listOfLocationRequests)
        val settingsResultTask =
            client.checkLocationSettings(builder.build())

        // The complete listener fires on both success and failure, so handleLocationTaskResult
        // handles both outcomes; the success listener below does nothing.
        settingsResultTask.addOnCompleteListener { resultTask ->
            handleLocationTaskResult(resultTask, directions)
        }

        settingsResultTask.addOnSuccessListener { }
    }

    /**
     * getResult(ApiException::class.java) returns the response on success and rethrows the task's
     * ApiException on failure, which splits the two paths. Only RESOLUTION_REQUIRED with a
     * resolvable exception goes on, to the system dialog via settingsLauncher; every other status
     * code ends with no message.
     */
    private fun handleLocationTaskResult(
        task: Task<LocationSettingsResponse>,
        directions: NavDirections
    ) {
        try {
            val result = task.getResult(ApiException::class.java)
            onTurnOnLocationSuccess(result, directions)
        } catch (e: ApiException) {
            when (e.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // Ask the user to switch location on through the system dialog
                    if (e is ResolvableApiException) {
                        settingsLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Navigates only if the response reports GPS as usable and this screen is still current; a
     * null states object counts as unusable through == true, and any exception is caught and
     * ignored.
     */
    private fun onTurnOnLocationSuccess(
        locationSettingsResponse: LocationSettingsResponse,
        directions: NavDirections
    ) {
        try {
            val hasGPS =
                locationSettingsResponse.locationSettingsStates?.isGpsUsable == true
            if (hasGPS) {
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == (R.id.mainScreenFragmentAb)) {

                    showInterstitialOrNavigate(
                      directions
                    )
                }
            }
        } catch (e1: Exception) {
        }
    }

    /**
     * Example: with a1_2.R at 3 and a1_2.S at 1, the first two calls navigate and raise S to 2 and
     * then 3; the third finds S >= R, resets S to 1 and goes through loadAndShowInterstitial. S is
     * raised only after navigateWithDirections returns, so an exception there leaves S unchanged.
     */
    fun showInterstitialOrNavigate(directions: NavDirections) {
        try {
            // An interstitial is shown once the click counter reaches the configured threshold
            if (a1_2.S >= a1_2.R) {
                a1_2.S = 1
                loadAndShowInterstitial(directions)
            } else {
                Log.e("onNextScreen", "navigate to 5")

                navigateWithDirections(
                    R.id.mainScreenFragmentAb,
                    directions
                )
                a1_2.S++
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the waiting dialog, then hands loading to interstitialManager; each callback dismisses
     * the dialog and navigates, so the user reaches the destination whether the ad preloads, loads
     * or fails.
     */
    fun loadAndShowInterstitial(directions: NavDirections) {
        customDialog.value.show(childFragmentManager, "")
        diComponent.interstitialManager.loadInterstitial(
            activity = activity,
            adId = getString(R.string.admob_all_interstitial_ids),
            isAdLoaded = a1_2.L,
            isPurchased = diComponent.sharedRepository.isPremium(),
            isNetworkAvailable = diComponent.internetManager.isInternetConnected(),
            callback = object : InterstitialCallback {
                // onPreloaded and onAdLoaded behave the same: they show the interstitial with an
                // empty callback, then navigate inside performAction.
                override fun onPreloaded() {
                    this@MainScreenFragmentAb.apply {
                        customDialog.value.dismiss()
                        diComponent.interstitialManager.showInterstitial(activity) { }
                        performAction {
                            Log.e("onNextScreen", "navigate to 8")

                            navigateWithDirections(
                                R.id.mainScreenFragmentAb,
                                directions
                            )
                        }

                    }
                }

                override fun onAdLoaded() {
                  this@MainScreenFragmentAb.apply {
                        customDialog.value.dismiss()
                      diComponent.interstitialManager.showInterstitial(activity) { }
                        performAction {
                            Log.e("onNextScreen", "navigate to 7")

                            navigateWithDirections(
                                R.id.mainScreenFragmentAb,
                                directions
                            )
                        }

                    }
                }

                // On failure no ad is shown, and navigation runs directly instead of through
                // performAction.
                override fun onAdFailed(adError: String) {
                   this@MainScreenFragmentAb.apply {
                        customDialog.value.dismiss()
                        Log.e("onNextScreen", "navigate to 6")

                        navigateWithDirections(
                            R.id.mainScreenFragmentAb,
                            directions
                        )

                    }
                }


            }
        )
    }

    /**
     * Maps each permission to a granted flag and ANDs the flags, so every permission must be
     * granted; with the single fine-location entry, this equals that one check.
     */
    fun hasLocationPermission(): Boolean {
        return permissions.map {
            ContextCompat.checkSelfPermission(
                getHostActivity(),
                it
            )
        }.map { it == PackageManager.PERMISSION_GRANTED }.reduce { acc, b -> acc && b }
    }

    /**
     * Picks one of three outcomes: a rationale dialog if the system says one should be shown, the
     * system prompt if the repository reports a first ask, and otherwise a dialog that sends the
     * user to this app's details settings.
     */
    fun requestLocationPermission() {
        val shouldProvideRationale: Boolean = permissions.map {
            ActivityCompat.shouldShowRequestPermissionRationale(
                getHostActivity(),
                it
            )
        }.reduce { acc, it -> acc || it }


        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            diComponent.sharedRepository.setPermissionAsked(false)
            var alertBuilder: MaterialAlertDialogBuilder? = null
            context?.let { ctx ->
                alertBuilder = MaterialAlertDialogBuilder(ctx)
                    .setTitle(getString(R.string.permission_required))
                    .setMessage(getString(R.string.please_grant_permission))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.enable)) { dialog, which ->

                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context?.packageName, null)
                            )
                        )
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    }
            }
            // The dialog is shown only while the host activity is not finishing; the cast requires
            // the fragment's context to be an Activity.
            if (!(context as Activity).isFinishing) {
                alertBuilder?.show()
            }
        } else {
            // On a first ask the system prompt appears, and its result comes back through
            // permissionLauncher to launchMapFromCallback.
            if (diComponent.sharedRepository.isFirstTimeAskingPermission()
            ) {
                permissionLauncher.launch(permissions)
            } else {

                // As in the rationale dialog, the positive button opens this app's details
                // settings and cancel only closes the dialog; only the message and button text
                // differ.
                var alertBuilder: MaterialAlertDialogBuilder? = null
                context?.let { ctx ->
                    alertBuilder = MaterialAlertDialogBuilder(ctx)
                        .setTitle(getString(R.string.permission_required))
                        .setMessage(getString(R.string.allow_permissoin_settings))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.setting)) { dialog, which ->

                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context?.packageName, null)
                                )
                            )
                        }
                        .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                        }
                }
                if (!(context as Activity).isFinishing) {
                    alertBuilder?.show()
                }
            }
        }
    }

    companion object
}
