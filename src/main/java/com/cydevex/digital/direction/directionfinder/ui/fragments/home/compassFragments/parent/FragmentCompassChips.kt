/*
 * Runs the compass chooser screen, which shows a live back-camera preview behind its content. Each
 * onResume rebinds the preview. Only while camera permission is held does it load a COMPASS_CHIPS
 * banner and observe banner state, banner loading and app-state updates. The observers are
 * attached once per view lifecycle owner, tracked in observedOwner, so resuming the same view does
 * not add duplicates. The banner is destroyed on pause, stop, destroy and back press. The
 * BackPress interstitial is loaded in initOnce and shown on back press.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent

import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral
import com.google.android.gms.ads.AdView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import unnamed.AdHelper
import unnamed.AppUtils
import unnamed.InterAdCallback
import unnamed.ChipsAction
import unnamed.ChipsObserver
import unnamed.CompassChipsCallbacks
import unnamed.FragmentBinding
import unnamed.LiveEvent
import unnamed.ObserverWrapper
import unnamed.TaskAdapter
import unnamed.ViewFactory
import unnamed.ViewModelInitializer

class FragmentCompassChips : BaseFragment<FragmentBinding>(R.layout.fragment_compass_chips) {

    /**
     * Each setAds call assigns a new single-thread executor to this field.
     */
    lateinit var executor: ExecutorService
    var adHelper: AdHelper? = null
    /**
     * This holds the view lifecycle owner the observers were last attached to; it is compared by
     * identity.
     */
    private var observedOwner: LifecycleOwner? = null

    init {
        LiveEvent<Any>()
    }

    val lazyAdHelper = lazy(ChipsAction(this, 0))

    /**
     * NONE means no synchronization, so the first access must happen on one thread; every shown
     * access is from a lifecycle callback or onBackPressed.
     */
    val bannerAdViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, ViewFactory(this, 2), 2))

    val bannerAdViewModel: BannerAdViewModel
        get() = bannerAdViewModelLazy.value as BannerAdViewModel

    /**
     * Registering in a field initializer happens during construction, which satisfies the Activity
     * Result API's need to register before the fragment is created.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        this.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            CompassChipsCallbacks(this)
        )

    /**
     * Loading the BackPress interstitial here lets onBackPressed show it later without waiting for
     * a load.
     */
    override fun initOnce() {
        AppUtils.logEvent("compass_type_screen")
        loadAndShowInterstitial()
        FragmentGeneral.runDelayed(300L, ChipsAction(this, 2))
    }


    override fun setupViews() {
        launchWhenResumed { ChipsAction(this, 1).invoke() }
    }


    override fun onPause() {
        super.onPause()
        Log.d("lifeCycleee", "onPause")
        // A fresh AdView is loaded in onResume, so the banner is rebuilt after every pause.
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_CHIPS)

    }


    override fun onResume() {
        super.onResume()
        // The camera preview is bound even when camera permission has not been granted.
        setAds()
        // The banner load and all three observers are set up only while camera permission is held.
        if (ContextCompat.checkSelfPermission(
                getHostActivity(),
                "android.permission.CAMERA"
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            context?.let { context ->
                val adView = AdView(context)
                bannerAdViewModel.loadBannerAd(adView, BannerAdKey.COMPASS_CHIPS)
            }

            // A recreated view brings a new viewLifecycleOwner, so the observers are attached
            // again for it.
            if (observedOwner !== viewLifecycleOwner) {
                bannerAdViewModel.bannerState.observe(
                    viewLifecycleOwner,
                    ObserverWrapper(
                        2,
                        ChipsObserver(this, 0),
                    )
                )

                bannerAdViewModel.bannerLoading.observe(
                    viewLifecycleOwner,
                    ObserverWrapper(
                        2,
                        ChipsObserver(this, 1),
                    )
                )

                pendingActions.getAppState().updates.observe(
                    viewLifecycleOwner,
                    ObserverWrapper(
                        2,
                        ChipsObserver(this, 2),
                    )
                )
                observedOwner = viewLifecycleOwner
            }

        }
        Log.d("lifeCycleee", "onResumeChips")
    }

    override fun onStop() {
        super.onStop()
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_CHIPS)

        Log.d("lifeCycleee", "onStopeChips")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because setAds returns early when the fragment is not added, which
        // would leave the executor unassigned.
        if (::executor.isInitialized) executor.shutdown()
        Log.d("lifeCycleee", "onDestroy")
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_CHIPS)

    }

    public override fun onBackPressed() {
        // Detaching the adapter makes the pager drop its pages before navigating away.
        binding.viewPager.adapter = null
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_CHIPS)

        showHomeInterstitialAd()

        Log.d("lifeCycleee", "onBackPressed")
    }

    private fun showHomeInterstitialAd() {
        // The launch uses lifecycleScope, so the coroutine is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            pendingActions.getInterstitialAds().showInterstitialAd(
                activity,
                InterAdKey.BackPress,
                TaskAdapter(this@FragmentCompassChips, 16)
            )
        }
    }

    private fun loadAndShowInterstitial() {
        lifecycleScope.launch {
            pendingActions.getInterstitialAds().loadInterstitialAd(InterAdKey.BackPress, InterAdCallback())
        }
    }

    fun setAds() {
        // Returning early here avoids requireContext throwing on a fragment that is not attached.
        if (!isAdded) {
            return
        }
        executor = Executors.newSingleThreadExecutor()
        val context = requireContext()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs once the provider is ready, so get() does not block the main thread.
        providerFuture.addListener(
            {
                val cameraProvider = providerFuture.get()
                val preview = Preview.Builder().build()
                val selector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
                // The listener runs later, so the fragment may have been detached by then; binding
                // is skipped in that case.
                if (isAdded) {
                    preview.surfaceProvider = binding.previewView.surfaceProvider
                    try {
                        // Unbinding everything first leaves this preview as the only bound use case.
                        cameraProvider?.unbindAll()
                        // Binding to viewLifecycleOwner stops the camera when the view is
                        // destroyed. A binding failure is only logged and leaves the preview
                        // empty.
                        cameraProvider?.bindToLifecycle(viewLifecycleOwner, selector, preview)
                    } catch (e: Exception) {
                        Log.e("ContentValues", "Use case binding failed", e)
                    }
                }
            },
            ContextCompat.getMainExecutor(appContext)
        )
    }
}
