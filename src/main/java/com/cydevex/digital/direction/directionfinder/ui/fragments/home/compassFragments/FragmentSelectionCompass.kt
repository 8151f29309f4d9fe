/*
 * Shows a two-column grid of compass choices and saves the chosen one when the toolbar's select
 * button is tapped. setupViews builds the adapter and grid, keeps or strips entries whose id is -1
 * based on a1_2.H, connectivity and premium state, and starts a native ad load. Taps on items
 * update selectedCompassPosition through CompassItemClickListener. The select button writes that
 * value to shared preferences, steps the interstitial click counter, and pops back to this
 * destination one second later.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments

import adapters.CompassSelectionAdapter
import android.util.Log
import androidx.appcompat.widget.n_2
import androidx.datastore.preferences.protobuf.a1_2
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.CompassItemClickListener
import callbacks.CompassSpanSizeLookup
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.enums.NativeType
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.measurement.y0_2
import databinding.FragmentCompassSelectionBinding
import utils.DelayUtils

class FragmentSelectionCompass : BaseFragment<FragmentCompassSelectionBinding>(R.layout.fragment_compass_selection) {

    /**
     * Read once when the fragment is constructed, then set by CompassItemClickListener on each
     * tap. The select button stores it under "compass_position_compass_app".
     */
    var selectedCompassPosition = diComponent.sharedRepository.getCompassPosition()

    /**
     * Must be mutable, because setupViews removes entries from it in place.
     */
    private val compassList by lazy {
        y0_2.l()
    }

    /**
     * lateinit: assigned in setupViews, and reading it before then throws.
     */
    private lateinit var courseRVAdapter: CompassSelectionAdapter

    override fun navigateUp() {
        popBackStackTo(R.id.selectionCompassFragment)
    }

    override fun onBackPressed() {
        navigateUp()
    }

    override fun onViewReady() {
        // The button belongs to the host activity's toolbar, so this listener is set on a view
        // this fragment does not own.
        mainActivity.binding.toolBar.btnSelectCompass.setSafeOnClickListener {
            with(diComponent){
                // apply() writes to disk asynchronously, but the new value is in the in-memory
                // preferences at once.
                sharedRepository.sharedPreferences.edit().putInt(
                    "compass_position_compass_app",
                    selectedCompassPosition
                ).apply()

                // Show a loaded interstitial, otherwise load one once the click count reaches the limit
                try {
                    if (n_2.S != null) {
                        interstitialAdsManager.showInterstitialAd(hostContext) { }
                        a1_2.W++
                    } else {
                        // Counter trace with a1_2.N at 3 and W at 1, while n_2.S stays null: the
                        // first click raises W to 2, the second to 3, and the third finds 3 >= 3,
                        // resets W to 1 and loads an interstitial.
                        if (a1_2.W >= a1_2.N) {
                            a1_2.W = 1
                            interstitialAdsManager.loadAndShowInterstitialAd(
                                hostContext,
                                getString(R.string.admob_selection_compass_interstitial_ids),
                                a1_2.O,
                                sharedRepository.isPremium(),
                                internetManager.isInternetAvailable()
                            ) { }
                        } else {
                            a1_2.W++
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the ad calls is logged and swallowed, so the delayed
                    // navigation below still runs.
                    Log.d("AdsInformation", e.message.toString())
                }
            }
            // Navigation waits one second after the click and then pops back inside
            // launchWhenResumed.
            DelayUtils.runAfterDelay(1000L) {
                launchWhenResumed {
                    popBackStackTo(R.id.selectionCompassFragment)
                }
            }
        }
    }

    override fun setupViews() {
        courseRVAdapter = CompassSelectionAdapter(diComponent, hostContext)

        // CompassSpanSizeLookup is installed only in the first branch below; otherwise each item
        // keeps the default span of 1.
        val layoutManager = GridLayoutManager(hostActivity,2)

        with(diComponent){
            if(a1_2.H == 1 && internetManager.isInternetAvailable() && !sharedRepository.isPremium()){
                layoutManager.spanSizeLookup = CompassSpanSizeLookup(this@FragmentSelectionCompass)
            }else{
                // The id -1 entries are collected first and then removed as a set, so none reach
                // the adapter when the lookup is not installed.
                val remo = compassList.filter { it.id == -1 }
                compassList.removeAll(remo.toSet())
            }
        }

        binding!!.rvSimpleCompassItems.apply {
            this.layoutManager = layoutManager
            adapter = courseRVAdapter
        }
        // The list is submitted only after the filtering above, so the adapter sees just the
        // remaining entries.
        courseRVAdapter.submitList(compassList)
        courseRVAdapter.onItemClickListener = CompassItemClickListener(this)

        Log.d("AdsInformation","Call Home Native")
        // The native ad load gets a1_2.H together with premium and connectivity state, the same
        // inputs that decided the list filtering above.
        diComponent.adsConfig.loadNativeAd(
            activity,
            binding!!.adsPlaceHolder,
            getString(R.string.admob_compass_native_selection_ids),
            a1_2.H,
            diComponent.sharedRepository.isPremium(),
            diComponent.internetManager.isInternetAvailable(),
            NativeType.SMALL
        ) { }
    }



    companion object {
        const val DEFAULT_INDEX = 0
    }
}
