/*
 * Pairs an enabled flag with an optional log level; DISABLED sets neither.
 */
package unnamed

import com.onesignal.debug.LogLevel

data class OtelConfig(
    val isEnabled: Boolean,
    val logLevel: LogLevel?
) {
    companion object {
        val DISABLED = OtelConfig(false, null)
    }
}
