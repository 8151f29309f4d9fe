/*
 * Resolves app-wide services such as preferences, connectivity, ads and billing from the
 * dependency container and hands them out through plain getter methods. Each service is a lazily
 * initialised, synchronised property, so the container lookup happens on the first getter call and
 * the result is cached for the life of this object. getContainer supplies the container for every
 * lookup, so the container must be started before any getter is first called.
 */
package com.cydevex.digital.direction.directionfinder.helper.koin

import com.cydevex.digital.direction.directionfinder.adsconfig.AdmobOpenApp
import com.cydevex.digital.direction.directionfinder.adsconfig.AdsConfig
import com.cydevex.digital.direction.directionfinder.adsconfig.AdsManager
import com.cydevex.digital.direction.directionfinder.helper.firebase.RemoteConfiguration
import f6.InternetManager
import h6.AppPreferences
import kd.BillingManager
import p5.PreferenceRepository
import nf.DependencyContainer
import of.DependencyComponent
import of.ScopedDependencyComponent
import q8.GlobalDependencyContext

class DIComponent : DependencyComponent {

    // Each dependency is resolved from the component's own scope if it has one, otherwise from the root scope.
    private val sharedRepository: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        (if (component is ScopedDependencyComponent) component.scope() else component.getContainer().registry.rootScope)
            .get(null, AppPreferences::class, null)
    }

    /**
     * SYNCHRONIZED makes concurrent first calls from different threads share a single lookup, so
     * one DIComponent never hands out two different instances of the same service.
     */
    private val internetManager: InternetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        (if (component is ScopedDependencyComponent) component.scope() else component.getContainer().registry.rootScope)
            .get(null, InternetManager::class, null)
    }
    private val remoteConfiguration: RemoteConfiguration by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        (if (component is ScopedDependencyComponent) component.scope() else component.getContainer().registry.rootScope)
            .get(null, RemoteConfiguration::class, null)
    }
    private val adsConfig: AdsConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        (if (component is ScopedDependencyComponent) component.scope() else component.getContainer().registry.rootScope)
            .get(null, AdsConfig::class, null)
    }
    private val adsManager: AdsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        (if (component is ScopedDependencyComponent) component.scope() else component.getContainer().registry.rootScope)
            .get(null, AdsManager::class, null)
    }

    private val preferenceRepository: PreferenceRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        (if (component is ScopedDependencyComponent) component.scope() else component.getContainer().registry.rootScope)
            .get(null, PreferenceRepository::class, null)
    }
    private val openAppAd: AdmobOpenApp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        (if (component is ScopedDependencyComponent) component.scope() else component.getContainer().registry.rootScope)
            .get(null, AdmobOpenApp::class, null)
    }
    private val billingManager: BillingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DependencyComponent = this
        (if (component is ScopedDependencyComponent) component.scope() else component.getContainer().registry.rootScope)
            .get(null, BillingManager::class, null)
    }

    /**
     * The container is read on every lookup rather than cached. If GlobalDependencyContext.current
     * is still null, the lookup throws IllegalStateException inside the lazy initialiser, the
     * property stays uninitialised, and the next getter call tries again.
     */
    override fun getContainer(): DependencyContainer {
        return GlobalDependencyContext.current ?: throw IllegalStateException("KoinApplication has not been started")
    }


    /**
     * Repeated calls return the same instance. A second DIComponent does its own lookup, so
     * whether both get one shared object depends on how the type is registered in the container.
     */
    fun getPreferenceRepository(): PreferenceRepository {
        return preferenceRepository
    }


    fun getAdsConfig(): AdsConfig {
        return adsConfig
    }


    fun getAdsManager(): AdsManager {
        return adsManager
    }
    fun getBillingManager(): BillingManager {
        return billingManager
    }

    fun getInternetManager(): InternetManager {
        return internetManager
    }

    /**
     * Returns the AppPreferences instance, which is a different type from the PreferenceRepository
     * returned by getPreferenceRepository.
     */
    fun getSharedRepository(): AppPreferences {
        return sharedRepository
    }

}
