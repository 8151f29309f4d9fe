package unnamed;

/**
 * The fragments' handle on the app's singletons (held as BaseFragment.pendingActions); the
 * accessors are those of AppContainer.
 */
public class AdFlagsBuilder extends AppContainer {
}
