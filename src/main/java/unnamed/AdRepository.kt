/*
 * Contract for refreshing ad data, loading banners through a callback, and reading configuration
 * and extra fields.
 */
package unnamed

interface AdRepository {
    val scope: Item

    suspend fun refresh()
    suspend fun loadBanner(callbacks: ValueTransform)
    fun loadConfig(scopedValues: ConfigContinuation): Any?
    suspend fun parseExtra(extraField: BitCodec): Any?
}
