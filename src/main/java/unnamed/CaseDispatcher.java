/*
 * Bundles many unrelated one-argument conversions into one object: the id given to the constructor
 * picks a switch branch, which casts the argument to the type that branch expects and returns a
 * derived value, or Unit when the branch acts only by side effect. Branches unwrap contexts and
 * view parents, render map entries and arrays as text, register injection definitions into a
 * module list, wrap saved state, and follow parent links of tracked items. The id is final, so a
 * given instance runs the same branch on every call. Passing an argument of the wrong type makes
 * the cast throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.datastore.core.CorruptionException;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.domain.useCase.UseCaseBanner;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.domain.useCases.UseCaseNative;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;

import org.koin.core.definition.Kind;

// Single-argument function whose behaviour is selected by an integer id.
public final class CaseDispatcher implements ValueTransform {
    /**
     * Selects the branch in invoke; ids 0 to 28 have their own case, and any other value, negative
     * or larger, falls to the default branch.
     */
    public final int id;

    public CaseDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.id;
        // Returned by every branch that only registers, configures or ignores its argument.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Context context = (Context) input;
                // Only a ContextWrapper has a base context to unwrap; a plain Context, or null,
                // gives null instead of the same object.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 1:
                ComponentHolder injectedHolder = (ComponentHolder) input;
                return ComponentUtils.getComponent(injectedHolder);
            case 2:
                Definition definition = (Definition) input;
                // Acts as filter and cast together: scoped definitions come back typed, while any
                // other definition or null maps to null.
                if (definition instanceof ScopedDefinition) {
                    return (ScopedDefinition) definition;
                }
                return null;
            case 3:
                return CreationExtrasKt.a((MutableCreationExtras) input);
            case 4:
                Map.Entry propertyEntry = (Map.Entry) input;
                String propertyKey = (String) propertyEntry.getKey();
                Object propertyValue = propertyEntry.getValue();
                StringBuilder sb = StringBuilderUtils.keyValueBuilder(propertyKey, " : ");
                // Arrays are rendered element by element through Arrays.toString, because an
                // array's own toString shows only its type and hash; e.g. {1, 2} appears as "[1,
                // 2]".
                Object printable = propertyValue instanceof Object[] ? Arrays.toString((Object[]) propertyValue) : propertyValue;
                sb.append(printable);
                return sb.toString();
            case 5:
                // A nested array is joined by a new dispatcher with the same id, so arrays inside
                // arrays are expanded recursively rather than printed as references.
                if (input instanceof Object[]) {
                    return ArrayUtils.joinToString((Object[]) input, new CaseDispatcher(5), 25);
                }
                // String.valueOf turns a null argument into the text "null" instead of throwing.
                return String.valueOf(input);
            case 6:
                // The argument is only cast, so a wrong type throws, and is otherwise ignored.
                Unit unitArgument = (Unit) input;
                return unit;
            case 7:
                CorruptionException exception = (CorruptionException) input;
                return FirebaseSessionsComponent.MainModule.Companion.c(exception);
            case 8:
                Pair pair = (Pair) input;
                return (String) pair.a;
            case 9:
                return new ExtrasFactory.Default();
            case 10:
                JsonBuilder JsonObject = (JsonBuilder) input;
                // Each of the five names gets its own FactoryWrapper around a FactorySupplier with
                // a distinct id, 20 through 24, registered in this order.
                JsonBuilder.addElement(JsonObject, "JsonPrimitive", new FactoryWrapper(new FactorySupplier(20)));
                JsonBuilder.addElement(JsonObject, "JsonNull", new FactoryWrapper(new FactorySupplier(21)));
                JsonBuilder.addElement(JsonObject, "JsonLiteral", new FactoryWrapper(new FactorySupplier(22)));
                JsonBuilder.addElement(JsonObject, "JsonObject", new FactoryWrapper(new FactorySupplier(23)));
                JsonBuilder.addElement(JsonObject, "JsonArray", new FactoryWrapper(new FactorySupplier(24)));
                return unit;
            case 11:
                Map.Entry entry = (Map.Entry) input;
                String key = (String) entry.getKey();
                JsonElementHolder jsonElement = (JsonElementHolder) entry.getValue();
                StringBuilder sb2 = new StringBuilder();
                // The key goes through appendQuoted, then a colon and the element's own toString
                // follow, forming one name-value pair as text.
                StringEscaper.appendQuoted(sb2, key);
                sb2.append(':');
                sb2.append(jsonElement);
                return sb2.toString();
            case 12:
                DefinitionList module = (DefinitionList) input;
                // Every definition in this module passes the root qualifier as its first argument;
                // the third is null for the plain entry or a named qualifier.
                Qualifier named = RootQualifiers.ROOT;
                Kind kind = Kind.Singleton;
                DefinitionProvider function1 = new DefinitionProvider(22);
                BeanDefinition singleInstanceFactory = new BeanDefinition(named, JvmClassMapping.getKotlinClass(AdManager.class), null, function1, kind);
                module.add(new SingleDefinitionHolder(singleInstanceFactory));
                // Three singletons share the type AdManager; the names "backPress" and
                // "interstitialAdsConfigSplashPrem" keep the second and third apart from the
                // unqualified first, each with its own provider.
                Qualifier named2 = new Qualifier("backPress");
                DefinitionProvider function12 = new DefinitionProvider(23);
                BeanDefinition singleInstanceFactory2 = new BeanDefinition(named, JvmClassMapping.getKotlinClass(AdManager.class), named2, function12, kind);
                module.add(new SingleDefinitionHolder(singleInstanceFactory2));
                Qualifier named3 = new Qualifier("interstitialAdsConfigSplashPrem");
                DefinitionProvider function13 = new DefinitionProvider(5);
                BeanDefinition singleInstanceFactory3 = new BeanDefinition(named, JvmClassMapping.getKotlinClass(AdManager.class), named3, function13, kind);
                module.add(new SingleDefinitionHolder(singleInstanceFactory3));
                return unit;
            case 13:
                DefinitionList module2 = (DefinitionList) input;
                Qualifier named4 = RootQualifiers.ROOT;
                Kind kind2 = Kind.Singleton;
                // Helpers, the repository and the use case are singletons, so all lookups share
                // one instance each.
                DefinitionProvider function14 = new DefinitionProvider(17);
                BeanDefinition singleInstanceFactory4 = new BeanDefinition(named4, JvmClassMapping.getKotlinClass(LazyHolder.class), null, function14, kind2);
                module2.add(new SingleDefinitionHolder(singleInstanceFactory4));
                DefinitionProvider function15 = new DefinitionProvider(18);
                BeanDefinition singleInstanceFactory5 = new BeanDefinition(named4, JvmClassMapping.getKotlinClass(BannerAdsHelper.class), null, function15, kind2);
                module2.add(new SingleDefinitionHolder(singleInstanceFactory5));
                DefinitionProvider function16 = new DefinitionProvider(19);
                BeanDefinition singleInstanceFactory6 = new BeanDefinition(named4, JvmClassMapping.getKotlinClass(BannerAdsRepository.class), null, function16, kind2);
                module2.add(new SingleDefinitionHolder(singleInstanceFactory6));
                DefinitionProvider function17 = new DefinitionProvider(20);
                BeanDefinition singleInstanceFactory7 = new BeanDefinition(named4, JvmClassMapping.getKotlinClass(UseCaseBanner.class), null, function17, kind2);
                module2.add(new SingleDefinitionHolder(singleInstanceFactory7));
                DefinitionProvider function18 = new DefinitionProvider(21);
                // The view model alone uses Kind.Factory with a FactoryDefinitionHolder, so each
                // lookup gets a new instance instead of a shared one.
                Kind kind3 = Kind.Factory;
                BeanDefinition factoryInstanceFactory = new BeanDefinition(named4, JvmClassMapping.getKotlinClass(BannerAdViewModel.class), null, function18, kind3);
                module2.add(new FactoryDefinitionHolder(factoryInstanceFactory));
                return unit;
            case 14:
                DefinitionList module3 = (DefinitionList) input;
                Qualifier named5 = RootQualifiers.ROOT;
                Kind kind4 = Kind.Singleton;
                // Same layout as the banner module above: four singletons built by providers 12 to
                // 15, then a factory-kind view model from provider 16.
                DefinitionProvider function19 = new DefinitionProvider(12);
                BeanDefinition singleInstanceFactory8 = new BeanDefinition(named5, JvmClassMapping.getKotlinClass(NativeAdsHelper.class), null, function19, kind4);
                module3.add(new SingleDefinitionHolder(singleInstanceFactory8));
                DefinitionProvider function110 = new DefinitionProvider(13);
                BeanDefinition singleInstanceFactory9 = new BeanDefinition(named5, JvmClassMapping.getKotlinClass(NativeAdsCache.class), null, function110, kind4);
                module3.add(new SingleDefinitionHolder(singleInstanceFactory9));
                DefinitionProvider function111 = new DefinitionProvider(14);
                BeanDefinition singleInstanceFactory10 = new BeanDefinition(named5, JvmClassMapping.getKotlinClass(NativeAdsRepository.class), null, function111, kind4);
                module3.add(new SingleDefinitionHolder(singleInstanceFactory10));
                DefinitionProvider function112 = new DefinitionProvider(15);
                BeanDefinition singleInstanceFactory11 = new BeanDefinition(named5, JvmClassMapping.getKotlinClass(UseCaseNative.class), null, function112, kind4);
                module3.add(new SingleDefinitionHolder(singleInstanceFactory11));
                DefinitionProvider function113 = new DefinitionProvider(16);
                Kind kind5 = Kind.Factory;
                BeanDefinition factoryInstanceFactory2 = new BeanDefinition(named5, JvmClassMapping.getKotlinClass(ViewModelNative.class), null, function113, kind5);
                module3.add(new FactoryDefinitionHolder(factoryInstanceFactory2));
                return unit;
            case 15:
                // The settings response is ignored; the branch only returns Unit.
                LocationSettingsResponse response = (LocationSettingsResponse) input;
                return unit;
            case 16:
                Boolean flag = (Boolean) input;
                return unit;
            case 17:
                CreationExtras extras = (CreationExtras) input;
                // createSavedStateHandle reads owner and key entries from the extras and throws if
                // they are absent, so the extras must supply them.
                return new SavedStateHolder(SavedStateHandleSupport.createSavedStateHandle(extras));
            case 18:
                Context otherContext = (Context) input;
                // Same unwrapping as case 0: only a ContextWrapper yields its base context.
                if (otherContext instanceof ContextWrapper) {
                    return ((ContextWrapper) otherContext).getBaseContext();
                }
                return null;
            case 19:
                TrackedItem item = (TrackedItem) input;
                TrackedSubclass trackedSubclass = item.parent;
                // The parent counts only when its key id equals this item's descriptor id; e.g.
                // key id 7 with descriptor id 7 returns the parent, 7 with 8 or a null parent
                // returns null.
                if (trackedSubclass != null && trackedSubclass.key.id == item.descriptor.id) {
                    return trackedSubclass;
                }
                return null;
            case 20:
                TrackedItem candidate = (TrackedItem) input;
                TrackedSubclass trackedSubclass2 = candidate.parent;
                // Same parent match as case 19, applied to its argument.
                if (trackedSubclass2 != null && trackedSubclass2.key.id == candidate.descriptor.id) {
                    return trackedSubclass2;
                }
                return null;
            case 21:
                TrackedItem source = (TrackedItem) input;
                return Integer.valueOf(source.descriptor.id);
            case 22:
                return new SavedStateDefaults();
            case 23:
                TrackedItem child = (TrackedItem) input;
                return child.parent;
            case 24:
                TrackedItem node = (TrackedItem) input;
                // Only TrackedSubclass nodes carry a key; they are looked up through findByKey
                // with their own key id, and other items give null.
                if (node instanceof TrackedSubclass) {
                    TrackedSubclass trackedSubclass3 = (TrackedSubclass) node;
                    return trackedSubclass3.findByKey(trackedSubclass3.key.id);
                }
                return null;
            case 25:
                View view = (View) input;
                ViewParent parent = view.getParent();
                // getParent gives null for a detached view and a non-View ViewParent at the root
                // of the hierarchy; both give null here.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            case 26:
                View taggedView = (View) input;
                Object tag = taggedView.getTag(R.id.nav_controller_view_tag);
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference, a missing tag or any other type gives null.
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavController) {
                    return (NavController) tag;
                }
                return null;
            case 27:
                // A Void argument can only be null; it maps to a fixed result object.
                Void ignored = (Void) input;
                return VoidResult.INSTANCE;
            case 28:
                return unit;
            default:
                // Reached by any id without its own case; it sets the builder's minimum fetch
                // interval to 2 seconds and returns Unit.
                FirebaseRemoteConfigSettings.Builder remoteConfigSettings = (FirebaseRemoteConfigSettings.Builder) input;
                remoteConfigSettings.setMinimumFetchIntervalInSeconds(2L);
                return unit;
        }
    }
}
