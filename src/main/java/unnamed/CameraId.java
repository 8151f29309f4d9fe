/*
 * Wraps a camera id string as a value type. Equality and hash follow the wrapped string, and
 * toString adds the "CameraId-" prefix. The constructor does not call validateCameraId, so callers
 * must run it themselves.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CameraId {
    public final String cameraId;

    public CameraId(String str) {
        this.cameraId = str;
    }

    public static void validateCameraId(String str) {
        // A null string fails here with a NullPointerException, so only non-null blank strings
        // reach the argument error below.
        str.getClass();
        if (StringsKt.isBlank(str)) {
            Intrinsics.throwIllegalArgument("CameraId cannot be null or blank!");
        }
    }

    public static String formatCameraId(String str) {
        return Intrinsics.stringPlus("CameraId-", str);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CameraId) {
            String otherId = ((CameraId) other).cameraId;
            return Intrinsics.areEqual(this.cameraId, otherId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.cameraId.hashCode();
    }

    public String toString() {
        return formatCameraId(this.cameraId);
    }
}
