/*
 * Immutable value holding a supported flag, an index, an Integer Range and a Rational step.
 * equals, hashCode and toString cover all four fields in declaration order, in the style of a
 * Kotlin data class.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;
import kotlin.jvm.internal.Intrinsics;

public final class EvCompValue {
    public final boolean supported;
    public final int index;
    public final Range<Integer> range;
    public final Rational step;

    public EvCompValue(boolean supported, int index, Range<Integer> range, Rational step) {
        this.supported = supported;
        this.index = index;
        this.range = range;
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof EvCompValue)) {
            return false;
        }
        EvCompValue evCompValue = (EvCompValue) obj;
        // Intrinsics.areEqual compares range and step with equals while tolerating null on either
        // side.
        return this.supported == evCompValue.supported && this.index == evCompValue.index && Intrinsics.areEqual(this.range, evCompValue.range) && Intrinsics.areEqual(this.step, evCompValue.step);
    }

    @Override
    public final int hashCode() {
        // Folds supported, index, range and step with the multiplier 31 in that order, so objects
        // that are equal hash equally.
        return (((((Boolean.hashCode(this.supported) * 31) + this.index) * 31) + this.range.hashCode()) * 31) + this.step.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form EvCompValue(supported=true, index=0, range=..., step=...),
        // with the range and step as their own toString.
        StringBuilder builder = new StringBuilder("EvCompValue(supported=");
        builder.append(this.supported);
        builder.append(", index=");
        builder.append(this.index);
        builder.append(", range=");
        builder.append(this.range);
        builder.append(", step=");
        builder.append(this.step);
        builder.append(")");
        return builder.toString();
    }
}
