/*
 * Collects unrelated static helpers for truncation, descriptor resolution, coroutine contexts,
 * lenient formatting, UTF-8 sizing, saturating durations, Bundle and Paint setters, and outline
 * matching. Some of them chain: unwrapInline feeds writeModeFor, safeToString feeds
 * formatTemplate, mergeContexts feeds newCoroutineContext, and centerDistanceSquared is the cost
 * computeCheapestSeam minimizes. The mutable public fields are neither read nor guarded here, so
 * callers coordinate access to them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.camera.core.InitializationException
import androidx.core.graphics.BlendModeCompat

import com.google.android.gms.ads.appopen.AppOpenAd
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Syntax

import java.util.concurrent.ExecutorService
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit

import kotlinx.serialization.json.internal.WriteMode

object CommonUtils {
    @JvmStatic
    fun truncate(
        maxLength: Int,
        value: Any?,
    ): Any? =
        when {
            // Int.MAX_VALUE means no limit, so the value, even a list, comes back unchanged and
            // uncopied.
            maxLength == Int.MAX_VALUE -> value
            // Each element is truncated recursively, so nested lists of strings are cut too, and
            // other elements pass through.
            value is List<*> -> value.mapTo(ArrayList(value.size)) { truncate(maxLength, it) }
            // Example: maxLength 3 turns "abcdef" into "abc". A shorter string is returned as the
            // same instance.
            value is String -> if (value.length < maxLength) value else value.substring(0, maxLength)
            else -> value
        }

    /**
     * Repeatedly replaces a contextual descriptor with the one its module registers for its type
     * key, and an inline descriptor with its wrapped element, until neither applies.
     */
    @JvmStatic
    fun unwrapInline(
        elementDescriptor: SerialDescriptor,
        serializersModule: SerializersLookup,
    ): SerialDescriptor =
        when {
            elementDescriptor.kind == ContextualKind.instance -> {
                val typeKey =
                    DescriptorUtils.findTypeKey(elementDescriptor)
                        ?: return elementDescriptor
                // With no type key or no registered serializer, the contextual descriptor itself
                // is returned rather than failing.
                val actualDescriptor =
                    serializersModule
                        .lookup(typeKey, emptyList())
                        ?.descriptor
                        ?: return elementDescriptor
                // Recursion is needed because the registered descriptor may itself be inline or
                // contextual.
                unwrapInline(actualDescriptor, serializersModule)
            }

            elementDescriptor.isInline ->
                unwrapInline(
                    elementDescriptor.getElementDescriptor(0),
                    serializersModule,
                )

            else -> elementDescriptor
        }

    @JvmStatic
    fun writeLengthDelimited(
        ld: FieldValue,
        label: String,
    ) {
        LengthDelimitedAdapter(ld, FieldEncoding.LENGTH_DELIMITED, ld.type, Syntax.PROTO_3, ld.identity)
    }

    @JvmStatic
    fun clampFloat(
        value: Float,
        min: Float,
        max: Float,
    ): Float =
        when {
            value < min -> min
            value > max -> max
            else -> value
        }

    @JvmStatic
    fun clampInt(
        value: Int,
        min: Int,
        max: Int,
    ): Int =
        when {
            value < min -> min
            value > max -> max
            else -> value
        }

    @JvmField
    val traceSpanKey: PlayLogger =
        PlayLogger("opentelemetry-trace-span-key", 5, false)

    @JvmField
    val suppressInstrumentationKey: PlayLogger =
        PlayLogger("suppress_instrumentation", 5, false)

    /**
     * Pairs each entry of current with an entry of previous, stepping forward around previous as a
     * ring so the pairing keeps circular order. Both lists must be non-empty. If previous is
     * shorter than current, a range can come out empty and minBy throws NoSuchElementException.
     */
    @JvmStatic
    fun computeCheapestSeam(
        current: ListBuilder<Candidate>,
        previous: ListBuilder<Candidate>,
    ): ArrayList<Candidate> {
        // Index in `previous` whose outline lies nearest to the first entry of `current`.
        val i =
            previous.indices.minBy {
                current[0].outline.centerDistanceSquared(
                    previous[it].outline,
                )
            }
        val currentSize = current.size
        val previousSize = previous.size
        val seam = arrayListOf(previous[i])
        // Every further entry takes the nearest candidate after the last pick,
        // wrapping around the end of `previous`.
        var last = i
        for (idx in 1 until currentSize) {
            // The bound stops one slot short of i for each entry still to place. Example with 5
            // previous, 3 current and i = 1: idx 1 gives -1, which is lifted to 4, so the range is
            // 2..4.
            var upperLimit = i - (currentSize - idx)
            if (upperLimit <= last) {
                upperLimit += previousSize
            }
            last =
                (last + 1..upperLimit)
                    .minBy {
                        current[idx].outline.centerDistanceSquared(
                            previous[it % previousSize].outline,
                        )
                    }
            // Indices past the end wrap. In the example, idx 2 with last 2 searches 3..5, and 5
            // maps to index 0.
            seam.add(previous[last % previousSize])
        }
        return seam
    }

    @JvmStatic
    fun Outline.centerDistanceSquared(other: Outline): Float {
        val a = vertices
        val b = other.vertices
        // Different sections rank behind every same-section candidate in a minBy search.
        if (
            this is SectionShape &&
            other is SectionShape &&
            sectionId != other.sectionId
        ) {
            return Float.MAX_VALUE
        }

        val aCenterX = (a.first().coords[0] + a.last().maxX()) / 2f
        val aCenterY = (a.first().coords[1] + a.last().maxY()) / 2f
        val bCenterX = (b.first().coords[0] + b.last().maxX()) / 2f
        val bCenterY = (b.first().coords[1] + b.last().maxY()) / 2f
        val dx = aCenterX - bCenterX
        val dy = aCenterY - bCenterY
        return dx * dx + dy * dy
    }

    @JvmField
    val lock = Any()

    @JvmField
    var initialized: Boolean = false

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var appOpenAd: AppOpenAd? = null

    @JvmField
    var backgroundExecutor: ExecutorService? = null

    @JvmStatic
    @Throws(InitializationException::class)
    fun isCameraBackwardCompatible(
        cameraMetadata: CameraMetadataProvider,
        cameraId: String,
    ): Boolean {
        // Under Robolectric the result is always true, before any id validation or metadata read.
        if (Build.FINGERPRINT == "robolectric") {
            if (Logging.isDebugLoggable("CXCP")) {
                Log.d("CXCP", "isBackwardCompatible method returns true because robolectric build detected.")
            }
            return true
        }

        try {
            CameraId.validateCameraId(cameraId)
            val metadata =
                CameraMetadataProvider.getMetadata(
                    cameraMetadata,
                    cameraId,
                )
            // Only CameraAccessException is handled, so a failed MetadataReader cast propagates. A
            // missing capability array yields false.
            val capabilities =
                (metadata as MetadataReader)
                    .get(
                        CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    ) as IntArray?
            return capabilities?.contains(0) == true
        } catch (ex: CameraAccessException) {
            if (Logging.isErrorLoggable()) {
                Log.e("CXCP", "Error while accessing metadata for cameraID: $cameraId", ex)
            }
            // Access failures are wrapped into the InitializationException declared by @Throws.
            throw InitializationException(ex)
        }
    }

    /**
     * Replaces each "%s" in order with an argument, leaves unmatched placeholders literal, and
     * appends surplus arguments in brackets. For example, ("a%sb%s", 1) gives "a1b%s" and ("x%s",
     * 1, 2, 3) gives "x1 [2, 3]".
     */
    @JvmStatic
    fun formatTemplate(
        templateString: String,
        vararg arguments: Any?,
    ): String {
        // Sixteen chars per argument is only an initial capacity; the builder grows as needed.
        val builder = StringBuilder(templateString.length + 16 * arguments.size)
        var templateStart = 0
        var index: Int
        var placeholderStart: Int

        index = 0
        // Searching from templateStart means substituted text is never rescanned for placeholders.
        while (index < arguments.size &&
            templateString.indexOf(
                "%s",
                templateStart,
            ).also { placeholderStart = it } != -1
        ) {
            builder.append(templateString, templateStart, placeholderStart)
            builder.append(arguments[index].safeToString())
            templateStart = placeholderStart + 2
            index++
        }
        builder.append(templateString, templateStart, templateString.length)

        if (index < arguments.size) {
            builder.append(" [")
            builder.append(arguments[index++].safeToString())
            while (index < arguments.size) {
                builder.append(", ")
                builder.append(arguments[index++].safeToString())
            }
            builder.append(']')
        }

        return builder.toString()
    }

    @JvmStatic
    fun Any?.safeToString(): String =
        if (this == null) {
            "null"
        } else {
            try {
                toString()
            } catch (t: Exception) {
                val errorReasonString =
                    "${this.javaClass.name}@${Integer.toHexString(
                        System.identityHashCode(
                            this,
                        ),
                    )}"
                val logger = Logger.getLogger("com.google.common.base.Strings")
                logger.log(Level.WARNING, "Exception during lenientFormat for $errorReasonString", t)
                "<$errorReasonString threw ${t.javaClass.name}>"
            }
        }

    /**
     * In every path, context2 is added last, so for a key present in both contexts the element
     * from context2 wins. When either context holds an interceptor, the contexts are first rebuilt
     * element by element.
     */
    @JvmStatic
    fun mergeContexts(
        context1: CoroutineContext,
        context2: CoroutineContext,
        flag: Boolean,
    ): CoroutineContext {
        val hasInterceptor1 = context1.fold(false) { acc, el -> acc || el is ContinuationInterceptor }
        val hasInterceptor2 = context2.fold(false) { acc, el -> acc || el is ContinuationInterceptor }

        if (hasInterceptor1 || hasInterceptor2) {
            var cleanedContext2 = context2
            val combined = context1.fold<CoroutineContext>(EmptyCoroutineContext) { acc, el -> acc + el }
            if (hasInterceptor2) {
                cleanedContext2 = cleanedContext2.fold<CoroutineContext>(EmptyCoroutineContext) { acc, el -> acc + el }
            }
            return combined + cleanedContext2
        }

        return context1 + context2
    }

    @JvmStatic
    fun newCoroutineContext(
        scope: CoroutineScope,
        context: CoroutineContext,
    ): CoroutineContext {
        // Elements of context override those of the scope.
        val combined = mergeContexts(scope.coroutineContext, context, true)
        val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
        // Fall back to the default dispatcher when no interceptor is present.
        return if (combined !== defaultDispatcher && combined[ContextKeys.interceptor] == null) {
            combined + defaultDispatcher
        } else {
            combined
        }
    }

    @JvmStatic
    fun writeValue(
        protoWriter: ProtoWriter,
        h: ProtoSink,
        serializer: KSerializer<Any>,
        value: Any?,
    ) {
        val writeMode = WriteMode.OBJ
        // One slot per WriteMode entry, all null at first.
        val writer = arrayOfNulls<ElementState>(WriteMode.entries.size)
        // prettyPrint chooses which encoder writes into the sink h.
        val zWriter =
            if (protoWriter.configuration.prettyPrint) {
                ContextualEncoder(h, protoWriter)
            } else {
                SinkEncoder(h)
            }

        ValueWriter(zWriter, protoWriter, writeMode, writer).write(serializer, value)
    }

    @JvmStatic
    fun applyBlendMode(
        paint: Paint,
        blendMode: BlendModeCompat?,
    ) {
        // On API 29 and later the platform blend mode is set directly, and null clears it.
        if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29.setBlendMode(
                paint,
                if (blendMode != null) {
                    PaintApi29.toPlatformBlendMode(blendMode)
                } else {
                    null
                },
            )
            return
        }
        if (blendMode != null) {
            val porterDuffMode = CompatUtils.toPorterDuffMode(blendMode)
            // A mode with no PorterDuff counterpart clears the xfermode instead of leaving an old
            // one.
            paint.xfermode = porterDuffMode?.let { PorterDuffXfermode(it) }
            return
        }
        paint.xfermode = null
    }

    @JvmStatic
    fun putParcelableList(
        bundle: Bundle,
        key: String,
        parcels: List<Parcelable>,
    ) {
        // putParcelableArrayList takes an ArrayList, so the list is copied, and later changes to
        // parcels don't reach the bundle.
        bundle.putParcelableArrayList(key, ArrayList(parcels))
    }

    @JvmStatic
    fun putStringList(
        bundle: Bundle,
        key: String,
        strings: List<String>,
    ) {
        bundle.putStringArrayList(key, ArrayList(strings))
    }

    @JvmStatic
    fun utf8Length(sequence: String): Long {
        val length = sequence.length
        require(length >= 0) { "endIndex < beginIndex: $length < 0" }
        require(length <= sequence.length) { "endIndex > string.length: $length > ${sequence.length}" }
        var encodedLength = 0L
        var i = 0

        while (i < length) {
            val c = sequence[i]

            when {
                c.code < 0x80 -> {
                    encodedLength += 1
                    i++
                }

                c.code < 0x800 -> {
                    encodedLength += 2
                    i++
                }

                c.isSurrogate() -> {
                    val nextChar = sequence.getOrElse(i + 1) { '\u0000' }
                    if (c.isHighSurrogate() && nextChar.isLowSurrogate()) {
                        encodedLength += 4
                        i += 2
                    } else {
                        encodedLength += 1
                        i++ // only consume the current char
                    }
                }

                else -> {
                    encodedLength += 3
                    i++
                }
            }
        }
        return encodedLength
    }

    @JvmStatic
    fun writeNestedBundle(
        bundle: Bundle,
        key: String,
        nestedBundle: Bundle,
    ) {
        bundle.putBundle(key, nestedBundle)
    }

    /**
     * Converts whole units from DAYS to MILLISECONDS, saturating at 4611686018427387903 instead of
     * overflowing. Finer units throw IllegalStateException.
     */
    @JvmStatic
    fun toSaturatedMillis(
        duration: Long,
        srcUnit: DurationUnit,
    ): Long {
        val millisMultiplier: Long =
            when (srcUnit) {
                DurationUnit.DAYS -> 86400000L

                DurationUnit.HOURS -> 3600000L

                DurationUnit.MINUTES -> 60000L

                DurationUnit.SECONDS -> 1000L

                DurationUnit.MILLISECONDS -> 1L

                else -> throw IllegalStateException("Wrong unit for millisMultiplier: $srcUnit")
            }

        if (duration == 0L) return 0L
        // A factor of one cannot overflow, so only the other operand is compared with the cap.
        if (duration == 1L) {
            if (millisMultiplier <= 4611686018427387903L) {
                return millisMultiplier
            }
        } else if (millisMultiplier == 1L) {
            if (duration <= 4611686018427387903L) {
                return duration
            }
        } else {
            // The product is below 2 raised to this sum of significant bits, so under 63 it cannot
            // overflow. Example: 2 days is 2 bits plus 27 bits for 86400000, 29 in all, giving
            // 172800000.
            val bitLength = 128 - java.lang.Long.numberOfLeadingZeros(duration) - java.lang.Long.numberOfLeadingZeros(millisMultiplier)
            if (bitLength < 63) {
                return duration * millisMultiplier
            }
            // At exactly 63 bits the product fits in a Long but may exceed the cap. Above 63 bits
            // the cap is returned without multiplying.
            if (bitLength <= 63) {
                val result = duration * millisMultiplier
                if (result <= 4611686018427387903L) {
                    return result
                }
            }
        }
        return 4611686018427387903L
    }

    @JvmStatic
    fun mixHash(x: Int): Int {
        var x = x * -862048943
        x = Integer.rotateLeft(x, 15)
        return x * 461845907
    }

    @JvmStatic
    fun writeModeFor(
        protoWriter: ProtoWriter,
        descriptor: SerialDescriptor,
    ): WriteMode {
        val kind = descriptor.kind
        return when {
            kind is PolymorphicKindMarker -> WriteMode.POLY_OBJ
            kind == SerialKinds.list -> WriteMode.LIST
            kind == SerialKinds.map -> {
                // Element 0 of a map is its key. It is unwrapped so the key is judged by the
                // descriptor actually encoded.
                val before = unwrapInline(descriptor.getElementDescriptor(0), protoWriter.serializersModule)
                val keyKind = before.kind
                when {
                    // Keys that are neither a ContainerKind nor the map-key kind become LIST when
                    // structured keys are allowed and throw otherwise. All other keys give MAP.
                    keyKind !is ContainerKind && keyKind != MapKinds.mapKeyKind ->
                        if (protoWriter.configuration.allowStructuredMapKeys) WriteMode.LIST else throw Errors.unsupported(before)
                    else -> WriteMode.MAP
                }
            }
            else -> WriteMode.OBJ
        }
    }

    /**
     * Returns null unless this is a CoroutineFrame and the context holds a StackTraceFrameKey
     * element. Otherwise it records the context and continuation on the first StackTraceFrame
     * caller.
     */
    @JvmStatic
    fun Continuation2.findCallerFrameFor(
        receiver: CoroutineContext,
        continuation: Any?,
    ): StackTraceFrame? {
        if (this !is CoroutineFrame) return null
        if (receiver[StackTraceFrameKey.key] == null) return null

        var frame: CoroutineFrame = this
        var recordContext: StackTraceFrame? = null

        // The starting frame is never tested. The walk stops empty at a kotlinx.coroutines.d frame
        // or at a null callerFrame.
        while (frame !is kotlinx.coroutines.d) {
            frame = frame.callerFrame ?: break
            if (frame is StackTraceFrame) {
                recordContext = frame
                break
            }
        }

        if (recordContext != null) {
            recordContext.recordContext(receiver, continuation)
        }

        return recordContext
    }
}
