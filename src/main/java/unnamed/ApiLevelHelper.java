package unnamed;

/**
 * Singleton that delegates to VersionInfo for the API level.
 */
public final class ApiLevelHelper {
    public static final ApiLevelHelper INSTANCE = new ApiLevelHelper();

    public final int getApiLevel() {
        return VersionInfo.apiLevel();
    }
}
