package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;

public final class EmptyUseCaseConfigFactory implements UseCaseConfigProvider {
    @Override
    public final CameraConfig getConfig(UseCaseConfigFactory$CaptureType captureType, int captureMode) {
        // Returns null for every capture type and mode.
        return null;
    }
}
