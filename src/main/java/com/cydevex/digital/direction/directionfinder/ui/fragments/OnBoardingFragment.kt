/*
 * Runs the onboarding screen: three buttons lead to the compass, main and qibla destinations, and
 * a placeholder holds a native ad. setupViews first decides whether the placeholder is visible. It
 * then either loads a large native ad straight into it, when adsManager.isHomeNativeEnabled() is
 * true, or registers an observer on AdStateHolder.adState. That observer shows the ad when the
 * state is 1. For states 2 and 0 it resets the loading state, requests the home native ad again
 * and posts -1.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments

import android.util.Log
import android.view.View
import androidx.core.content.edit
import androidx.datastore.preferences.protobuf.AdSizes
import androidx.lifecycle.Observer
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.enums.NativeType
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.measurement.AppUtils
import k6.NativeAdCallback
import s5.AdStateHolder
import v5.FragmentOnBoardingBinding

class OnBoardingFragment : BaseFragment<FragmentOnBoardingBinding>(R.layout.fragment_on_boarding) {
    /**
     * Every pause writes false under "isDashboardScreenVisibile_compass", so that flag reads false
     * whenever this screen has left the foreground.
     */
    override fun onPause() {
        super.onPause()
        diComponent.sharedRepository.sharedPreferences.edit {
            putBoolean(
                "isDashboardScreenVisibile_compass",
                false
            )
        }
    }

    override fun setupViews() {
        // The placeholder shows only when all three checks hold. INVISIBLE, unlike GONE, keeps its
        // space in the layout, so the buttons do not shift when no ad is allowed.
        if (diComponent.internetManager.isInternetAvailable() && !diComponent.sharedRepository.isPremiumUser() && AdSizes.adEnabledFlag != 0) {
            binding!!.adsPlaceHolder.visibility = View.VISIBLE
        } else {
            binding!!.adsPlaceHolder.visibility = View.INVISIBLE
        }

        if (isAdded) {
            Log.d("adObserverrr", "initAdObserver: 1")
            if (diComponent.adsManager.isHomeNativeEnabled()) {
                Log.d("AdsInformation", "Call Home Native")
                // Direct path: the onboarding native ids are loaded into the placeholder, and the
                // adState observer is never registered on this branch.
                diComponent.adsConfig.loadNativeAd(
                    activity,
                    binding!!.adsPlaceHolder,
                    getString(R.string.admob_onBoarding_native_ids),
                    AdSizes.adEnabledFlag,
                    diComponent.sharedRepository.isPremiumUser(),
                    diComponent.internetManager.isInternetAvailable(),
                    type = NativeType.LARGE,
                    nativeAdCallback = NativeAdCallback(this)
                )
            } else {
                // Fallback path: the ad comes from the shared adState LiveData instead of a direct
                // load.
                initAdObserver()
            }
        }

        binding!!.btnCompass.setSafeOnClickListener {
            navigateToDestination(
                R.id.onBoardingFragment,
                R.id.action_onBoardingFragment_to_compassChipsFragment
            )
            // Only the compass and qibla buttons mark onboarding as shown; btnhome navigates
            // without setting the flag.
            diComponent.sharedRepository.setOnBoardingShown(true)
        }

        binding!!.btnhome.setSafeOnClickListener {
            navigateToDestination(
                R.id.onBoardingFragment,
                R.id.action_onBoardingFragment_to_mainScreen
            )
        }

        binding!!.btnQiblaCompass.setSafeOnClickListener {
            navigateToDestination(
                R.id.onBoardingFragment,
                R.id.action_onBoardingFragment_to_qiblaFragment
            )
            diComponent.sharedRepository.setOnBoardingShown(true)
        }
    }

    private fun initAdObserver() {
        // Tied to the fragment, which keeps its view: setupViews, which registers it, runs only once
        // per fragment, so the observer lives until the fragment is destroyed.
        AdStateHolder.adState.observe(this, Observer { adState ->
            Log.d("adObserverrr", "initAdObserver: 2")
            // States delivered after the fragment has detached are ignored.
            if (!isAdded) return@Observer

            // A null status counts as not loading. While the first entry is true, every state
            // change is skipped.
            val isNativeLoading = diComponent.adsManager.getAdStatus()?.get(0) ?: false
            if (!isNativeLoading) {
                Log.d("adObserverrr", "initAdObserver: 3")

                // Values outside 1, 2 and 0, such as the -1 posted below, fall through with no
                // action. Posting -1 after handling a state therefore keeps the same state from
                // triggering again.
                when (adState) {
                    1 -> {
                        Log.d("adObserverrr", "initAdObserver: 5")
                        // The show is deferred until the fragment is resumed. The fragment may
                        // have detached by then, so isAdded and activity are checked again.
                        launchWhenResumed {
                            if (!isAdded || activity == null) return@launchWhenResumed

                            Log.d("AdsInformation", "Call Show Admob Native")
                            diComponent.adsManager.showNativeAd(
                                activity, binding!!.adsPlaceHolder
                            )
                        }
                    }
                    2 -> {
                        Log.d("adObserverrr", "initAdObserver: 6")
                        // postValue is delivered later on the main thread, so the -1 arrives after
                        // this callback returns, whether it is posted before or after the reload.
                        AdStateHolder.adState.postValue(-1)
                        diComponent.adsManager.resetLoadingState()
                        loadHomeNativeAd()
                    }
                    0 -> {
                        Log.d("adObserverrr", "initAdObserver: 4")
                        diComponent.adsManager.resetLoadingState()
                        loadHomeNativeAd()
                        AdStateHolder.adState.postValue(-1)
                    }
                }
            }
        })
    }
    /**
     * Goes through adsManager with the home native ids, not the onboarding ids and adsConfig used
     * in setupViews.
     */
    private fun loadHomeNativeAd() {
        diComponent.adsManager.loadNativeAd(
            activity,
            resources.getString(R.string.admob_home_native_ids),
            AdSizes.adState,
            diComponent.sharedRepository.isPremiumUser(),
            diComponent.internetManager.isInternetAvailable(),
            AppUtils()
        )
    }
    override fun onViewReady() {

    }

    /**
     * This screen does nothing for back press or navigate-up callbacks from the base.
     */
    override fun onBackPressed() {
    }

    override fun navigateUp() {
    }
}
