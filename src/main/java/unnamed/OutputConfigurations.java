/*
 * Groups four output-configuration values: all outputs, the deferred ones, an optional postview
 * output and an output-to-surface map. It gives them value equality, hashing and a readable form
 * across all four.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OutputConfigurations {
    public final ArrayList all;
    public final LinkedHashMap deferred;
    /**
     * May be null. hashCode treats null as 0, and equals compares it through Equality.areEqual.
     * The other three fields must be non-null, because equals and hashCode call methods on them
     * directly.
     */
    public final OutputConfig postviewOutput;
    public final LinkedHashMap outputSurfaceMap;

    public OutputConfigurations(ArrayList all, LinkedHashMap deferred, OutputConfig postviewOutput,
            LinkedHashMap outputSurfaceMap) {
        this.all = all;
        this.deferred = deferred;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = outputSurfaceMap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OutputConfigurations)) {
            return false;
        }

        OutputConfigurations other = (OutputConfigurations) o;
        if (all.equals(other.all) && deferred.equals(other.deferred)
                && Equality.areEqual(postviewOutput, other.postviewOutput)
                && outputSurfaceMap.equals(other.outputSurfaceMap)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain. For example, hashes all=1, deferred=2, a null postview and
        // map=3 give ((1*31+2)*31+0)*31+3 = 31716.
        int hashCode = ((all.hashCode() * 31) + deferred.hashCode()) * 31;
        int i = 0;
        OutputConfig output = postviewOutput;
        if (output != null) {
            i = output.hashCode();
        }
        return ((hashCode + i) * 31) + outputSurfaceMap.hashCode();
    }

    @Override
    public final String toString() {
        return "OutputConfigurations(all=" + all + ", deferred=" + deferred + ", postviewOutput="
                + postviewOutput + ", outputSurfaceMap=" + outputSurfaceMap + ")";
    }
}
