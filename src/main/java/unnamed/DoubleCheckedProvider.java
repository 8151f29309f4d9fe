package unnamed;

import com.google.firebase.inject.Provider;

/** Memoizing {@link Provider} that caches the first value produced by its delegate. */
public final class DoubleCheckedProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object instance;

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          Provider localDelegate = delegate;
          if (localDelegate == null) {
            return instance;
          }
          result = localDelegate.get();
          instance = result;

          // The delegate is no longer needed once the value is cached.
          delegate = null;
        }
      }
    }
    return result;
  }
}
