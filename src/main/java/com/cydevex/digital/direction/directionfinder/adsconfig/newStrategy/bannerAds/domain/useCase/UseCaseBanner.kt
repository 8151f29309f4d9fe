/*
 * Decides whether a banner may load for a screen key and, if so, hands the ad unit id to the
 * caller's loader. Checks run in order: premium, remote flag, connectivity, empty id, then a load
 * already running for that key. The first failing check logs its reason and reports null through
 * onResult. The per-key loading map is read and written only under its own lock, and loaders and
 * destroyBanner update it through setLoadingState.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.domain.useCase

import android.content.Context
import android.util.Log

import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey
import com.google.android.gms.ads.AdView

import unnamed.BannerAdsRepository
import unnamed.DataService
import unnamed.LocalStore
import unnamed.RemoteFlags

class UseCaseBanner(
    val adRepository: BannerAdsRepository,
    private val premiumChecker: DataService,
    private val networkChecker: LocalStore,
    private val context: Context,
) {
    /**
     * Each key starts at false, so its first request is never refused as already loading.
     */
    private val loadingStates = mutableMapOf<BannerAdKey, Boolean>()

    init {
        // Initialize loading states for all ad keys
        BannerAdKey.entries.forEach { key ->
            loadingStates[key] = false
        }
    }

    fun setLoadingState(key: BannerAdKey, isLoading: Boolean) {
        synchronized(loadingStates) { loadingStates[key] = isLoading }
    }

    suspend fun validateAndLoadAd(
        key: BannerAdKey,
        onResult: (AdView?) -> Unit,
        loadBanner: (String) -> Unit
    ) {
        // Only a remote value of exactly 1 enables a placement. For example, 0 or 2 both turn it
        // off.
        val remoteFlag = when (key) {
            BannerAdKey.COMPASS_DASHBOARD -> RemoteFlags.bannerDashboard == 1
            BannerAdKey.COMPASS_CHIPS -> RemoteFlags.bannerChips == 1
            BannerAdKey.MAP_FRAGMENT -> RemoteFlags.bannerMap == 1
            BannerAdKey.QIBLA_FRAGMENT -> RemoteFlags.bannerQibla == 1
            BannerAdKey.WEATHER_FRAGMENT -> RemoteFlags.bannerWeather == 1
            BannerAdKey.LEVEL_METER_FRAGMENT -> RemoteFlags.bannerLevelMeter == 1
        }

        // Every key shares the one collapsible banner id. Trimming makes a whitespace-only
        // resource count as empty below.
        val adId = when (key) {
            BannerAdKey.COMPASS_DASHBOARD,
            BannerAdKey.COMPASS_CHIPS,
            BannerAdKey.MAP_FRAGMENT,
            BannerAdKey.QIBLA_FRAGMENT,
            BannerAdKey.WEATHER_FRAGMENT,
            BannerAdKey.LEVEL_METER_FRAGMENT -> context.getString(R.string.admob_banner_collapse_id).trim()
        }

        when {
            // Log.e returns an Int, and let { null } discards it so onResult receives null.
            premiumChecker.isPremium() ->
                onResult(Log.e("AdsInformation", "${key.value} -> loadBanner: Premium user").let { null })

            !remoteFlag ->
                onResult(Log.e("AdsInformation", "${key.value} -> loadBanner: Remote config is off").let { null })

            !networkChecker.isConnected() ->
                onResult(Log.e("AdsInformation", "${key.value} -> loadBanner: Internet is not connected").let { null })

            adId.isEmpty() ->
                onResult(Log.e("AdsInformation", "${key.value} -> loadBanner: Ad id is empty").let { null })

            // This check comes last, and a true flag means a loader has marked this key's load as
            // still running. This check only reads the flag and never sets it.
            synchronized(loadingStates) { loadingStates[key] ?: false } ->
                onResult(Log.e("AdsInformation", "${key.value} -> loadBanner: Ad is already loading").let { null })

            else -> loadBanner(adId)
        }
    }
}
