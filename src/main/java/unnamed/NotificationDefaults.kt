/*
 * Resolves default arguments for processNotification and forwards the call to the processor, but
 * refuses any call that carries a super marker.
 */
package unnamed

/**
 * Applies the default arguments of [NotificationProcessor.processNotification].
 */
abstract class NotificationDefaults {
    companion object {
        @JvmStatic
        fun `processNotification$default`(
            processor: NotificationProcessor,
            request: NotificationRequest,
            mode: Int,
            continuation: SuspendContext,
            defaultsMask: Int,
            superMarker: Any?
        ): Any? {
            if (superMarker == null) {
                // Bit 2 of defaultsMask marks mode as omitted, so 0 replaces it: mask 2 with mode
                // 7 passes 0.
                return processor.processNotification(request, if ((defaultsMask and 2) != 0) 0 else mode, continuation)
            }
            Failures.unsupported("Super calls with default arguments not supported in this target, function: processNotification")
            return null
        }
    }
}
