/*
 * Creates and holds the providers of one dependency graph, each bound to this container and an
 * integer index. Most come from ProviderFactory.create; indexes 7 and 18 are IndexedProviders
 * wrapped in a DoubleCheckedProvider that starts at the UNINITIALIZED sentinel, and index 4 is
 * kept as a bare IndexedProvider. The settings store and app settings passed in stay reachable
 * through this instance, and getContext reads the Android context from the store's holder.
 */
package unnamed;

import android.content.Context;

public final class ServiceContainer {
    public final ServiceContainer root;
    public final SettingsStore component;
    public final AppSettings settings;
    public final Provider provider1;
    public final Provider provider0;
    public final Provider provider5;
    public final Provider memoLazy;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider6;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider11;
    public final Provider provider17;
    public final Provider provider16;
    public final Provider memoLazy2;
    public final Provider provider19;
    public final Provider provider15;
    public final Provider provider20;
    public final Provider provider14;
    public final IndexedProvider handler4;
    public final Provider provider3;
    public final Provider provider2;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;

    public ServiceContainer(SettingsStore component, AppSettings settings) {
        // Shared sentinel placed in both double-checked wrappers as their initial instance.
        Object uninit = DoubleCheckedProvider.UNINITIALIZED;
        // root is the container itself, the same reference every provider below receives.
        this.root = this;
        this.component = component;
        this.settings = settings;
        this.provider1 = ProviderFactory.create(this, 1);
        this.provider0 = ProviderFactory.create(this, 0);
        this.provider5 = ProviderFactory.create(this, 5);

        // Index 7 is wrapped rather than created by the factory; the wrapper holds the indexed
        // provider as its delegate and starts with the UNINITIALIZED sentinel as its instance.
        IndexedProvider indexedProvider7 = new IndexedProvider(this, 7);
        DoubleCheckedProvider doubleCheckedProvider = new DoubleCheckedProvider();
        doubleCheckedProvider.instance = uninit;
        doubleCheckedProvider.delegate = indexedProvider7;
        this.memoLazy = doubleCheckedProvider;

        this.provider8 = ProviderFactory.create(this, 8);
        this.provider9 = ProviderFactory.create(this, 9);
        this.provider10 = ProviderFactory.create(this, 10);
        this.provider6 = ProviderFactory.create(this, 6);
        this.provider12 = ProviderFactory.create(this, 12);
        this.provider13 = ProviderFactory.create(this, 13);
        this.provider11 = ProviderFactory.create(this, 11);
        this.provider17 = ProviderFactory.create(this, 17);
        this.provider16 = ProviderFactory.create(this, 16);

        // Index 18 gets the same wrapping as index 7.
        IndexedProvider indexedProvider18 = new IndexedProvider(this, 18);
        DoubleCheckedProvider doubleCheckedProvider2 = new DoubleCheckedProvider();
        doubleCheckedProvider2.instance = uninit;
        doubleCheckedProvider2.delegate = indexedProvider18;
        this.memoLazy2 = doubleCheckedProvider2;

        this.provider19 = ProviderFactory.create(this, 19);
        this.provider15 = ProviderFactory.create(this, 15);
        this.provider20 = ProviderFactory.create(this, 20);
        this.provider14 = ProviderFactory.create(this, 14);
        // Index 4 is stored as a plain IndexedProvider, without the factory or a wrapper.
        this.handler4 = new IndexedProvider(this, 4);
        this.provider3 = ProviderFactory.create(this, 3);
        this.provider2 = ProviderFactory.create(this, 2);
        this.provider21 = ProviderFactory.create(this, 21);
        this.provider22 = ProviderFactory.create(this, 22);
        this.provider23 = ProviderFactory.create(this, 23);
    }

    /**
     * Reads the context from the settings store's holder, cast to ContextHolder, and passes it
     * through Intrinsics.checkNotNull before returning it.
     */
    public final Context getContext() {
        Context context = ((ContextHolder) this.component.holder).context;
        Intrinsics.checkNotNull(context);
        return context;
    }
}
