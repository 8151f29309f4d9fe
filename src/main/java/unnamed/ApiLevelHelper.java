package unnamed;

import androidx.databinding.ViewDataBinding;

/**
 * Singleton that delegates to ViewDataBinding for the API level.
 */
public final class ApiLevelHelper {
    public static final ApiLevelHelper INSTANCE = new ApiLevelHelper();

    public final int getApiLevel() {
        return ViewDataBinding.getBuildSdkInt();
    }
}
