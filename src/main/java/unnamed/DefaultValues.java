/*
 * Holds one shared default policy, built once from CompassMathUtils.createPolicy(0).
 */
package unnamed;

public abstract class DefaultValues {
    public static final PolicyValue defaultPolicy = CompassMathUtils.createPolicy(0);
}
