/*
 * Settings screen that flips eight on/off options kept in the shared repository and shows each as
 * a filled or empty icon. In setupViews each button reads the option's current stored value,
 * writes back its negation and then calls updateIconStates, which redraws every icon from storage.
 * updateIconStates is also called once when setup ends, so the icons match stored values before
 * any tap. The exact-location state is read straight from the repository's preferences by a
 * literal key, and keep-screen-on is both read and written that way. Back presses and up
 * navigation make the same call.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.drawerFragments

import android.view.MenuItem
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.koin.DIComponent
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners
import com.cydevex.digital.direction.directionfinder.ui.activity.MainActivity
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.measurement.j4_2
import databinding.OptionsFragmentBinding

class OptionsFragment : BaseFragment<OptionsFragmentBinding>(R.layout.fragment_options) {


    /**
     * Created per fragment instance; every click handler and updateIconStates reach the stored
     * options through its sharedRepository.
     */
    private val diComponent: DIComponent = DIComponent()


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // The toolbar home arrow is consumed here and sent to onBackPressed; any other item goes
        // to the superclass.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        j4_2.i(this).n()
    }

    override fun setupViews() {

        // Toggle pattern: read the stored value with the same getter updateIconStates checks,
        // store the opposite, then redraw, so the icon always reflects what was just written.
        binding.showAngleBtn.setSafeOnClickListener {

            diComponent.sharedRepository.setCompassHeading(!diComponent.sharedRepository.isCompassEnabled())

            updateIconStates()
        }
        binding.exactLocationBtn.setSafeOnClickListener {

            // Reads key location_compass_app with default true, so on a first tap with nothing
            // stored the value is true and setLocation receives false.
            diComponent.sharedRepository.setLocation(!diComponent.sharedRepository.preferences.getBoolean("location_compass_app",true))

            updateIconStates()

        }
        binding.magnecticBtn.setSafeOnClickListener {

            diComponent.sharedRepository.setMagnitude(!diComponent.sharedRepository.isMagnitudeEnabled())

            updateIconStates()
        }
        binding.trueHeadingBtn.setSafeOnClickListener {
            diComponent.sharedRepository.setTrueHeading(!diComponent.sharedRepository.isTrueHeadingEnabled())

            updateIconStates()
        }
        binding.divisionAngleBtn.setSafeOnClickListener {
            // Toggles from isAxisEnabled, the same getter that drives the division angle icon.
            diComponent.sharedRepository.setDevision(!diComponent.sharedRepository.isAxisEnabled())
            updateIconStates()
        }
        binding.showLevelBtn.setSafeOnClickListener {

            diComponent.sharedRepository.setShowLevel(!diComponent.sharedRepository.isShowLevelsEnabled())

            updateIconStates()

        }
        binding.locationBtn.setSafeOnClickListener {
            diComponent.sharedRepository.setLocationEnable(!diComponent.sharedRepository.isLocationEnabled())

            updateIconStates()
        }
        binding.keepscreenbtn.setSafeOnClickListener {
            // Defaults to false when the key is unset, so the first tap stores true.
            val screenOn = !diComponent.sharedRepository.preferences.getBoolean("Screenon_compass_app",false)
            // The new value goes into the same preferences under the same key that
            // updateIconStates reads.
            diComponent.sharedRepository.preferences.edit().putBoolean("Screenon_compass_app", screenOn).apply()
            // The activity is recreated so the keep-screen-on setting is applied
            (activity as MainActivity).recreate()
            updateIconStates()
        }

        // Sets the initial icons from stored values before any button is pressed.
        updateIconStates()
    }

    // Shows each option's stored state as a filled or an empty icon
    private fun updateIconStates(){
        val data = diComponent

        if (data.sharedRepository.isCompassEnabled()) {
            binding.showAngleBtn.setImageResource(R.drawable.ic_colorfull)
        } else {
            binding.showAngleBtn.setImageResource(R.drawable.ic_colorless)
        }
        // Same key and default (true) as the exactLocationBtn handler; if the two differed, the
        // icon could disagree with the value the toggle acts on.
        if (data.sharedRepository.preferences.getBoolean("location_compass_app",true)) {
            binding.exactLocationBtn.setImageResource(R.drawable.ic_colorfull)
        } else {
            binding.exactLocationBtn.setImageResource(R.drawable.ic_colorless)
        }
        if (data.sharedRepository.isMagnitudeEnabled()) {
            binding.magnecticBtn.setImageResource(R.drawable.ic_colorfull)
        } else {
            binding.magnecticBtn.setImageResource(R.drawable.ic_colorless)
        }
        if (data.sharedRepository.isTrueHeadingEnabled()) {
            binding.trueHeadingBtn.setImageResource(R.drawable.ic_colorfull)
        } else {
            binding.trueHeadingBtn.setImageResource(R.drawable.ic_colorless)
        }
        if (data.sharedRepository.isAxisEnabled()) {
            binding.divisionAngleBtn.setImageResource(R.drawable.ic_colorfull)
        } else {
            binding.divisionAngleBtn.setImageResource(R.drawable.ic_colorless)
        }
        if (data.sharedRepository.isShowLevelsEnabled()) {
            binding.showLevelBtn.setImageResource(R.drawable.ic_colorfull)
        } else {
            binding.showLevelBtn.setImageResource(R.drawable.ic_colorless)
        }
        if (data.sharedRepository.isLocationEnabled()) {
            binding.locationBtn.setImageResource(R.drawable.ic_colorfull)
        } else {
            binding.locationBtn.setImageResource(R.drawable.ic_colorless)
        }
        // Same key and default (false) as the keepscreenbtn handler.
        if (data.sharedRepository.preferences.getBoolean("Screenon_compass_app",false)) {
            binding.keepscreenbtn.setImageResource(R.drawable.ic_colorfull)
        } else {
            binding.keepscreenbtn.setImageResource(R.drawable.ic_colorless)

        }
    }

    /**
     * Left empty; this fragment does all its wiring in setupViews.
     */
    override fun onViewReady() {



    }

    override fun navigateUp() {
        // Same call as onBackPressed, so the up arrow and the back key behave alike.
        j4_2.i(this).n()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
