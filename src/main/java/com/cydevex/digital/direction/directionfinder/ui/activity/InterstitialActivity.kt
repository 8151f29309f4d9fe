/*
 * Shows its layout and, if the app is not purchased and no open-app ad is held or loading, starts
 * loading an AdMob app-open ad whose result goes to an AdCallback built from the open-app config.
 * A 7000 ms timeout runnable is posted on the main looper at creation and removed in onDestroy,
 * and back presses are swallowed meanwhile.
 */
package com.cydevex.digital.direction.directionfinder.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.widget.n_2
import androidx.datastore.preferences.protobuf.a1_2
import ads.AdCallback
import base.BaseActivity
import com.cydevex.digital.direction.directionfinder.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import databinding.ActivityInterstitialBinding

class InterstitialActivity : BaseActivity() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val binding by lazy {
        ActivityInterstitialBinding.inflate(layoutInflater)
    }

    private val timeoutRunnable =
        Runnable {
        }

    override fun onBackPressed() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val admobOpenApp = adsConfig.admobOpenApp.value
        Log.d(admobOpenApp.tag, "open is fetchAd")
        val adCallback = AdCallback(admobOpenApp)
        // Load an open-app ad only when none is loaded or loading yet
        if (!admobOpenApp.diComponent.sharedPreferenceUtils.isAppPurchased && a1_2.Q != 0 && n_2.R == null && !n_2.W) {
            // Set before the load call, so later onCreate calls fail the check above while this
            // request is pending.
            n_2.W = true
            try {
                val application = admobOpenApp.application
                val adUnitId = application.getString(R.string.admob_open_app_ids)
                val request = AdRequest.Builder().build()
                AppOpenAd.load(application, adUnitId, request, adCallback)
            } catch (e: Exception) {
            }
        }

        mainHandler.postDelayed(timeoutRunnable, 7000)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable keeps it from firing after the activity is destroyed.
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    companion object {
        const val IDLE_STATE = 0
    }

}
