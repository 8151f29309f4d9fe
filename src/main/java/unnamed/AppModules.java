/*
 * Builds the Koin dependency graph as a fixed list of eight modules, created once in the static
 * initializer and exposed through modules. Each definition pairs a class, an optional named
 * qualifier and a lambda that builds the instance from the Koin Scope, taking the Android context
 * or other beans from that scope. All beans are singletons except the banner and native view
 * models, which are factories. The define, get and newAdManager helpers shorten the repeated
 * registration and lookup code for the ad modules.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.domain.useCase.UseCaseBanner;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.domain.useCases.UseCaseNative;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.helper.firebase.RemoteConfiguration;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public abstract class AppModules {
    /**
     * Holds the modules in array order: serviceModule, localStoreModule, remoteConfigModule,
     * adManagerModule, bannerModule, nativeModule, interstitialModule, preferencesModule.
     */
    public static final List<Module> modules;

    static {
        // The modules are not built in list order, so the indices below set the list order; each
        // of the eight slots is assigned once, and a slot left unassigned would put a null module
        // in the list.
        Module[] moduleArray = new Module[8];
        Module localStoreModule = new Module();
        // Koin runs this lambda lazily, on the first lookup of LocalStore, and takes the context
        // from the scope instead of capturing one here.
        Function2 definitionFactory = (scope, params) -> new LocalStore(ModuleExtKt.androidContext((Scope) scope));
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        // Each bean in this block is a singleton registered under ScopeRegistry.Companion.getRootScopeQualifier().
        BeanDefinition definition = new BeanDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(LocalStore.class), null, definitionFactory, singleton, CollectionsKt.emptyList());
        // Registers the factory under LocalStore's class with no qualifier; because the
        // secondary-type list passed above is empty, the bean cannot be found through any
        // supertype.
        localStoreModule.indexPrimaryType(new SingleInstanceFactory(definition));
        Module serviceModule = new Module();
        // The service module comes first in the resulting list
        moduleArray[0] = serviceModule;
        moduleArray[1] = localStoreModule;
        // DataService wraps the private SharedPreferences file AppSharedPrefs, so every user of
        // this singleton shares one preferences instance.
        Function2 definitionFactory2 = (scope, params) -> new DataService(ModuleExtKt.androidContext((Scope) scope).getSharedPreferences("AppSharedPrefs", Context.MODE_PRIVATE));
        Qualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton2 = Kind.Singleton;
        BeanDefinition definition2 = new BeanDefinition(rootQualifier2, JvmClassMappingKt.getKotlinClass(DataService.class), null, definitionFactory2, singleton2, CollectionsKt.emptyList());
        serviceModule.indexPrimaryType(new SingleInstanceFactory(definition2));
        // Reuses rootQualifier2 and singleton2, so both beans in serviceModule get the same scope
        // qualifier and kind.
        Function2 definitionFactory3 = (scope, params) -> new ServiceProvider(ModuleExtKt.androidContext((Scope) scope));
        BeanDefinition definition3 = new BeanDefinition(rootQualifier2, JvmClassMappingKt.getKotlinClass(ServiceProvider.class), null, definitionFactory3, singleton2, CollectionsKt.emptyList());
        serviceModule.indexPrimaryType(new SingleInstanceFactory(definition3));
        Module remoteConfigModule = moduleArray[2] = new Module();
        // Looks up LocalStore with no qualifier, so it gets the singleton from localStoreModule;
        // that module must be loaded with this one.
        Function2 definitionFactory4 = (scope, params) -> new RemoteConfiguration((LocalStore) ((Scope) scope).get(JvmClassMappingKt.getKotlinClass(LocalStore.class), null, null));
        Qualifier rootQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton3 = Kind.Singleton;
        BeanDefinition definition4 = new BeanDefinition(rootQualifier3, JvmClassMappingKt.getKotlinClass(RemoteConfiguration.class), null, definitionFactory4, singleton3, CollectionsKt.emptyList());
        remoteConfigModule.indexPrimaryType(new SingleInstanceFactory(definition4));
        Module preferencesModule = new Module();
        Function2 definitionFactory5 = (scope, params) -> new PreferencesRepository();
        Qualifier rootQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton4 = Kind.Singleton;
        BeanDefinition definition5 = new BeanDefinition(rootQualifier4, JvmClassMappingKt.getKotlinClass(PreferencesRepository.class), null, definitionFactory5, singleton4, CollectionsKt.emptyList());
        preferencesModule.indexPrimaryType(new SingleInstanceFactory(definition5));
                // Three singleton AdManager bindings share one type and differ only by qualifier: none,
        // "backPress" and "interstitialAdsConfigSplashPrem".
        Module adManagerModule = moduleArray[3] = new Module();
        // Each lambda calls newAdManager separately, so the three qualifiers give three separate
        // AdManager singletons that share one DataService, LocalStore and PreferencesRepository.
        define(adManagerModule, AdManager.class, null, (scope, params) -> newAdManager(scope), Kind.Singleton);
        define(adManagerModule, AdManager.class, QualifierKt.named("backPress"), (scope, params) -> newAdManager(scope), Kind.Singleton);
        define(adManagerModule, AdManager.class, QualifierKt.named("interstitialAdsConfigSplashPrem"), (scope, params) -> newAdManager(scope), Kind.Singleton);
        // Banner stack: four singletons, then the view model as a factory, so each request
        // builds a new instance.
        Module bannerModule = moduleArray[4] = new Module();
        define(bannerModule, LazyHolder.class, null, (scope, params) -> new LazyHolder(), Kind.Singleton);
        define(bannerModule, BannerAdsHelper.class, null, (scope, params) -> new BannerAdsHelper(ModuleExtKt.androidContext((Scope) scope)), Kind.Singleton);
        // Dependencies are looked up only when the bean is built, so the order of these define
        // calls does not matter.
        define(bannerModule, BannerAdsRepository.class, null, (scope, params) -> new BannerAdsRepository((BannerAdsHelper) get(scope, BannerAdsHelper.class), (LazyHolder) get(scope, LazyHolder.class)), Kind.Singleton);
        // DataService and LocalStore come from other modules, so serviceModule and
        // localStoreModule must be loaded as well.
        define(bannerModule, UseCaseBanner.class, null, (scope, params) -> new UseCaseBanner((BannerAdsRepository) get(scope, BannerAdsRepository.class), (DataService) get(scope, DataService.class), (LocalStore) get(scope, LocalStore.class), ModuleExtKt.androidContext((Scope) scope)), Kind.Singleton);
        define(bannerModule, BannerAdViewModel.class, null, (scope, params) -> new BannerAdViewModel((UseCaseBanner) get(scope, UseCaseBanner.class)), Kind.Factory);
        // The native stack follows the same pattern; only the view model is a factory.
        Module nativeModule = moduleArray[5] = new Module();
        define(nativeModule, NativeAdsHelper.class, null, (scope, params) -> new NativeAdsHelper(ModuleExtKt.androidContext((Scope) scope)), Kind.Singleton);
        define(nativeModule, NativeAdsCache.class, null, (scope, params) -> new NativeAdsCache(), Kind.Singleton);
        define(nativeModule, NativeAdsRepository.class, null, (scope, params) -> new NativeAdsRepository((NativeAdsHelper) get(scope, NativeAdsHelper.class), (NativeAdsCache) get(scope, NativeAdsCache.class)), Kind.Singleton);
        // Unlike UseCaseBanner, UseCaseNative gets RemoteConfiguration and not a repository;
        // NativeAdsRepository is not passed to it here.
        define(nativeModule, UseCaseNative.class, null, (scope, params) -> new UseCaseNative((RemoteConfiguration) get(scope, RemoteConfiguration.class), (DataService) get(scope, DataService.class), (LocalStore) get(scope, LocalStore.class), ModuleExtKt.androidContext((Scope) scope)), Kind.Singleton);
        define(nativeModule, ViewModelNative.class, null, (scope, params) -> new ViewModelNative((UseCaseNative) get(scope, UseCaseNative.class)), Kind.Factory);
        Module interstitialModule = moduleArray[6] = new Module();
        moduleArray[7] = preferencesModule;
        // The cast throws ClassCastException if the context registered with Koin is not the
        // Application object.
        Function2 definitionFactory6 = (scope, params) -> new InterstitialOnStartObserver((Application) ModuleExtKt.androidContext((Scope) scope));
        Qualifier rootQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton5 = Kind.Singleton;
        BeanDefinition definition6 = new BeanDefinition(rootQualifier5, JvmClassMappingKt.getKotlinClass(InterstitialOnStartObserver.class), null, definitionFactory6, singleton5, CollectionsKt.emptyList());
        interstitialModule.indexPrimaryType(new SingleInstanceFactory(definition6));
        modules = CollectionsKt.listOf(moduleArray);
    }

    /** Adds one definition to the module, as Koin's single/factory DSL does. */
    private static void define(Module module, Class type, Qualifier qualifier, Function2 definition, Kind kind) {
        // Every definition goes under the root scope qualifier; the qualifier argument, null for
        // most beans, is what tells several beans of one type apart.
        BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), JvmClassMappingKt.getKotlinClass(type), qualifier, definition, kind, CollectionsKt.emptyList());
        // Singleton kinds get a SingleInstanceFactory, which keeps the first instance built; any
        // other kind, here only Factory, gets a FactoryInstanceFactory that runs the lambda on
        // each lookup.
        module.indexPrimaryType(kind == Kind.Singleton ? new SingleInstanceFactory(beanDefinition) : new FactoryInstanceFactory(beanDefinition));
    }

    /**
     * Resolves the unqualified bean of the given class with no parameters; scope is typed Object
     * because the Function2 lambdas receive untyped arguments.
     */
    private static Object get(Object scope, Class type) {
        return ((Scope) scope).get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * Shared constructor for the three AdManager bindings: the context plus the unqualified
     * DataService, LocalStore and PreferencesRepository singletons.
     */
    private static AdManager newAdManager(Object scope) {
        return new AdManager(ModuleExtKt.androidContext((Scope) scope), (DataService) get(scope, DataService.class), (LocalStore) get(scope, LocalStore.class), (PreferencesRepository) get(scope, PreferencesRepository.class));
    }
}
