package unnamed;

public final class UseCaseMissing implements FeatureCheckResult {

    public final String requiredUseCases;
    public final Feature featureRequiring;

    public UseCaseMissing(String requiredUseCases, Feature featureRequiring) {
        // getClass() throws NullPointerException on a null feature, failing construction early;
        // requiredUseCases must also be non-null because equals and hashCode dereference it.
        featureRequiring.getClass();
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else
            return other instanceof UseCaseMissing && requiredUseCases.equals(((UseCaseMissing) other).requiredUseCases) && Equality.areEqual(featureRequiring, ((UseCaseMissing) other).featureRequiring);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields equals compares, so equal instances hash equally.
        int i = requiredUseCases.hashCode() * 31;
        i += featureRequiring.hashCode();
        return i;
    }

    @Override
    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + requiredUseCases + ", featureRequiring=" + featureRequiring + ")";
    }
}
