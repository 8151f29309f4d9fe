/*
 * Carries a value that failed a check, and verify throws, logs it at debug level, or ignores it by
 * verification mode. withTag returns this same instance.
 */
package unnamed

import android.util.Log

import androidx.window.core.SpecificationComputer.VerificationMode
import androidx.window.core.WindowStrictModeException

class FailureSpecification(
    val value: Any,
    val tag: String,
    message: ContextKeys,
    val verificationMode: VerificationMode,
) : CompassMathUtils() {
    val exception =
        WindowStrictModeException("$tag value: $value").apply {
            stackTrace = stackTrace.drop(2).toTypedArray()
        }

    override fun withTag(
        tag: String,
        message: ValueCondition,
    ): CompassMathUtils = this

    override fun verify(): Any? =
        when (verificationMode) {
            // The exception is built at construction, so its trace shows creation, not verify.
            VerificationMode.STRICT -> throw exception
            VerificationMode.LOG -> {
                Log.d("b", "$tag value: $value")
                null
            }
            VerificationMode.QUIET -> null
        }
}
