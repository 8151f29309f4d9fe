/*
 * Handles a tap on the splash language screen's continue button. While the fragment is attached,
 * it swaps the button for the loading view, then asks the hosting SplashActivity to open the main
 * activity.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.splash

import android.view.View
import com.cydevex.digital.direction.directionfinder.ui.activity.SplashActivity

class SplashLanguageOnClick (private val fragment: SplashLanguageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isAdded) {
            fragment.binding.continueButton.visibility = View.GONE
            fragment.binding.loadingView.visibility = View.VISIBLE
        }
        (fragment.activity as SplashActivity).openMainActivity()
    }
}
