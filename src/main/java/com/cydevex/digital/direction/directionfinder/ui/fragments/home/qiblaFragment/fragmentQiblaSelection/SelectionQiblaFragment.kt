/*
 * Shows a two-column grid of compass entries with a small native ad above it. It also handles the
 * toolbar select button, which saves the position and returns to the previous screen. On each view
 * creation the lazily built list goes to CourseRVAdapter. CourseItemClickListener and
 * QiblaSpanSizeLookup both receive this fragment. The select handler runs in a fixed order: save,
 * then the interstitial counter logic, then navigate up.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.fragmentQiblaSelection

import android.util.Log
import android.view.MenuItem

import androidx.activity.s
import androidx.datastore.preferences.protobuf.a1
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.enums.NativeType
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.ads.kj0
import com.google.android.gms.internal.measurement.y0

import callbacks.CourseItemClickListener
import callbacks.InterstitialCallback
import callbacks.QiblaSpanSizeLookup

import databinding.FragmentQiblaSelectionBinding

import adapters.CourseRVAdapter

class SelectionQiblaFragment :
    BaseFragment<FragmentQiblaSelectionBinding>(R.layout.fragment_qibla_selection) {

    lateinit var courseRVAdapter: CourseRVAdapter
    /**
     * Created on first access and kept for this fragment instance, so removals made in
     * onViewCreatedEverytime persist when the view is recreated.
     */
    private val QiblaCompassList by lazy { y0.u() }
    /**
     * Read once when the fragment object is built; the select button writes back whatever this
     * field holds at click time.
     */
    var qiblaPosition: Int = diComponent.sharedRepository.getQiblaPosition()

    companion object {
        val selectedPosition = 0
    }

    override fun I() {
        super.I()
    }

    /**
     * The toolbar home item is consumed here and reaches navigateUp through onBackPressed; other
     * items fall through to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onBackPressed() {
        findNavController().navigateUp()

    }

    override fun setupViews() {
        Log.d("AdsInformation", "Call Home Native")
        diComponent.adsConfig.showNative(
            requireActivity(),
            binding.adsPlaceHolder,
            getString(
                R.string.admob_compass_native_selection_ids
            ),
            a1.H,
            diComponent.sharedRepository.isPremium(),
            diComponent.internetManager.isInternetConnected(),
            NativeType.SMALL,
            s()
        )

    }

    override fun onViewCreatedEverytime() {
        courseRVAdapter = CourseRVAdapter(diComponent, hostActivity)
        val layoutManager = GridLayoutManager(hostContext, 2)
        // The grid keeps the id -1 entries and uses the custom span lookup only if all three
        // conditions hold; if any one fails, such as being offline, those entries are pruned
        // instead.
        if (a1.H==1 && diComponent.internetManager.isInternetConnected() && !diComponent.sharedRepository.isPremium()
        ) {
            layoutManager.spanSizeLookup = QiblaSpanSizeLookup(this)
        } else {
            // Without the native ad, entries with id -1 are dropped from the list
            QiblaCompassList.removeAll(QiblaCompassList.filter { it.id == -1 }.toSet())
        }
        binding.courseRecyclerView.layoutManager = layoutManager
        binding.courseRecyclerView.adapter = courseRVAdapter
        courseRVAdapter.submitList(QiblaCompassList)

        courseRVAdapter.onItemClickListener = CourseItemClickListener(this)

        // Saving comes before any ad call, so the choice is stored even if the ad code throws.
        setSafeOnClickListener(mainActivity.binding.toolBar.btnSelectCompass) {
            saveQiblaPosition(qiblaPosition)
            try {
                // Show a loaded interstitial, otherwise load a new one once the click counter reaches its limit
                if (diComponent.preferenceRepository.interstitialAd != null) {
                    diComponent.preferenceRepository.showInterstitial(
                        hostActivity,
                        kj0()
                    )
                    a1.X++
                } else {
                    // Worked example: if a1.N were 3 and a1.X started at 1 with nothing loaded,
                    // the first two clicks move X to 2 and then 3, and the third resets X to 1 and
                    // requests a new interstitial.
                    if (a1.X >= a1.N) {
                        a1.X = 1
                        diComponent.preferenceRepository.loadInterstitial(
                            hostActivity,
                            getString(R.string.admob_selection_compass_interstitial_ids),
                            a1.O,
                            diComponent.sharedRepository.isPremium(),
                            diComponent.internetManager.isInternetConnected(),
                            InterstitialCallback()
                        )
                    } else {
                        a1.X++
                    }
                }
            } catch (e: Exception) {
                // An exception from showing or loading is only logged, so navigation below still
                // runs.
                Log.d("AdsInformation", e.message.toString())
            }

            findNavController().navigateUp()
        }

    }


    private fun saveQiblaPosition(position: Int) {
        // Writes under the key "qibla_position". The inner apply is the Kotlin scope function, and
        // the trailing apply commits the edit asynchronously.
        diComponent.sharedRepository.sharedPreferences.edit()
            .apply { putInt("qibla_position", position) }.apply()
    }

}
