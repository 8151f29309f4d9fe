/*
 * State named "GRAPH_ERROR" holding a camera error code and a will-retry flag; toString prints the
 * inherited name, then the code as rendered by CameraErrorCode.describe, then the flag.
 */
package unnamed;

public final class CameraErrorException extends NamedState {
    public final int cameraError;
    public final boolean willAttemptRetry;

    public CameraErrorException(int cameraError, boolean willAttemptRetry) {
        super("GRAPH_ERROR");
        this.cameraError = cameraError;
        this.willAttemptRetry = willAttemptRetry;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("(cameraError=");
        sb.append((Object) CameraErrorCode.describe(this.cameraError));
        sb.append(", willAttemptRetry=");
        // appendAndClose receives the flag and the closing parenthesis and produces the final
        // string.
        return StringHelper.appendAndClose(sb, this.willAttemptRetry, ')');
    }
}
