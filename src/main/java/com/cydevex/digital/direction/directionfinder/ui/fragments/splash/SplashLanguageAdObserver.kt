/*
 * Handles an integer code for the splash language screen's ad. It acts only while the fragment is
 * attached and the first ad state entry is not true. Codes 0 and 2 clear the ad state, reset the
 * ad position and move on. Code 1 defers showing a banner until the fragment resumes.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.splash

import android.util.Log
import analytics.AdAnalytics
import com.cydevex.digital.direction.directionfinder.adsconfig.AdsManager

class SplashLanguageAdObserver(
    private val fragment: SplashLanguageFragment,
    private val adsManager: AdsManager
) : (Int?) -> Unit {

    override fun invoke(any: Int?) {
        Log.d("adObserverrr", "initAdObserver: 2 it= $any")
        if (fragment.isAdded) {
            // This check passes for null adStates and for a null or false first entry. Only an
            // explicit true skips all handling.
            if (adsManager.adStates?.get(0) != true) {
                Log.d("adObserverrr", "initAdObserver: 3")
                // Null or any value other than 0, 1 or 2 falls through with no effect.
                if (any == 0) {
                    Log.d("adObserverrr", "initAdObserver: 4")
                    adsManager.clearAdState()
                    SplashLanguageFragment.moveNext(fragment)
                    AdAnalytics.instance.setAdPosition(-1)
                    return
                } else if (any == 1) {
                    Log.d("adObserverrr", "initAdObserver: 5")
                    // Unlike 0 and 2, this branch keeps the ad state and stays on the screen.
                    fragment.launchWhenResumed(SplashLanguageShowAds(fragment))
                } else if (any == 2) {
                    // This has the same outcome as 0, except the ad position is reset before the
                    // state is cleared.
                    Log.d("adObserverrr", "initAdObserver: 6")
                    AdAnalytics.instance.setAdPosition(-1)
                    adsManager.clearAdState()
                    SplashLanguageFragment.moveNext(fragment)
                    return
                }
            }
        }
    }
}
