package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent

import android.os.Build
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral
import com.google.android.gms.ads.AdView
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import unnamed.AdHelper
import unnamed.AppUtils
import unnamed.AsyncFunctionAdapter
import unnamed.BackPressListener
import unnamed.BannerViewModelInit
import unnamed.CameraInitStep
import unnamed.CameraProviderHolder
import unnamed.ChipsAction
import unnamed.ChipsObserver
import unnamed.CompassChipsTabConfigurator
import unnamed.CompassMathUtils
import unnamed.ContextApiHelper
import unnamed.DeviceRepositories
import unnamed.DeviceRepository
import unnamed.DirectExecutors
import unnamed.FragmentBinding
import unnamed.FutureChain
import unnamed.FutureListener
import unnamed.FutureUtils
import unnamed.IdentityStep
import unnamed.LiveEvent
import unnamed.ObserverWrapper
import unnamed.ProviderCleanup
import unnamed.ProviderInitStep
import unnamed.ProviderReadyListener
import unnamed.ResultContract
import unnamed.ResultLauncher
import unnamed.StepFunction
import unnamed.TaskAdapter
import unnamed.ViewFactory

class FragmentCompassChips : BaseFragment<FragmentBinding>(R.layout.fragment_compass_chips) {

    lateinit var executor: ExecutorService
    var adHelper: AdHelper? = null

    init {
        LiveEvent()
    }

    val lazyAdHelper = lazy(ChipsAction(this, 0))

    /**
     * With NONE there is no synchronization, so this view model must only be read from the main
     * thread.
     */
    val bannerAdViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, BannerViewModelInit(this, ViewFactory(this, 2), 2))

    val bannerAdViewModel: BannerAdViewModel
        get() = bannerAdViewModelLazy.value as BannerAdViewModel

    /**
     * This is set up as a property initializer because activity-result launchers must be
     * registered before the fragment reaches STARTED.
     */
    val permissionLauncher: ResultLauncher =
        this.registerForActivityResult(
            ResultContract(1),
            CompassChipsTabConfigurator(this)
        )

    override fun initOnce() {
        AppUtils.logEvent("compass_type_screen")
        loadAndShowInterstitial()
        FragmentGeneral.runDelayed(300L, ChipsAction(this, 2))
    }


    override fun setupViews() {
        runSafely(ChipsAction(this, 1))
    }


    override fun onPause() {
        super.onPause()
        Log.d("lifeCycleee", "onPause")
        // The banner is destroyed on pause, stop, destroy and back press. onResume loads a fresh
        // one.
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_CHIPS)

    }


    override fun onResume() {
        super.onResume()
        setAds()
        // 0 is PackageManager.PERMISSION_GRANTED. The banner load and all three observers are set
        // up only while camera permission is held.
        if (CompassMathUtils.checkPermission(
                hostActivity,
                "android.permission.CAMERA"
            ) == 0
        ) {

            context?.let { context ->
                val adView = AdView(context)
                bannerAdViewModel.loadBannerAd(adView, BannerAdKey.COMPASS_CHIPS)
            }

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

            pendingActions.appState().updates.observe(
                viewLifecycleOwner,
                ObserverWrapper(
                    2,
                    ChipsObserver(this, 2),
                )
            )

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
        // executor is assigned only in setAds, which returns early for a detached fragment, so it
        // may never have been initialized.
        if (::executor.isInitialized) executor.shutdown()
        Log.d("lifeCycleee", "onDestroy")
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_CHIPS)

    }

    override fun onBackPressed() {
        binding.viewPager.adapter = null
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_CHIPS)

        showHomeInterstitialAd()

        Log.d("lifeCycleee", "onBackPressed")
    }

    private fun showHomeInterstitialAd() {
        lifecycleScope.launch {
            pendingActions.interstitials().show(
                activity,
                InterAdKey.BackPress,
                TaskAdapter(this@FragmentCompassChips, 16)
            )
        }
    }

    private fun loadAndShowInterstitial() {
        lifecycleScope.launch {
            pendingActions.interstitials().load(InterAdKey.BackPress, BackPressListener())
        }
    }

    fun setAds() {
        if (!isAdded) {
            return
        }
        executor = Executors.newSingleThreadExecutor()
        val context = requireContext()
        // Initializes the shared camera provider once per device and reuses its pending future.
        val provider = CameraProviderHolder.shared.provider
        // Holding the provider lock makes the check-and-create of initFuture atomic, so concurrent
        // callers share one initialization.
        val initFuture: ListenableFuture<*> = synchronized(provider.lock) {
            // Context.getDeviceId exists only from API 34, so every older device uses key 0.
            val deviceId = if (Build.VERSION.SDK_INT >= 34) ContextApiHelper.deviceIdOf(context) else 0
            val repositories = DeviceRepositories.byDeviceId
            // Lookup and insert run under the map's own lock, so each device id gets exactly one
            // repository.
            val repository = synchronized(repositories) {
                var value = repositories.get(deviceId)
                if (value == null) {
                    value = DeviceRepository()
                    repositories.put(deviceId, value)
                }
                value as DeviceRepository
            }
            provider.repository = repository
            var future: ListenableFuture<*>? = provider.initFuture as FutureChain?
            if (future == null) {
                val camera = androidx.camera.core.b(context, null)
                val shutdownFuture = provider.shutdownFuture as ListenableFuture<*>
                // Initialization is chained after any pending shutdown, so setup cannot overlap a
                // previous shutdown.
                val chain = if (shutdownFuture is FutureChain) shutdownFuture else FutureChain(shutdownFuture)
                val initStep = CameraInitStep(camera, 9)
                // Direct executors run each step on the thread that completes the previous future.
                val shutdownDone = FutureUtils.transform(chain, AsyncFunctionAdapter(initStep, 22), DirectExecutors.direct())
                val providerInit = ProviderInitStep(provider, camera, context, 2)
                val initAdapter = AsyncFunctionAdapter(providerInit, 23)
                val initChain = FutureUtils.transform(shutdownDone, TaskAdapter(initAdapter, 23), DirectExecutors.direct())
                provider.initFuture = initChain
                val cleanup = ProviderCleanup(provider, 2)
                initChain.addListener(FutureListener(0, initChain, cleanup), DirectExecutors.direct())
                // Callers get a non-cancellable view, so cancelling one caller's future cannot
                // cancel the shared initialization.
                future = FutureUtils.nonCancellable(initChain)
            }
            future
        }
        val step = StepFunction(27, IdentityStep(27))
        val providerFuture = FutureUtils.transform(initFuture, TaskAdapter(step, 23), DirectExecutors.direct())
        providerFuture.addListener(
            ProviderReadyListener(28, providerFuture, this),
            CompassMathUtils.mainExecutor(hostContext)
        )
    }
}
