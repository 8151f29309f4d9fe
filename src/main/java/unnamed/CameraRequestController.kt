/*
 * Declares the camera operations that submit capture requests, manage repeating requests, update
 * parameters and templates, and stop or abort captures. Each operation returns a `PendingResult`.
 * The only default method, `applyDefaultParameters`, forwards to `updateParameters` using the
 * DEFAULT type and the shared default priority.
 */
package unnamed

import androidx.camera.camera2.impl.UseCaseCameraRequestControl
import androidx.camera.core.impl.Config
import java.util.LinkedHashSet

/**
 * This interface defines camera control interactions that are related to submitting camera capture
 * requests.
 */
interface CameraRequestController {

    fun submitCaptureRequests(
        requests: List<*>,
        type: UseCaseCameraRequestControl.Type,
    ): PendingResult

    /**
     * The requests come as a `LinkedHashSet`, which keeps insertion order and drops duplicates.
     */
    fun setRepeatingRequests(
        requests: LinkedHashSet<*>,
        enabled: Boolean,
    ): PendingResult

    fun updateParameters(
        parameters: Map<*, *>,
        type: UseCaseCameraRequestControl.Type,
        priority: Config.OptionPriority,
    ): PendingResult

    /**
     * Same inputs as `updateParameters`; the name marks it as the asynchronous variant.
     */
    fun updateParametersAsync(
        parameters: Map<*, *>,
        type: UseCaseCameraRequestControl.Type,
        priority: Config.OptionPriority,
    ): PendingResult

    fun setTemplate(template: Int): PendingResult

    fun setTemplateParameters(templateType: TemplateType, parameters: Map<*, *>): PendingResult

    fun stopRepeating(): PendingResult

    fun abortCaptures(): PendingResult

    /**
     * Suspends the caller until a capture result is available.
     */
    suspend fun awaitCaptureResult(): Any?

    fun close()

    /**
     * Updates [parameters] with [UseCaseCameraRequestControl.Type.DEFAULT] and
     * [RequestControlDefaults.defaultPriority].
     */
    fun applyDefaultParameters(parameters: Map<*, *>): PendingResult = updateParameters(
        parameters,
        UseCaseCameraRequestControl.Type.DEFAULT,
        RequestControlDefaults.defaultPriority
    )
}
