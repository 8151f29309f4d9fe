/*
 * An immutable value that holds the ae, af and awb modes, the flash mode, three region lists and
 * three lock flags, any of which may be null. equals compares all ten fields pairwise through
 * Equality.isEqual. hashCode folds the same ten fields into a base-31 polynomial. toString prints
 * them in the same order, so all three methods treat the same fields as the object's identity.
 */
package unnamed;

import java.util.List;

public final class CameraState3A {
    public final List aeRegions;
    public final AeModeValue aeMode;
    public final List afRegions;
    public final AfModeValue afMode;
    public final List awbRegions;
    public final FlashModeValue flashMode;
    public final Boolean aeLock;
    public final Boolean afLock;
    public final Boolean awbLock;
    public final AwbModeValue awbMode;

    /**
     * The parameter order differs from the field declaration order: modes come first, then
     * regions, then the three locks, each group in ae, af, awb order.
     */
    public CameraState3A(AeModeValue aeModeValue, AfModeValue afModeValue, AwbModeValue awbModeValue, FlashModeValue flashModeValue, List list, List list2, List list3, Boolean bool, Boolean bool2, Boolean bool3) {
        this.aeMode = aeModeValue;
        this.afMode = afModeValue;
        this.awbMode = awbModeValue;
        this.flashMode = flashModeValue;
        this.aeRegions = list;
        this.afRegions = list2;
        this.awbRegions = list3;
        this.aeLock = bool;
        this.afLock = bool2;
        this.awbLock = bool3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraState3A)) {
            return false;
        }
        // Fields are compared in constructor order, and the first mismatch returns false without
        // checking the rest.
        CameraState3A state3A = (CameraState3A) other;
        if (!Equality.isEqual(this.aeMode, state3A.aeMode)) {
            return false;
        }
        if (!Equality.isEqual(this.afMode, state3A.afMode)) {
            return false;
        }
        if (!Equality.isEqual(this.awbMode, state3A.awbMode)) {
            return false;
        }
        if (!Equality.isEqual(this.flashMode, state3A.flashMode)) {
            return false;
        }
        if (!Equality.isEqual(this.aeRegions, state3A.aeRegions)) {
            return false;
        }
        if (!Equality.isEqual(this.afRegions, state3A.afRegions)) {
            return false;
        }
        if (!Equality.isEqual(this.awbRegions, state3A.awbRegions)) {
            return false;
        }
        if (!Equality.isEqual(this.aeLock, state3A.aeLock)) {
            return false;
        }
        if (!Equality.isEqual(this.afLock, state3A.afLock)) {
            return false;
        }
        return Equality.isEqual(this.awbLock, state3A.awbLock);
    }

    @Override
    public final int hashCode() {
        int result;
        AeModeValue aeModeValue = this.aeMode;
        int i = 0;
        // Each mode adds the hash of its int value and each list or Boolean adds its own hashCode,
        // with null counting as 0. The running sum is multiplied by 31 before the next field is
        // added, and it wraps on int overflow. With every field null the result is 0; with only
        // afLock set to TRUE it is 1231 * 31 = 38161.
        int s2 = (aeModeValue == null ? 0 : Integer.hashCode(aeModeValue.value)) * 31;
        AfModeValue afModeValue = this.afMode;
        int s3 = (s2 + (afModeValue == null ? 0 : Integer.hashCode(afModeValue.value))) * 31;
        AwbModeValue awbModeValue = this.awbMode;
        int s4 = (s3 + (awbModeValue == null ? 0 : Integer.hashCode(awbModeValue.value))) * 31;
        FlashModeValue flashModeValue = this.flashMode;
        int s5 = (s4 + (flashModeValue == null ? 0 : Integer.hashCode(flashModeValue.value))) * 31;
        List list = this.aeRegions;
        int s6 = (s5 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.afRegions;
        int s7 = (s6 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.awbRegions;
        int s8 = (s7 + (list3 == null ? 0 : list3.hashCode())) * 31;
        Boolean bool = this.aeLock;
        int s9 = (s8 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.afLock;
        int s10 = (s9 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.awbLock;
        // awbLock is added last with no multiply after it, so awbLock TRUE alone gives 1231.
        if (bool3 == null) {
            result = i;
        } else {
            result = bool3.hashCode();
        }
        return s10 + result;
    }

    @Override
    public final String toString() {
        // The output reads State3A(aeMode=..., ..., awbLock=...), using each field's own string
        // form and printing null as null.
        StringBuilder sb = new StringBuilder("State3A(aeMode=");
        sb.append(this.aeMode);
        sb.append(", afMode=");
        sb.append(this.afMode);
        sb.append(", awbMode=");
        sb.append(this.awbMode);
        sb.append(", flashMode=");
        sb.append(this.flashMode);
        sb.append(", aeRegions=");
        sb.append(this.aeRegions);
        sb.append(", afRegions=");
        sb.append(this.afRegions);
        sb.append(", awbRegions=");
        sb.append(this.awbRegions);
        sb.append(", aeLock=");
        sb.append(this.aeLock);
        sb.append(", afLock=");
        sb.append(this.afLock);
        sb.append(", awbLock=");
        sb.append(this.awbLock);
        sb.append(')');
        return sb.toString();
    }
}
