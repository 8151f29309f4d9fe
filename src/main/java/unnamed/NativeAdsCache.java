package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded native ads by placement key.
 */
public final class NativeAdsCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    /** Set when the native ad of that placement has loaded. */
    public final MutableLiveData<Boolean> homeAdLoaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> languageAdLoaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> onboardingAdLoaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> selectionCompassAdLoaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> exitAdLoaded = new MutableLiveData<>(false);
}
