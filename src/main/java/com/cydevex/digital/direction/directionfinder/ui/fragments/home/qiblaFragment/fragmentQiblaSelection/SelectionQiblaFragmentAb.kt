/*
 * Builds a two-column grid of compass entries through CourseRVAdapter, with no ad in setupViews
 * and no select button, so taps are handled only by CourseItemClickListenerAb. The entry list is
 * kept lazily per fragment instance. The id -1 entries survive only when a1.G equals 1, the device
 * is online and the user is not premium; in that case QiblaSpanSizeLookupAb sizes the cells. Back
 * and the toolbar home item both navigate up.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.fragmentQiblaSelection

import android.view.MenuItem

import androidx.datastore.preferences.protobuf.a1
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.measurement.y0

import callbacks.CourseItemClickListenerAb
import callbacks.QiblaSpanSizeLookupAb

import databinding.FragmentQiblaSelectionAbBinding

import adapters.CourseRVAdapter

class SelectionQiblaFragmentAb : BaseFragment<FragmentQiblaSelectionAbBinding>(R.layout.fragment_qibla_selection_ab) {
    // variables
    private lateinit var courseRVAdapter: CourseRVAdapter
    /**
     * Cached after first access, so pruning in onViewCreatedEverytime carries over when the view
     * is recreated on the same instance.
     */
    private val QiblaCompassList by lazy { y0.u() }

    companion object {
        private val defaultPosition = 0
    }

    override fun I() {
        super.I()
    }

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
    override fun setupViews() {}

    override fun onViewCreatedEverytime() {
        courseRVAdapter = CourseRVAdapter(diComponent, hostActivity)
        val layoutManager = GridLayoutManager(hostContext, 2)
        // If any condition fails, for example when premium is true, the id -1 entries are removed
        // before submitList.
        if (a1.G==1 && diComponent.internetManager.isInternetConnected() && !diComponent.sharedRepository.isPremium()
        ) {
            layoutManager.spanSizeLookup = QiblaSpanSizeLookupAb(this)
        } else {
            // Without the native ad, entries with id -1 are dropped from the list
            QiblaCompassList.removeAll(QiblaCompassList.filter { it.id == -1 }.toSet())
        }
        binding.courseRecyclerView.layoutManager = layoutManager
        binding.courseRecyclerView.adapter = courseRVAdapter
        courseRVAdapter.submitList(QiblaCompassList)

        courseRVAdapter.onItemClickListener = CourseItemClickListenerAb(this)

    }

}
