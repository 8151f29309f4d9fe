package com.cydevex.digital.direction.directionfinder.helper.firebase

import a4.ConfigFetchTask
import androidx.datastore.preferences.protobuf.a1_2
import c6.FetchCompleteListener
import com.cydevex.digital.direction.directionfinder.R
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.b_2
import com.google.firebase.remoteconfig.internal.c_2
import db.FirebaseProvider
import f6.InternetManager
import h3.ResultHandler
import m9.TaskRunner
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import sc.RemoteConfigClient
import sc.RemoteConfigProvider
import sc.RemoteConfigSettings
import u.ConfigTaskStep
import android.content.res.Resources
import android.util.Log
import java.io.IOException
import java.util.HashMap
import xc.RemoteConfigValues
import a7.ConfigFetchHandlerListener
import tc.ConfigFetchRequest
import tc.ConfigSnapshot

/**
 * Fetches remote config values and reports the outcome through a Boolean callback;
 * applyFetchedConfig then copies the values into the static fields of a1_2.
 */
class RemoteConfiguration(private val internetManager: InternetManager) {

    private val logTag = "REMOTE_CONFIG"
    private val remoteConfig: RemoteConfigClient =
        FirebaseProvider.getInstance().get(RemoteConfigProvider::class.java).getDefault()


    fun checkRemoteConfig(callback: (Boolean) -> Unit) {

        // With no connection nothing is configured, no defaults are loaded and the callback
        // receives false at once.
        if (internetManager.isInternetAvailable()) {
            // A 2 second minimum fetch interval means fetches more than 2 seconds apart are not
            // served from the cache.
            val configSettingsInit: (RemoteConfigSettings.Builder) -> Unit = { builder ->
                builder.minimumFetchIntervalInSeconds = 2L
            }
            val settingsBuilder = RemoteConfigSettings.Builder()
            configSettingsInit(settingsBuilder)
            val fireBaseFetchInterval = RemoteConfigSettings(settingsBuilder)

            val remoteConfig = remoteConfig

            // Apply the config settings on the remote config executor.
            val fetchTask = ConfigFetchTask(remoteConfig, 1, fireBaseFetchInterval)
            val fetchExecutor = remoteConfig.executor
            TaskRunner.call(fetchTask, fetchExecutor)

            // Set the default values.
            val context = remoteConfig.context
            // Defaults come from R.xml.remote_config_defaults, whose entries hold a key tag and a
            // value tag; a repeated key keeps the last value.
            val remoteConfigDefaults = HashMap<String, String>()
            try {
                val resources: Resources? = context.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val parser: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                    var eventType = parser.eventType
                    var currentTag: String? = null
                    var key: String? = null
                    var value: String? = null
                    // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG, 4 = TEXT
                    while (eventType != 1) {
                        // The current tag decides whether the next text event fills key or value.
                        if (eventType == 2) {
                            currentTag = parser.name
                        } else if (eventType == 3) {
                            if (parser.name == "entry") {
                                // An entry missing its key or value is skipped with a warning
                                // rather than stored half-filled.
                                if (key != null && value != null) {
                                    remoteConfigDefaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // Reset for each entry so a key or value cannot carry over into
                                // the next one.
                                key = null
                                value = null
                            }
                            // Cleared on every end tag, so text outside a key or value tag is
                            // ignored.
                            currentTag = null
                        } else if (eventType == 4 && currentTag != null) {
                            when (currentTag) {
                                "key" -> key = parser.text
                                "value" -> value = parser.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = parser.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                // A parse or read error stops the loop, but entries collected before it are still
                // used as defaults.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            // If the snapshot cannot be built, defaults are not stored and the fetch below still
            // runs.
            val defaultConfigs: ConfigSnapshot? = try {
                ConfigSnapshot(
                    JSONObject(remoteConfigDefaults),
                    ConfigSnapshot.defaultFetchTime,
                    JSONArray(),
                    JSONObject(),
                    0L,
                    JSONArray()
                )
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                TaskRunner.forResult(null)
                null
            }
            if (defaultConfigs != null) {
                remoteConfig.defaultsCache.put(defaultConfigs)
                    .onSuccessTask(FirebaseExecutors.a(), ResultHandler(5))
            }

            // Fetch with the stored minimum interval, then activate.
            val fetchHandler: b_2 = remoteConfig.fetchHandler
            val metadataClient: c_2 = fetchHandler.g
            // Uses the interval persisted in metadata, falling back to b_2.i when none is stored.
            val minimumFetchInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", b_2.i)
            val fetchHeaders = HashMap(fetchHandler.h)
            fetchHeaders["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            // The callback is reached only through FetchCompleteListener, after the whole chain
            // completes or fails.
            fetchHandler.e.get()
                .continueWithTask(fetchHandler.c, ConfigFetchRequest(fetchHandler, minimumFetchInterval, fetchHeaders))
                .onSuccessTask(FirebaseExecutors.a(), ConfigFetchHandlerListener())
                .onSuccessTask(fetchExecutor, ConfigTaskStep(5, remoteConfig))
                .addOnCompleteListener(FetchCompleteListener(this, callback))


        } else {
            callback(false)
        }

    }

    /**
     * Each value is read as a Long and narrowed with toInt(), which keeps only the low 32 bits:
     * 4294967301 becomes 5. The callback always receives true; there is no failure path here.
     */
    fun applyFetchedConfig(callback: (Boolean) -> Unit) {

        val remoteConfig = remoteConfig

        a1_2.z = RemoteConfigValues.get(remoteConfig, "bannerLevelMeter").asLong().toInt()
        a1_2.A = RemoteConfigValues.get(remoteConfig, "bannerLocation").asLong().toInt()
        a1_2.B = RemoteConfigValues.get(remoteConfig, "bannerQiblaCompass").asLong().toInt()
        a1_2.C = RemoteConfigValues.get(remoteConfig, "bannerAllCompasses").asLong().toInt()
        a1_2.D = RemoteConfigValues.get(remoteConfig, "bannerWeatherScreen").asLong().toInt()

        a1_2.E = RemoteConfigValues.get(remoteConfig, "nativeHomeScreen").asLong().toInt()
        a1_2.F = RemoteConfigValues.get(remoteConfig, "nativeOnboardLanguageScreen").asLong().toInt()
        a1_2.G = RemoteConfigValues.get(remoteConfig, "nativeCompassSelection").asLong().toInt()
        a1_2.I = RemoteConfigValues.get(remoteConfig, "nativeOnBoarding").asLong().toInt()
        a1_2.J = RemoteConfigValues.get(remoteConfig, "nativeExit").asLong().toInt()
        a1_2.H =
            RemoteConfigValues.get(remoteConfig, "nativeCompassSelectionAb").asLong().toInt()
        a1_2.K =
            RemoteConfigValues.get(remoteConfig, "interstitialOnboardButtonScreen").asLong().toInt()
        a1_2.L = RemoteConfigValues.get(remoteConfig, "interstitialHomeScreen").asLong().toInt()

        /*remote counter interstitial*/
        RemoteConfigValues.get(remoteConfig, "interstitialHomeCounter").asLong()
        a1_2.M =
            RemoteConfigValues.get(remoteConfig, "interstitialSelectCompassesCounter").asLong().toInt()

        a1_2.N =
            RemoteConfigValues.get(remoteConfig, "interstitialSelectCompassesCounter").asLong().toInt()

        a1_2.O =
            RemoteConfigValues.get(remoteConfig, "interstitialSelectCompassesAb").asLong().toInt()

        a1_2.P =
            RemoteConfigValues.get(remoteConfig, "interstitialSelectCompassesCounter").asLong().toInt()

        a1_2.Q = RemoteConfigValues.get(remoteConfig, "openAd").asLong().toInt()


        a1_2.R =
            RemoteConfigValues.get(remoteConfig, "homeRemoteCounter").asLong().toInt()
        a1_2.T =
            RemoteConfigValues.get(remoteConfig, "compassScreenRemoteCounter").asLong().toInt()
        a1_2.V =
            RemoteConfigValues.get(remoteConfig, "selectCompassRemoteCounter").asLong().toInt()
        a1_2.M =
            RemoteConfigValues.get(remoteConfig, "interstitialSelectCompassesCounterAb").asLong().toInt()

        a1_2.Y =
            RemoteConfigValues.get(remoteConfig, "experiment_a_b_testing").asLong().toInt()



        Log.d(logTag, "checkRemoteConfig: Fetched Successfully")
        callback(true)
    }
}
