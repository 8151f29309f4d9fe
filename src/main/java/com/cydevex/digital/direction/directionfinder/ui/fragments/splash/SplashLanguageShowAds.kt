/*
 * Deferred action that puts a banner in the splash language screen's ad placeholder, and does
 * nothing once the fragment is detached.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.splash

class SplashLanguageShowAds( private val fragment: SplashLanguageFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) {
            fragment.diComponent.adsManager.showBanner(
                fragment.requireActivity(),
                fragment.binding.adsPlaceHolder
            )
        }
    }
}
