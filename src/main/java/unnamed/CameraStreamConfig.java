package unnamed;

import android.util.Size;

import java.util.List;

/**
 * Describes one camera output stream. Every field is set once in the constructor.
 */
public abstract class CameraStreamConfig {
    public final int format;
    public final StreamUseHintValue streamUseHint;

    public final String camera;
    public final DynamicRangeValue dynamicRangeProfile;
    public final Size size;
    public final List sensorPixelModes;
    public final MirrorModeValue mirrorMode;
    public final StreamUseCaseValue streamUseCase;

    public final String toString() {
        // timestampBase is always printed as null because no field holds it. A null camera prints
        // "null" and is not passed to formatCameraId.
        return "Config(size="
                + this.size
                + ", format="
                + ImageFormatNames.describe(this.format)
                + ", camera="
                + (this.camera == null ? "null" : CameraId.formatCameraId(this.camera))
                + ", mirrorMode="
                + this.mirrorMode
                + ", timestampBase="
                + null
                + ", dynamicRangeProfile="
                + this.dynamicRangeProfile
                + ", streamUseCase="
                + this.streamUseCase
                + ", streamUseHint="
                + this.streamUseHint
                + ", sensorPixelModes="
                + this.sensorPixelModes
                + ')';
    }

    /**
     * All values are stored as given. sensorPixelModes is kept by reference, so later changes to
     * that list show up here.
     */
    public CameraStreamConfig(Size size,
                              int format,
                              String camera,
                              MirrorModeValue mirrorMode,
                              DynamicRangeValue dynamicRangeProfile,
                              StreamUseCaseValue streamUseCase,
                              StreamUseHintValue streamUseHint,
                              List sensorPixelModes) {

        this.size = size;
        this.format = format;
        this.camera = camera;
        this.mirrorMode = mirrorMode;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }
}
