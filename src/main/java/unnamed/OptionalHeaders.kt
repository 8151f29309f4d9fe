/*
 * Immutable holder of optional request header values, each defaulting to null.
 */
package unnamed

data class OptionalHeaders(val cacheKey: String? = null, val rywToken: String? = null, val retryCount: Int? = null, val sessionDuration: Long? = null, val jwt: String? = null)
