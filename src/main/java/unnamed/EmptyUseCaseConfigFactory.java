/*
 * A CameraX UseCaseConfigFactory whose getConfig returns null for every capture type and mode.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class EmptyUseCaseConfigFactory implements UseCaseConfigFactory {
    @Override
    public final Config getConfig(UseCaseConfigFactory.CaptureType captureType, int captureMode) {
        return null;
    }
}
