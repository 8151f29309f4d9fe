/*
 * Hosts six compass pages in a ViewPager2 with a tab strip, keeps a banner ad in step with pause,
 * resume and stop, and asks for the camera permission. setupViews fills the lazily created
 * pagerAdapter with the pages. onViewReady sets that adapter on the pager and uses
 * TabLayoutMediator to title each tab by position, so the title order must follow the add order.
 * The camera permission is requested at most twice, counted in shared preferences, and startCamera
 * runs when it is already granted or when the prompt returns. navigateUp picks its route from a
 * stored onboarding flag.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.n_2
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.datastore.preferences.protobuf.a1_2
import ads.AdBannerManager
import callbacks.BannerAdCallback
import callbacks.CompassTabSelectedListener
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.telescopeCameraCompassFragment.FragmentTelescopeCameraCompass
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.ValueHolder
import databinding.FragmentCompassChipsBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import viewpager.ActivityPagerAdapter
import viewpager.ViewPagerAdapter

class FragmentCompassChips : BaseFragment<FragmentCompassChipsBinding>(R.layout.fragment_compass_chips) {

    init {
        ValueHolder<Any>()
    }

    /**
     * Replaced by a new single-thread executor on each startCamera call and shut down in
     * onDestroyView.
     */
    var executor       : ExecutorService? = null
    /**
     * Built from mainActivity inside onViewReady; setupViews also reads it and sets it as the
     * pager's adapter.
     */
    var cameraHelper   : ActivityPagerAdapter? = null

    private val admobBannerAds     by lazy { AdBannerManager() }
    /**
     * Holds the six pages added in setupViews; childFragmentManager and this fragment's lifecycle
     * tie the pages to this fragment.
     */
    private val pagerAdapter by lazy { ViewPagerAdapter(childFragmentManager, lifecycle) }

    /**
     * The result is not checked, so startCamera runs whether the permission was granted or denied.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            startCamera()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the executor from the most recent startCamera call; destroyBanner also runs in
        // onStop, so it runs again here when the view is torn down.
        executor?.shutdown()
        admobBannerAds.destroyBanner()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The banner is paused here, loaded again in onResume and destroyed in onStop.
        admobBannerAds.pauseBanner()
    }

    override fun onResume() {
        super.onResume()
        // A new banner load is requested on every resume, using the premium and connectivity state
        // read at that moment and a callback bound to this fragment.
        admobBannerAds.loadBannerAd(
            activity,
            binding!!.adsBannerPlaceHolder,
            getResString(R.string.admob_banner_collapse_id),
            a1_2.C,
            diComponent.sharedRepository.isPremium(),
            diComponent.internetManager.isInternetAvailable(),
            BannerAdCallback(this)
        )
        // startCamera returns at once when the fragment is not attached.
        startCamera()
        Log.d("lifeCycleee","onResumeChips")
    }

    override fun onStop() {
        super.onStop()
        admobBannerAds.destroyBanner()
        Log.d("lifeCycleee","onStopeChips")
    }

    override fun navigateUp() {
        // The flag defaults to false, so when it was never stored the back stack is popped instead
        // of going to the main screen.
        val isFromOnBoarding = diComponent.sharedRepository.sharedPreferences.getBoolean("isFromOnBoard", false)
        if (isFromOnBoarding) {
            navigateToDestination(R.id.compassChipsFragment, R.id.action_compassChipsFragment_to_mainScreen)
        } else {
            popBackStackTo(R.id.compassChipsFragment)
        }
    }

    /**
     * Overridden with an empty body, so this screen adds no back handling of its own.
     */
    override fun onBackPressed() {
        //No  Action
    }

    override fun onViewReady() {
        // Holds the stored prompt count read further down; it stays 0 until that read.
        var firstTimeCamera = 0
        launchWhenResumed {
            cameraHelper = ActivityPagerAdapter(mainActivity)

            mainActivity.hasCamera(hostContext)

            binding!!.vpViewPagerCompassChips.adapter = pagerAdapter


            // Titles are chosen by pager position, so DEFAULT_TAB through DEFAULT_TAB + 5 must
            // stay in the same order as the addFragment calls in setupViews; any other position
            // leaves its tab without text.
            TabLayoutMediator(
                binding!!.tlTabLayoutCompassChips, binding!!.vpViewPagerCompassChips
            ) { tab: TabLayout.Tab, position: Int ->
                when (position) {
                    DEFAULT_TAB         -> {
                        tab.text = getResString(R.string.standard_compass_name)
                    }
                    DEFAULT_TAB + 1     -> {
                        tab.text = getResString(R.string.telescope_compass_name)
                    }
                    DEFAULT_TAB + 2     -> {
                        tab.text = getResString(R.string.digital_compass_name)
                    }
                    DEFAULT_TAB + 3     -> {
                        tab.text = getResString(R.string.satellite_compass_name)
                    }
                    DEFAULT_TAB + 4     -> {
                        tab.text = getResString(R.string.map_compass_name)
                    }
                    DEFAULT_TAB + 5     -> {
                        tab.text = getResString(R.string.camera_compass_name)
                    }

                }
            }.attach()

            binding!!.tlTabLayoutCompassChips.addOnTabSelectedListener(CompassTabSelectedListener(this@FragmentCompassChips))

            // Turns off saving and restoring of the pager's view state, so its current page is not
            // restored from saved instance state.
            binding!!.vpViewPagerCompassChips.setSaveEnabled(false)


            if (ContextCompat.checkSelfPermission(hostContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                with(diComponent) {

                    // Prompt counter: 0 means never asked, 1 means asked once, and 2 or more stops
                    // asking. Example: without the permission, the first view reads 0, prompts and
                    // stores 1; the next view reads 1, prompts and stores 2; after that no prompt
                    // is shown.
                    firstTimeCamera = sharedRepository.sharedPreferences.getInt("firstTimeAskingPermissionDigitalCompassCamera", 0)

                    when (firstTimeCamera) {
                        0 -> {
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                            // The counter is written right after the request is launched and
                            // before the user answers, so a dismissed prompt still counts.
                            sharedRepository.sharedPreferences.edit {
                                putInt("firstTimeAskingPermissionDigitalCompassCamera", 1)
                            }
                        }

                        1 -> {
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                            sharedRepository.sharedPreferences.edit {
                                putInt("firstTimeAskingPermissionDigitalCompassCamera", 2)
                            }
                        }

                        else -> {
                            //No Action
                        }
                    }
                }
            }
        }
    }

    override fun setupViews() {

        n_2.w("compass_type_screen")

        binding!!.vpViewPagerCompassChips.adapter = cameraHelper
        // The add order fixes the pager positions: 0 standard, 1 telescope, 2 digital, 3
        // satellite, 4 map, 5 camera, matching the tab titles set in onViewReady.
        pagerAdapter.addFragment(FragmentCompassStandard()    , getResString(R.string.standard_compass_name))
        pagerAdapter.addFragment(FragmentTelescopeCameraCompass()    , getResString(R.string.telescope_compass_name))
        pagerAdapter.addFragment(FragmentDigitalCompass()     , getResString(R.string.digital_compass_name))
        pagerAdapter.addFragment(FragmentSatelliteCompass()   , getResString(R.string.satellite_compass_name))
        pagerAdapter.addFragment(FragmentLocationCompass()    , getResString(R.string.map_compass_name))
        pagerAdapter.addFragment(FragmentCameraCompass()      , getResString(R.string.camera_compass_name))
    }

    fun startCamera() {
        // Returns before requireContext, which would throw when the fragment is not attached.
        if (!isAdded) return
        executor = Executors.newSingleThreadExecutor()
        val con : Context  = requireContext()
        // The provider arrives asynchronously, and the listener runs on the main thread once the
        // future completes, so get() inside it does not block.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(con)

        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            val builder = CameraSelector.Builder()
            val cameraSelector = builder.requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        }, ContextCompat.getMainExecutor(hostActivity))
    }

    fun selectFirstTab() {
        // Position 0 is the standard compass page, the same position as DEFAULT_TAB.
        binding!!.vpViewPagerCompassChips.currentItem = 0
    }


    companion object {
        const val DEFAULT_TAB       = 0
    }
}
