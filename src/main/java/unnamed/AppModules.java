package unnamed;

import java.util.List;

import org.koin.core.definition.Kind;

/**
 * Koin module list built once, at class load. Its order follows the moduleArray indexes, not the
 * order in which the lists are created.
 */
public abstract class AppModules {
    public static final List modules;

    static {
        // The array has a fixed size of 8, and every index from 0 to 7 must be assigned before the
        // list is built.
        DefinitionList[] moduleArray = new DefinitionList[8];
        DefinitionList localStoreModule = new DefinitionList();
        DefinitionFactory definitionFactory = new DefinitionFactory(10);
        Qualifier rootQualifier = RootQualifiers.ROOT;
        Kind singleton = Kind.Singleton;
        // Each bean in this block is a singleton registered under RootQualifiers.ROOT.
        BeanDefinition definition = new BeanDefinition(rootQualifier, JvmClassMapping.getKotlinClass(LocalStore.class), null, definitionFactory, singleton);
        localStoreModule.add(new DefinitionHolder(definition));
        DefinitionList serviceModule = new DefinitionList();
        // The service module comes first in the resulting list
        moduleArray[0] = serviceModule;
        moduleArray[1] = localStoreModule;
        DefinitionFactory definitionFactory2 = new DefinitionFactory(8);
        Qualifier rootQualifier2 = RootQualifiers.ROOT;
        Kind singleton2 = Kind.Singleton;
        BeanDefinition definition2 = new BeanDefinition(rootQualifier2, JvmClassMapping.getKotlinClass(DataService.class), null, definitionFactory2, singleton2);
        serviceModule.add(new DefinitionHolder(definition2));
        DefinitionFactory definitionFactory3 = new DefinitionFactory(9);
        BeanDefinition definition3 = new BeanDefinition(rootQualifier2, JvmClassMapping.getKotlinClass(ServiceProvider.class), null, definitionFactory3, singleton2);
        serviceModule.add(new DefinitionHolder(definition3));
        // The chained assignment stores the new list in slot 2 and keeps a local reference so it
        // can be filled below.
        DefinitionList remoteConfigModule = moduleArray[2] = new DefinitionList();
        DefinitionFactory definitionFactory4 = new DefinitionFactory(11);
        Qualifier rootQualifier3 = RootQualifiers.ROOT;
        Kind singleton3 = Kind.Singleton;
        BeanDefinition definition4 = new BeanDefinition(rootQualifier3, JvmClassMapping.getKotlinClass(RemoteConfigHolder.class), null, definitionFactory4, singleton3);
        remoteConfigModule.add(new DefinitionHolder(definition4));
        DefinitionList preferencesModule = new DefinitionList();
        DefinitionFactory definitionFactory5 = new DefinitionFactory(6);
        Qualifier rootQualifier4 = RootQualifiers.ROOT;
        Kind singleton4 = Kind.Singleton;
        BeanDefinition definition5 = new BeanDefinition(rootQualifier4, JvmClassMapping.getKotlinClass(PreferencesRepository.class), null, definitionFactory5, singleton4);
        preferencesModule.add(new DefinitionHolder(definition5));
        // Slots 3 to 5 are filled by CaseDispatcher right after each list is placed in the array.
        new CaseDispatcher(12).invoke(moduleArray[3] = new DefinitionList());
        new CaseDispatcher(13).invoke(moduleArray[4] = new DefinitionList());
        new CaseDispatcher(14).invoke(moduleArray[5] = new DefinitionList());
        DefinitionList interstitialModule = moduleArray[6] = new DefinitionList();
        // preferencesModule is created earlier but stored last, in slot 7.
        moduleArray[7] = preferencesModule;
        DefinitionFactory definitionFactory6 = new DefinitionFactory(7);
        Qualifier rootQualifier5 = RootQualifiers.ROOT;
        Kind singleton5 = Kind.Singleton;
        BeanDefinition definition6 = new BeanDefinition(rootQualifier5, JvmClassMapping.getKotlinClass(InterstitialOnStartObserver.class), null, definitionFactory6, singleton5);
        interstitialModule.add(new DefinitionHolder(definition6));
        // An unassigned slot would put null into the module list.
        modules = ArrayUtils.listOf(moduleArray);
    }
}
