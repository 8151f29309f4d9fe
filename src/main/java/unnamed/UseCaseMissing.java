/*
 * Result value for feature-group resolution, naming the required use cases and the feature that
 * needs them, with equality, hashing and text built from both fields.
 */
package unnamed;

import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult;
import kotlin.jvm.internal.Intrinsics;

public final class UseCaseMissing implements FeatureGroupResolutionResult {

    public final String requiredUseCases;
    public final GroupableFeature featureRequiring;

    public UseCaseMissing(String requiredUseCases, GroupableFeature featureRequiring) {
        // A null feature throws NullPointerException here; requiredUseCases is not checked, but
        // equals and hashCode call methods on it.
        featureRequiring.getClass();
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal to itself without any field comparison.
        if (this == other) {
            return true;
        } else
            return other instanceof unnamed.UseCaseMissing && requiredUseCases.equals(((unnamed.UseCaseMissing) other).requiredUseCases) && Intrinsics.areEqual(featureRequiring, ((unnamed.UseCaseMissing) other).featureRequiring);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 × hash of requiredUseCases plus hash of featureRequiring, so both fields
        // count and field order matters.
        int i = requiredUseCases.hashCode() * 31;
        i += featureRequiring.hashCode();
        return i;
    }

    @Override
    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + requiredUseCases + ", featureRequiring=" + featureRequiring + ")";
    }
}
