/*
 * Fetches Firebase Remote Config values when the device is online and copies them into static
 * fields of RemoteFlags. checkRemoteConfig checks connectivity, sets a two-second minimum fetch
 * interval, loads XML defaults and passes a callback to RemoteConfigListener. applyFetchedConfig
 * reads each key from the shared FirebaseRemoteConfig instance and converts it to Int. Both paths
 * report a Boolean to the caller and also post it to flagReady, so a screen can observe readiness
 * without holding the callback.
 */
package com.cydevex.digital.direction.directionfinder.helper.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cydevex.digital.direction.directionfinder.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import unnamed.LocalStore
import unnamed.RemoteConfigListener
import unnamed.RemoteFlags

/**
 * Fetches remote config values and reports the outcome through a Boolean callback;
 * applyFetchedConfig then copies the values into the static fields of RemoteFlags.
 */
class RemoteConfiguration(private val internetManager: LocalStore) {

    private val logTag = "REMOTE_CONFIG"
    /**
     * Exposed as a plain field for Java callers; it holds the process-wide FirebaseRemoteConfig
     * singleton, so settings and defaults applied here affect every user of that instance.
     */
    @JvmField
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** Turns true once fetched values are in RemoteFlags (the start-up language screen waits for it). */
    @JvmField
    val flagReady = MutableLiveData<Boolean>()


    fun checkRemoteConfig(onResult: (Boolean) -> Unit) {
        // Wraps onResult so flagReady receives the same Boolean the caller gets; postValue
        // delivers on the main thread later, so onResult can run before observers see the value.
        val callback: (Boolean) -> Unit = { fetched -> flagReady.postValue(fetched); onResult(fetched) }

        // When offline, no Firebase call is made: the result is false at once, and values already
        // copied into RemoteFlags stay as they were.
        if (internetManager.isConnected()) {
            // A 2-second minimum interval means cached values are reused only if the last
            // successful fetch is under 2 seconds old, so nearly every call goes to the network.
            val configSettingsInit: (FirebaseRemoteConfigSettings.Builder) -> Unit = { builder ->
                builder.minimumFetchIntervalInSeconds = 2L
            }
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            configSettingsInit(settingsBuilder)
            val fireBaseFetchInterval = settingsBuilder.build()

            val remoteConfig = remoteConfig

            // Apply the config settings, then set the default values from R.xml.remote_config_defaults;
            // RemoteConfigListener then fetches, activates and copies the values into RemoteFlags.
            remoteConfig.setConfigSettingsAsync(fireBaseFetchInterval)
            // The listener is attached only to the defaults task, not to the settings task started
            // on the line before.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                .addOnCompleteListener(RemoteConfigListener(this, callback, 0) as OnCompleteListener<Void>)


        } else {
            callback(false)
        }

    }

    /**
     * getValue returns the active value of each key, and asLong gives 0 for a key missing from
     * both the fetched config and the defaults; toInt keeps the low 32 bits, so a remote value of
     * 4294967297 (2^32 + 1) becomes 1.
     */
    fun applyFetchedConfig(callback: (Boolean) -> Unit) {

        val remoteConfig = remoteConfig

        // Key names do not always match field names: bannerLocation feeds bannerMap and
        // bannerAllCompasses feeds bannerChips, so a key renamed on the server must also be
        // renamed in the string here.
        RemoteFlags.bannerLevelMeter = remoteConfig.getValue("bannerLevelMeter").asLong().toInt()
        RemoteFlags.bannerMap = remoteConfig.getValue("bannerLocation").asLong().toInt()
        RemoteFlags.bannerQibla = remoteConfig.getValue("bannerQiblaCompass").asLong().toInt()
        RemoteFlags.bannerChips = remoteConfig.getValue("bannerAllCompasses").asLong().toInt()
        RemoteFlags.bannerWeather = remoteConfig.getValue("bannerWeatherScreen").asLong().toInt()

        RemoteFlags.homeFlag = remoteConfig.getValue("nativeHomeScreen").asLong().toInt()
        RemoteFlags.languageFlag = remoteConfig.getValue("nativeOnboardLanguageScreen").asLong().toInt()
        RemoteFlags.selectionCompassFlag = remoteConfig.getValue("nativeCompassSelection").asLong().toInt()
        RemoteFlags.onboardingFlag = remoteConfig.getValue("nativeOnBoarding").asLong().toInt()
        RemoteFlags.exitFlag = remoteConfig.getValue("nativeExit").asLong().toInt()
        RemoteFlags.gridLayoutEnabledAb =
            remoteConfig.getValue("nativeCompassSelectionAb").asLong().toInt()
        RemoteFlags.interstitialOnboardButtonScreen =
            remoteConfig.getValue("interstitialOnboardButtonScreen").asLong().toInt()
        RemoteFlags.interstitialHomeScreen = remoteConfig.getValue("interstitialHomeScreen").asLong().toInt()

        /*remote counter interstitial*/
        remoteConfig.getValue("interstitialHomeCounter").asLong()
        RemoteFlags.interstitialSelectCompassesCounter =
            remoteConfig.getValue("interstitialSelectCompassesCounter").asLong().toInt()

        RemoteFlags.interstitialSelectCompassesCounter =
            remoteConfig.getValue("interstitialSelectCompassesCounter").asLong().toInt()

        RemoteFlags.interstitialSelectCompassesAb =
            remoteConfig.getValue("interstitialSelectCompassesAb").asLong().toInt()

        RemoteFlags.interstitialSelectCompassesCounter =
            remoteConfig.getValue("interstitialSelectCompassesCounter").asLong().toInt()

        RemoteFlags.appOpenAdMode = remoteConfig.getValue("openAd").asLong().toInt()


        RemoteFlags.interCounterLimit =
            remoteConfig.getValue("homeRemoteCounter").asLong().toInt()
        RemoteFlags.compassScreenRemoteCounter =
            remoteConfig.getValue("compassScreenRemoteCounter").asLong().toInt()
        RemoteFlags.selectCompassRemoteCounter =
            remoteConfig.getValue("selectCompassRemoteCounter").asLong().toInt()
        RemoteFlags.interstitialSelectCompassesCounter =
            remoteConfig.getValue("interstitialSelectCompassesCounterAb").asLong().toInt()

        RemoteFlags.experimentAbTesting =
            remoteConfig.getValue("experiment_a_b_testing").asLong().toInt()



        // Success is reported on every return, with no check that the values came from a fetch
        // rather than from the defaults.
        Log.d(logTag, "checkRemoteConfig: Fetched Successfully")
        flagReady.postValue(true)
        callback(true)
    }
}
