/*
 * Shows a two-column grid of list entries and, when one is tapped, saves its position to shared
 * preferences, runs the interstitial show-or-count step and returns to this fragment's back-stack
 * destination after one second. setupViews builds the adapter and layout manager first. It then
 * adjusts the list depending on a1_2.G, connectivity and premium status, and binds and submits it.
 * The click listener is attached last.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments

import adapters.CourseRVAdapter
import android.util.Log
import androidx.appcompat.widget.n_2
import androidx.core.content.edit
import androidx.datastore.preferences.protobuf.a1_2
import androidx.recyclerview.widget.GridLayoutManager
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.ads.vj0
import com.google.android.gms.internal.measurement.y0_2
import databinding.FragmentCompassSelectionAbBinding
import helpers.CompassSpanSizeLookup
import listeners.OnItemClickListener
import utils.withDelay

class FragmentSelectionCompassAb : BaseFragment<FragmentCompassSelectionAbBinding>(R.layout.fragment_compass_selection_ab) {
    private lateinit var courseRVAdapter: CourseRVAdapter
    /**
     * Created on first access from y0_2.l(); setupViews may remove entries from this same list
     * before submitting it, so later reads see the filtered contents.
     */
    private val compassList by lazy {
        y0_2.l()
    }


    override fun onViewReady() {

    }

    override fun setupViews() {
        courseRVAdapter = CourseRVAdapter(diComponent, hostActivity)
        val layoutManager: GridLayoutManager = GridLayoutManager(hostContext, 2)
        // Only when G is 1, the device is online and the user is not premium are entries with id
        // -1 kept and the grid given a CompassSpanSizeLookup; in every other case those entries
        // are removed.
        if (a1_2.G == 1 && diComponent.internetManager.isConnected() && !diComponent.sharedRepository.isPremium()) {
            layoutManager.spanSizeLookup = CompassSpanSizeLookup(this)
        } else {
            val listItemsToRemove = compassList.filter { it.id == -1 }
           compassList.removeAll(listItemsToRemove.toSet())

        }

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = courseRVAdapter
        }
        // Submitted after any removal above.
        courseRVAdapter.submitList(compassList)
        courseRVAdapter.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(i: Int) {
                diComponent.sharedRepository.sharedPreferences.edit {
                    // The tapped index i is stored under this key, overwriting any earlier value.
                    putInt("compass_position_compass_app", i)
                }
                try {
                    // Show an already loaded interstitial, otherwise count clicks until the next load
                    if (n_2.S != null) {
                        diComponent.interstitialAdsConfig.showInterstitialAd(hostActivity, vj0())
                        a1_2.W++
                    } else {
                        // Example: with W at 3 and M at 3, W resets to 1 and a load is requested;
                        // with W at 1 and M at 3, W just becomes 2.
                        val clickCount = a1_2.W
                        if (clickCount >= a1_2.M) {
                            a1_2.W = 1
                            diComponent.interstitialAdsConfig.loadInterstitialAd(
                                hostActivity,
                                getString(R.string.admob_selection_compass_interstitial_ids),
                                a1_2.P,
                                diComponent.sharedRepository.isPremium(),
                                diComponent.internetManager.isConnected()
                            ) {}
                        } else {
                            a1_2.W = clickCount + 1
                        }
                    }
                } catch (e: Exception) {
                    Log.d("AdsInformation", e.message.toString())
                }
                // The one-second delay and launchWhenResumed defer the navigation so it runs only
                // once the fragment is resumed.
                withDelay(1000L) {
                    launchWhenResumed {
                        popBackStackTo(R.id.fragmentSelectionCompassAb)
                    }
                }

            }

        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun navigateUp() {
        popBackStackTo(R.id.fragmentSelectionCompassAb)
    }

    override fun onBackPressed() {
        navigateUp()
    }
}
