/*
 * Shows an interstitial screen when the app as a whole returns to the foreground. The init block
 * registers the instance for two kinds of events. Per-activity callbacks keep currentActivity
 * pointing at the activity most recently started, resumed, paused or stopped. The process-wide
 * ON_START event then reads that field to decide whether to launch InterstitialActivity.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.cydevex.digital.direction.directionfinder.ui.activity.inter.InterstitialActivity
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity
import com.google.android.gms.ads.AdActivity
import flags.AdsFlags
import prefs.SharedPrefsUtils

class AdmobOpenApp(private val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private val logTag = "AdsInformation"

    /**
     * Written by the activity callbacks and read only in onStart. It is cleared to null when any
     * activity is destroyed, even one other than the activity stored.
     */
    private var currentActivity: Activity? = null

    private val sharedPrefsUtils = SharedPrefsUtils()

    /** Override all needed functions  */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        this.currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        this.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        this.currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        this.currentActivity = activity
    }

    /**
     * Registration happens at construction, so the instance observes the application from then on,
     * and each extra instance would add its own set of callbacks.
     */
    init {
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    /**
     * Runs on the process-level ON_START event, which marks the app as a whole coming to the
     * foreground rather than each single activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        Log.d(logTag, "onStart: Opend onstart ")
        try {
            Log.d(logTag, "onStart: Opend try ")
            // Ad-free users, an ads version of 0 and the locked flag each end the check before the
            // current activity is inspected.
            if (!sharedPrefsUtils.adConfig().isAdFree()) {

                if (AdsFlags.adsVersion == 0  || AdsFlags.isLocked)
                    return

                Log.d(logTag, "onStart sharedPrefsUtils ")
                // Skips when the foreground activity is the ads SDK's own full-screen activity, so
                // coming back from an ad does not open another interstitial on top of it.
                if (currentActivity is AdActivity) {
                    Log.d(logTag, "onStart: returned ")
                    return
                }

                // Only launched from MainActivity; any other activity fails the cast and is ignored
                if (sharedPrefsUtils.interstitialConfig().shouldShow()) {
                    (currentActivity as MainActivity).startActivity(
                        Intent(
                            currentActivity as MainActivity,
                            InterstitialActivity::class.java
                        )
                    )
                }


            }
        } catch (e: Exception) {

        }

    }
}
