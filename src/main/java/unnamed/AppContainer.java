package unnamed;

import com.cydevex.digital.direction.directionfinder.helper.firebase.RemoteConfiguration;

import kotlin.Lazy;

import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;

/**
 * The app's access to its Koin singletons from classes outside injection. Each
 * one is looked up in Koin's root scope on first use, so an instance may be built before startKoin.
 */
public class AppContainer {

    public final Lazy preferencesLazy = KoinJavaComponent.inject(DataService.class);
    public final Lazy connectivityLazy = KoinJavaComponent.inject(LocalStore.class);
    public final Lazy remoteConfig = KoinJavaComponent.inject(RemoteConfiguration.class);
    public final Lazy billingLazy = KoinJavaComponent.inject(ServiceProvider.class);
    public final Lazy appStateLazy = KoinJavaComponent.inject(PreferencesRepository.class);
    public final Lazy interstitialObserver = KoinJavaComponent.inject(InterstitialOnStartObserver.class);
    public final Lazy interstitialManager = KoinJavaComponent.inject(AdManager.class);
    public final Lazy backPressManager = KoinJavaComponent.inject(AdManager.class, QualifierKt.named("backPress"));
    public final Lazy splashPremiumManager = KoinJavaComponent.inject(AdManager.class, QualifierKt.named("interstitialAdsConfigSplashPrem"));
    public final Lazy nativeAdsCache = KoinJavaComponent.inject(NativeAdsCache.class);

    /** The stored settings: premium flag, chosen dials, option toggles, the raw SharedPreferences. */
    public final DataService getPreferences() {
        return (DataService) preferencesLazy.getValue();
    }

    /** Whether the device is online. */
    public final LocalStore getConnectivity() {
        return (LocalStore) connectivityLazy.getValue();
    }

    public final RemoteConfiguration getRemoteConfig() {
        return (RemoteConfiguration) remoteConfig.getValue();
    }

    /** Shared in-memory state of the running app (ad showing, loading overlay, screen events). */
    public final PreferencesRepository getAppState() {
        return (PreferencesRepository) appStateLazy.getValue();
    }

    public final com.hypersoft.billing.controller.a getBillingController() {
        return ((ServiceProvider) billingLazy.getValue()).billingController;
    }

    public final com.hypersoft.billing.repository.c getBillingRepository() {
        return ((ServiceProvider) billingLazy.getValue()).billingController.b;
    }

    /** Interstitials of the app's screens (splash, home items, compass selection, back press). */
    /** Which native ads have loaded. */
    public final NativeAdsCache getAdsCachedUseCase() {
        return (NativeAdsCache) nativeAdsCache.getValue();
    }

    public final AdManager getInterstitialAds() {
        return (AdManager) interstitialManager.getValue();
    }

    /** The back-press interstitial, held apart from the screens' one. */
    public final AdManager getBackPressInterAd() {
        return (AdManager) backPressManager.getValue();
    }

    /** The interstitial of the start-up premium screen. */
    public final AdManager getSplashPremiumInterAd() {
        return (AdManager) splashPremiumManager.getValue();
    }
}
