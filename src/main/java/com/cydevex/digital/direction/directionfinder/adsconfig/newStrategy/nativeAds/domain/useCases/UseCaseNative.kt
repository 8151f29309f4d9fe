/*
 * Decides whether a native ad for one placement may be requested. The checks run in a fixed order:
 * premium status, the placement's remote flag, connectivity, the ad unit id, and whether a load
 * for that key is already marked in progress. A blocked request is reported through onResult with
 * null, or with "loading" when a load for the key is marked in progress. A request that passes
 * every check hands the id to loadCallback.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.domain.useCases

import android.content.Context
import android.util.Log
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey
import unnamed.DataService
import unnamed.LocalStore
import com.cydevex.digital.direction.directionfinder.helper.firebase.RemoteConfiguration
import unnamed.RemoteFlags

private const val TAG = "AdsInformation"

class UseCaseNative(
    remoteConfig: RemoteConfiguration,
    premiumManager: DataService,
    connectivity: LocalStore,
    context: Context
) {
    private val remoteConfig = remoteConfig
    private val premiumManager = premiumManager
    private val connectivity = connectivity
    private val context = context


    private val loadingAds: MutableMap<NativeAdKey, Boolean> = mutableMapOf()

    init {
        // Seeds every NativeAdKey entry with false, so each placement starts as not loading.
        NativeAdKey.entries.forEach { key -> loadingAds[key] = false }
    }

    /**
     * Exactly one callback fires per call: onResult for a blocked request, loadCallback with the
     * trimmed id otherwise.
     */
    suspend fun validateAndLoadAd(key: NativeAdKey, onResult: (Any?) -> Unit, loadCallback: (String) -> Unit) {
        // A placement is enabled only when its flag equals exactly 1, so 0 or 2 both disable it.
        val isEnable = when (key) {
            NativeAdKey.LANGUAGE -> RemoteFlags.languageFlag == 1
            NativeAdKey.HOME -> RemoteFlags.homeFlag == 1
            NativeAdKey.Onboarding -> RemoteFlags.onboardingFlag == 1
            NativeAdKey.SELECTION_COMPASS -> RemoteFlags.selectionCompassFlag == 1
            NativeAdKey.Exit -> RemoteFlags.exitFlag == 1
        }
        // Trimming makes an id of only spaces count as empty at the adId.isEmpty() check.
        val adId = when (key) {
            NativeAdKey.LANGUAGE -> context.getString(R.string.admob_splash_native_ids)
            NativeAdKey.HOME -> context.getString(R.string.admob_home_native_ids)
            NativeAdKey.Onboarding -> context.getString(R.string.admob_onBoarding_native_ids)
            NativeAdKey.SELECTION_COMPASS -> context.getString(R.string.admob_compass_native_selection_ids)
            NativeAdKey.Exit -> context.getString(R.string.admob_exit_native_ids)
        }.trim()
        // The first matching branch wins, so a premium user gets null even when the flag is on and
        // the network is up.
        when {
            premiumManager.isPremium() -> {
                Log.e(TAG, "${key.value} -> loadNative: Premium user" )
                onResult.invoke(null)
            }
            !isEnable -> {
                Log.e(TAG, "${key.value} -> loadNative: Remote config is off" )
                onResult.invoke(null)
            }
            !connectivity.isConnected -> {
                Log.e(TAG, "${key.value} -> loadNative: Internet is not connected" )
                onResult.invoke(null)
            }
            adId.isEmpty() -> {
                Log.e(TAG, "${key.value} -> loadNative: Ad id is empty" )
                onResult.invoke(null)
            }
            // The map is read under its own lock. A missing entry gives null, which is not equal
            // to true, so it counts as not loading.
            synchronized(loadingAds) { loadingAds[key] } == true -> {
                Log.e(TAG, "${key.value} -> loadNative: Ad is already loading" )
                onResult.invoke("loading")
            }
            else -> loadCallback.invoke(adId)
        }
    }
}
