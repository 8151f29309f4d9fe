/*
 * Use-case configuration whose options are built once in the constructor: a session option
 * handler, a fixed target name and the METERING_REPEATING capture type. getConfig hands out that
 * same mutable option set, and getCaptureType returns the capture type constant without reading
 * the options.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

public final class MeteringRepeatingConfig implements UseCaseOptions, InputFormatHolder {
    public final MutableOptions config;

    public MeteringRepeatingConfig() {
        MutableOptions options = MutableOptions.create();
        options.insertOption(UseCaseOptions.OPTION_SESSION_HANDLER, SessionOptionHandler.INSTANCE);
        options.insertOption(TargetOptions.OPTION_TARGET_NAME, "MeteringRepeating");
        options.insertOption(UseCaseOptions.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.METERING_REPEATING);
        this.config = options;
    }

    @Override
    public final UseCaseConfigFactory.CaptureType getCaptureType() {
        return UseCaseConfigFactory.CaptureType.METERING_REPEATING;
    }

    @Override
    public final OptionsConfig getConfig() {
        return this.config;
    }

    @Override
    public final int getId() {
        return 34;
    }
}
