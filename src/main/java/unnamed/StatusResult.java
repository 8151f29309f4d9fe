/*
 * Immutable value pairing an int status with frame metadata that may be null, compared and hashed
 * by both fields.
 */
package unnamed;

public final class StatusResult {
    public final int status;
    public final CaptureFrameMetadata frameMetadata;

    public StatusResult(int status, CaptureFrameMetadata frameMetadata) {
        this.status = status;
        this.frameMetadata = frameMetadata;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise both status and metadata must match, with
        // Checks.areEqual comparing the metadata.
        if (this != o) {
            if (o instanceof StatusResult) {
                StatusResult other = (StatusResult) o;
                if (status == other.status && Checks.areEqual(frameMetadata, other.frameMetadata)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Status 2 with null metadata hashes to 2 * 31 + 0 = 62.
        int result = Integer.hashCode(status) * 31;
        CaptureFrameMetadata frameMetadata = this.frameMetadata;
        return result + (frameMetadata == null ? 0 : frameMetadata.hashCode());
    }

    @Override
    public final String toString() {
        return "Result3A(status=" + String.valueOf("Status(value=" + status + ")") + ", frameMetadata=" + frameMetadata + ")";
    }
}
