/*
 * Gathers many interface implementations in one class, along with static helpers for Android
 * platform work; within this class the integer kind affects only toString. The instance methods
 * read and write preferences as a protobuf map, size and write string fields, and inject script
 * calls into a WebView. Many of the other interface members are empty or return fixed values. The
 * companion holds shared instances by kind, and createOutputConfig tells the six kind-11 instances
 * apart by identity to decide how a camera OutputConfiguration is built. getWindowBounds estimates
 * an activity's window rectangle through reflection, with display-size fallbacks.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.params.OutputConfiguration
import android.media.Image
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Build
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.DisplayCutout
import android.view.Surface
import android.view.SurfaceHolder
import android.webkit.WebView
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.time.Clock
import java.util.concurrent.TimeUnit

/**
 * A single class serves every listed interface. Its only state is kind, and only toString reads
 * kind.
 */
class PlatformHelper(
    @JvmField val kind: Int
) : ConfigSource, LifecycleHook, SurfaceProvider, TextCodec, Factory, EventSink, FieldWriter, ValueCodec, SchemaProvider, Transformer, Reporter, MenuPresenterCallback, ResourceHandle {

    /**
     * Any plane yields kind 26. No companion constant uses that kind, and toString prints it in
     * the default format.
     */
    constructor(plane: Image.Plane) : this(26)

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    override fun createMap(request: MapRequest): Map<*, *> {
        return kotlin.collections.a.X()
    }

    /**
     * Forwards to the startable's onStart. The stop method below leaves the startable untouched.
     */
    override fun start(startable: Startable) {
        startable.onStart()
    }

    /**
     * Each call returns a fresh DefaultFactoryItem, whatever the index.
     */
    override fun createItem(index: Int): FactoryItem {
        return DefaultFactoryItem()
    }

    /**
     * Empty: targets passed here have no effect, and the same holds for onEvent, stop, release and
     * onCloseMenu.
     */
    override fun emit(target: EventTarget) {
    }

    /**
     * Identity transform: the same value comes back and the context is ignored.
     */
    override fun transform(value: TransformValue, context: TransformContext): TransformValue {
        return value
    }

    /**
     * The value must be a String or null; any other type fails the cast with ClassCastException
     * before sizing. Uses the same STRING_FIELD descriptor as writeTo2.
     */
    override fun computeSize(value: Any?, options: EncodeOptions): Int {
        val text = value as String?
        return EncodedSizes.sizeOf(FieldDescriptors.STRING_FIELD, text, options)
    }

    /**
     * Same cast rule as computeSize: only a String or null reaches writeField.
     */
    override fun writeTo2(sink: FieldSink, value: Any?, options: EncodeOptions) {
        val text = value as String?
        sink.writeField(FieldDescriptors.STRING_FIELD, text, options)
    }

    override fun getDefaultValue(): Any {
        return androidx.datastore.preferences.core.a(true)
    }

    override fun getVersion(): Int {
        return 2
    }

    override fun onEvent(index: Int, target: EventTarget, graph: androidx.camera.camera2.pipe.graph.a) {
    }

    override fun stop(startable: Startable) {
    }

    override fun release() {
    }

    /**
     * Builds a guarded script that calls method on window.omidBridge only when that object exists,
     * then runs it for the view. A null view does nothing.
     */
    fun callOmidBridge(view: WebView?, method: String, vararg args: Any?) {
        if (view == null) return

        val sb = StringBuilder(128)
        sb.append("if(window.omidBridge!==undefined){omidBridge.")
        sb.append(method)
        sb.append("(")
        // Arguments are joined with commas. null becomes the literal null; a String starting with
        // { goes in raw as an object literal; any other String is wrapped in double quotes;
        // anything else uses its toString. Example: method m with args "a", null, 3 gives
        // if(window.omidBridge!==undefined){omidBridge.m("a",null,3)}.
        if (args.isNotEmpty()) {
            for (arg in args) {
                when (arg) {
                    null -> sb.append("null")
                    is String -> {
                        val str = arg.toString()
                        if (!str.startsWith("{")) {
                            sb.append('"').append(str).append('"')
                        } else {
                            sb.append(str)
                        }
                    }
                    else -> sb.append(arg)
                }
                sb.append(",")
            }
            // Drops the comma added after the last argument. With no arguments this step is
            // skipped, giving m().
            sb.setLength(sb.length - 1)
        }
        sb.append(")}")

        val script = sb.toString()
        // When the view has a handler and the caller is on another looper, evaluation is posted to
        // that handler and this call returns at once. Otherwise, including when there is no
        // handler, the script runs on the calling thread.
        val handler = view.handler
        if (handler != null) {
            if (Looper.myLooper() != handler.looper) {
                handler.post { evaluateScript(view, script) }
                return
            }
        }
        evaluateScript(view, script)
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
    }

    /**
     * With highPrecision false, milliseconds are scaled to nanoseconds, so 1500 ms gives
     * 1,500,000,000 ns and the last six digits are always zero. With true, epoch seconds times
     * 10^9 are added to the Instant's nano part, so 2 s and 5 ns give 2,000,000,005.
     */
    fun currentTimeNanos(highPrecision: Boolean): Long {
        if (!highPrecision) {
            return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
        }
        val clock = Clock.systemUTC()
        val instant = clock.instant()
        return TimeUnit.SECONDS.toNanos(instant.epochSecond) + instant.nano
    }

    /**
     * Parses the stream as a PreferenceMapProto and rejects unparseable input with
     * CorruptionException. Each entry, keyed by PreferenceKey(name), is then passed to d according
     * to its value case. The stream must be a FileInputStream, or the cast throws
     * ClassCastException.
     */
    override fun readFrom(stream: InputStream, continuation: SuspendContext): Any? {
        val preferencesProto: PreferenceMapProto
        try {
            preferencesProto = PreferenceMapProto.parseFrom(stream as FileInputStream)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        val mutablePreferences = androidx.datastore.preferences.core.a(false)
        mutablePreferences.b()
        for (entry in preferencesProto.preferences().entries) {
            val name = entry.key as String
            val value = entry.value as PreferenceValueProto
            // A null value case or VALUE_NOT_SET counts as corrupt data and aborts the whole read,
            // so no partial result is returned.
            when (value.getValueCase()) {
                null -> throw CorruptionException("Value case is null.", null)
                ValueCase.BOOLEAN -> mutablePreferences.d(PreferenceKey(name), value.getBoolean())
                ValueCase.FLOAT -> mutablePreferences.d(PreferenceKey(name), value.getFloat())
                ValueCase.DOUBLE -> mutablePreferences.d(PreferenceKey(name), value.getDouble())
                ValueCase.INTEGER -> mutablePreferences.d(PreferenceKey(name), value.getInteger())
                ValueCase.LONG -> mutablePreferences.d(PreferenceKey(name), value.getLong())
                ValueCase.STRING -> {
                    val key = PreferenceKey(name)
                    val text = value.getString()
                    mutablePreferences.d(key, text)
                }
                ValueCase.STRING_SET -> {
                    val key = PreferenceKey(name)
                    val strings = value.getStringSet().strings()
                    mutablePreferences.d(key, CollectionConversions.toSet(strings))
                }
                // An empty byte string maps to the shared ByteArrays.EMPTY instead of a new
                // zero-length array. Any other size gets a fresh array of exactly that length,
                // filled from the byte string.
                ValueCase.BYTES -> {
                    val key = PreferenceKey(name)
                    val byteString = value.getBytes()
                    val size = byteString.size()
                    val bytes: ByteArray
                    if (size == 0) {
                        bytes = ByteArrays.EMPTY
                    } else {
                        bytes = ByteArray(size)
                        byteString.f(size, bytes)
                    }
                    mutablePreferences.d(key, bytes)
                }
                ValueCase.VALUE_NOT_SET -> throw CorruptionException("Value not set.", null)
                else -> {
                    Trace2.failUnexpectedCase()
                    return null
                }
            }
        }
        // The map from a() is copied into a LinkedHashMap, which keeps its iteration order, before
        // the result is built with the true flag.
        val frozenMap = LinkedHashMap(mutablePreferences.a())
        return androidx.datastore.preferences.core.a(frozenMap, true)
    }

    /**
     * Only kinds 5, 7 and 15 have fixed names, matching the NOOP_ATTRIBUTES_PROCESSOR,
     * NOOP_TEXT_MAP_PROPAGATOR and SYSTEM_CLOCK constants. Every other kind falls back to the
     * default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> "NoopAttributesProcessor{}"
            7 -> "NoopTextMapPropagator"
            15 -> "SystemClock{}"
            else -> super.toString()
        }
    }

    /**
     * Converts each preference into a PreferenceValueProto, testing types in the order Boolean,
     * Float, Double, Int, Long, String, Set, ByteArray. It puts each value into the map proto
     * under the key's name, then writes the built message to the stream. Returns
     * UnitResult.INSTANCE on success.
     */
    @Throws(IOException::class)
    override fun writeTo(value: Any?, stream: OutputStream, continuation: SuspendContext): Any? {
        val preferencesMap = (value as PreferencesSnapshot).asMap()
        val mapBuilder = PreferenceMapProto.newBuilder()
        for (entry in preferencesMap.entries) {
            val key = entry.key as PreferenceKey
            val entryValue = entry.value
            val name = key.name
            val proto: PreferenceValueProto
            if (entryValue is Boolean) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                // copyOnWrite comes before every setter on a builder's instance, so the setter
                // changes the builder's own message; each branch below keeps that order.
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setBoolean(valueBuilder.instance as PreferenceValueProto, entryValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Float) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setFloat(valueBuilder.instance as PreferenceValueProto, entryValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Double) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setDouble(valueBuilder.instance as PreferenceValueProto, entryValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Int) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setInteger(valueBuilder.instance as PreferenceValueProto, entryValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Long) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setLong(valueBuilder.instance as PreferenceValueProto, entryValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is String) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setString(valueBuilder.instance as PreferenceValueProto, entryValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Set<*>) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                val setBuilder = StringSetProto.newBuilder()
                setBuilder.copyOnWrite()
                StringSetProto.addAllStrings(setBuilder.instance as StringSetProto, entryValue)
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setStringSet(
                    valueBuilder.instance as PreferenceValueProto,
                    setBuilder.build() as StringSetProto
                )
                proto = valueBuilder.build() as PreferenceValueProto
            } else {
                // A value of none of the supported types is reported with its class name and the
                // method returns null, so nothing reaches the stream.
                if (entryValue !is ByteArray) {
                    Trace2.fail("PreferencesSerializer does not support type: " + entryValue!!.javaClass.name)
                    return null
                }
                val valueBuilder = PreferenceValueProto.newBuilder()
                // Wraps the whole array, from offset 0 for its full length, as a ByteString.
                val byteString = ByteString.e(0, entryValue.size, entryValue)
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setBytes(valueBuilder.instance as PreferenceValueProto, byteString)
                proto = valueBuilder.build() as PreferenceValueProto
            }
            // The map builder also gets copyOnWrite for every entry before the value is put under
            // the key's name.
            mapBuilder.copyOnWrite()
            PreferenceMapProto.mutablePreferences(mapBuilder.instance as PreferenceMapProto).put(name, proto)
        }
        val message: androidx.datastore.preferences.protobuf.g = mapBuilder.build() as PreferenceMapProto
        val serializedSize = message.a(null)
        // The buffer size is the value from message.a(null), capped at 4096: 10000 gives 4096 and
        // 300 gives 300.
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        // The stream must be a GuardedOutputStream; any other type fails the cast.
        val output = androidx.datastore.preferences.protobuf.e(stream as GuardedOutputStream, bufferSize)
        message.b(output)
        if (output.d > 0) {
            output.k()
        }
        return UnitResult.INSTANCE
    }

    override fun getSchema(key: SchemaKey): SchemaResult {
        return SchemaResults.DEFAULT
    }

    companion object {
        const val DEFAULT_KIND = 0

        /**
         * Shared instances by kind. Apart from toString for kinds 5, 7 and 15, their instance
         * methods behave the same.
         */
        @JvmField
        val KIND_0 = PlatformHelper(0)

        @JvmField
        val KIND_1 = PlatformHelper(1)

        @JvmField
        val KIND_2 = PlatformHelper(2)

        @JvmField
        val KIND_3 = PlatformHelper(3)

        @JvmField
        val KIND_4 = PlatformHelper(4)

        @JvmField
        val NOOP_ATTRIBUTES_PROCESSOR = PlatformHelper(5)

        @JvmField
        val KIND_6 = PlatformHelper(6)

        @JvmField
        val NOOP_TEXT_MAP_PROPAGATOR = PlatformHelper(7)

        @JvmField
        val KIND_8 = PlatformHelper(8)

        @JvmField
        val KIND_9 = PlatformHelper(9)

        @JvmField
        val INDEXED_ONE = IndexedSingleton(1)

        @JvmField
        val INDEXED_ZERO = IndexedSingleton(0)

        /**
         * The six kind-11 instances below are distinct objects with equal kind. createOutputConfig
         * compares them only with ===, so callers must pass these exact references, not a new
         * PlatformHelper(11).
         */
        @JvmField
        val SURFACE_DEFAULT = PlatformHelper(11)

        @JvmField
        val SURFACE_HOLDER = PlatformHelper(11)

        @JvmField
        val SURFACE_TEXTURE = PlatformHelper(11)

        @JvmField
        val OUTPUT_PREVIEW_35 = PlatformHelper(11)

        @JvmField
        val MEDIA_CODEC = PlatformHelper(11)

        @JvmField
        val MEDIA_RECORDER = PlatformHelper(11)

        @JvmField
        val KIND_12 = PlatformHelper(12)

        @JvmField
        val KIND_13 = PlatformHelper(13)

        @JvmField
        val KIND_14 = PlatformHelper(14)

        @JvmField
        val SYSTEM_CLOCK = PlatformHelper(15)

        @JvmField
        val KIND_16 = PlatformHelper(16)

        @JvmField
        val KIND_17 = PlatformHelper(17)

        @JvmField
        val KIND_18 = PlatformHelper(18)

        @JvmField
        val KIND_19 = PlatformHelper(19)

        @JvmField
        val KIND_20 = PlatformHelper(20)

        @JvmField
        val KIND_21 = PlatformHelper(21)

        @JvmField
        val KIND_22 = PlatformHelper(22)

        @JvmField
        val KIND_24 = PlatformHelper(24)

        /**
         * A null view, or a null or empty script, does nothing. If evaluateJavascript throws
         * IllegalStateException, the script is loaded as a javascript: URL instead; neither path
         * gets a result callback.
         */
        @JvmStatic
        fun evaluateScript(view: WebView?, script: String?) {
            if (view == null || script.isNullOrEmpty()) {
                return
            }
            try {
                view.evaluateJavascript(script, null)
            } catch (e: IllegalStateException) {
                view.loadUrl("javascript: $script")
            }
        }

        /**
         * Starts from the configuration's windowConfiguration field, read by reflection: its full
         * bounds in multi-window mode, its app bounds otherwise. Outside multi-window mode, it
         * then widens the bounds over the navigation bar and the display cutout wherever an edge
         * lines up with them.
         */
        @JvmStatic
        fun getWindowBounds(activity: Activity): Rect {
            val winBounds = Rect()

            val currentConfiguration = activity.resources.configuration
            var insets: DisplayCutout? = null
            // Only the four reflection exceptions below trigger the fallback to the default
            // display's rect size. Any other failure, such as a result that is not a Rect,
            // propagates to the caller.
            try {
                val windowConfiguration =
                    Configuration::class.java.getDeclaredField("windowConfiguration")
                windowConfiguration.isAccessible = true
                val config = windowConfiguration.get(currentConfiguration)
                val call: Any?
                if (activity.isInMultiWindowMode) {
                    val mthd = config.javaClass.getDeclaredMethod("getBounds")
                    call = mthd.invoke(config)
                    winBounds.set(call as Rect)
                } else {
                    val mthd = config.javaClass.getDeclaredMethod("getAppBounds")
                    call = mthd.invoke(config)
                    winBounds.set(call as Rect)
                }
            } catch (e: NoSuchFieldException) {
                Log.w("ax1", e)
                activity.windowManager.defaultDisplay.getRectSize(winBounds)
            } catch (e: NoSuchMethodException) {
                Log.w("ax1", e)
                activity.windowManager.defaultDisplay.getRectSize(winBounds)
            } catch (e: IllegalAccessException) {
                Log.w("ax1", e)
                activity.windowManager.defaultDisplay.getRectSize(winBounds)
            } catch (e: InvocationTargetException) {
                Log.w("ax1", e)
                activity.windowManager.defaultDisplay.getRectSize(winBounds)
            }

            val display = activity.windowManager.defaultDisplay
            val realSize = Point()
            display.getRealSize(realSize)
            if (!activity.isInMultiWindowMode) {
                // Extend the bounds by the navigation bar height on the edge where it sits
                val resources = activity.resources
                // getIdentifier returns 0 when the resource is missing, so navBarHeight is then 0.
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val navBarHeight = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
                // Only the first matching edge changes. Example: with a real size of 1080 by 2400,
                // bounds bottom 2274 and bar height 126, 2274 + 126 = 2400, so bottom becomes
                // 2400. A bar on the left is detected by left equal to its height, and left is
                // then reset to 0.
                if (winBounds.bottom + navBarHeight == realSize.y) {
                    winBounds.bottom += navBarHeight
                } else if (winBounds.right + navBarHeight == realSize.x) {
                    winBounds.right += navBarHeight
                } else if (winBounds.left == navBarHeight) {
                    winBounds.left = 0
                }
            }
            // True only when the bounds cover the real display size in both dimensions. The cutout
            // lookup runs only when they fall short and the window is not in multi-window mode.
            val doesWindowBoundsIncludeAllOfWindow =
                winBounds.width() >= realSize.x && winBounds.height() >= realSize.y
            if (!activity.isInMultiWindowMode && !doesWindowBoundsIncludeAllOfWindow) {
                // Loads android.view.DisplayInfo by name, fills it for this display and takes its
                // displayCutout field when that is a DisplayCutout. Any listed reflection failure
                // is logged and leaves insets null, so the bounds stay as they are.
                try {
                    val displayInfoClass = Class.forName("android.view.DisplayInfo")
                    val displayInfoConstructor = displayInfoClass.getConstructor()
                    displayInfoConstructor.isAccessible = true
                    val displayInfoObject = displayInfoConstructor.newInstance()
                    val getDisplayInfoMethod =
                        display.javaClass.getDeclaredMethod("getDisplayInfo", displayInfoObject.javaClass)
                    getDisplayInfoMethod.isAccessible = true
                    getDisplayInfoMethod.invoke(display, displayInfoObject)
                    val displayCutoutField = displayInfoObject.javaClass.getDeclaredField("displayCutout")
                    displayCutoutField.isAccessible = true
                    val cutout = displayCutoutField.get(displayInfoObject)
                    if (cutout is DisplayCutout) insets = cutout
                } catch (e: ClassNotFoundException) {
                    Log.w("ax1", e)
                } catch (e: NoSuchMethodException) {
                    Log.w("ax1", e)
                } catch (e: NoSuchFieldException) {
                    Log.w("ax1", e)
                } catch (e: IllegalAccessException) {
                    Log.w("ax1", e)
                } catch (e: InvocationTargetException) {
                    Log.w("ax1", e)
                } catch (e: InstantiationException) {
                    Log.w("ax1", e)
                }
                // Each edge is extended on its own when its gap to the display edge equals the
                // matching inset. Example: top 80 with safeInsetTop 80 becomes 0, and right 1040
                // on a 1080-wide display with safeInsetRight 40 becomes 1080.
                if (insets != null) {
                    if (winBounds.left == insets.safeInsetLeft) {
                        winBounds.left = 0
                    }
                    if (realSize.x - winBounds.right == insets.safeInsetRight) {
                        winBounds.right += insets.safeInsetRight
                    }
                    if (winBounds.top == insets.safeInsetTop) {
                        winBounds.top = 0
                    }
                    if (realSize.y - winBounds.bottom == insets.safeInsetBottom) {
                        winBounds.bottom += insets.safeInsetBottom
                    }
                }
            }
            return winBounds
        }

        /**
         * Creates an [OutputConfiguration] with the provided parameters and sets all valid
         * optional parameters on the created [OutputConfiguration].
         */
        @JvmStatic
        fun createOutputConfig(
            surface: Surface?,
            format: Int?,
            outputType: PlatformHelper?,
            mirrorMode: MirrorMode?,
            dynamicRangeProfile: DynamicRangeProfile?,
            streamUseCase: StreamUseCase?,
            sensorPixelModes: List<*>,
            outputSize: Size?,
            enableSurfaceSharing: Boolean,
            surfaceGroupId: Int,
            physicalCameraId: String?,
            defaultsMask: Int
        ): OutputConfigurationWrapper? {
            // Bits in defaultsMask select the default value of the matching parameter
            val resolvedFormat = if ((defaultsMask and 0x0002) != 0) null else format
            // Only bits 0x0002, 0x0004, 0x0200 and 0x0400 are read; other parameters are used as
            // passed. Without bit 0x0004, outputType must be non-null, or the !! throws
            // NullPointerException.
            val resolvedOutputType =
                if ((defaultsMask and 0x0004) != 0) SURFACE_DEFAULT else outputType!!
            val resolvedEnableSurfaceSharing =
                if ((defaultsMask and 0x0200) != 0) false else enableSurfaceSharing
            // -1 means no surface group and selects the single-argument OutputConfiguration
            // constructor below.
            val resolvedSurfaceGroupId =
                if ((defaultsMask and 0x0400) != 0) -1 else surfaceGroupId

            // Picks one of three constructions: a format-and-size config for OUTPUT_PREVIEW_35 on
            // API 35 and later, a deferred config sized by outputSize for any other type except
            // SURFACE_DEFAULT, or a config around the given surface for SURFACE_DEFAULT. Every
            // failure path reports a message and returns null.
            val config: OutputConfiguration
            when {
                resolvedOutputType === OUTPUT_PREVIEW_35 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                    if (resolvedFormat == null) {
                        Trace2.fail("Required value was null.")
                        return null
                    }
                    if (outputSize == null) {
                        Trace2.fail("Required value was null.")
                        return null
                    }
                    config = FormatOutputConfigs.create(resolvedFormat, outputSize)
                }
                // OUTPUT_PREVIEW_35 below API 35 also lands here. It matches none of the classes
                // below, so it ends as an unsupported OutputType with a null result.
                resolvedOutputType !== SURFACE_DEFAULT -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Trace2.fail(
                            StringFormats.surround(
                                Build.VERSION.SDK_INT,
                                "Deferred OutputConfigurations are not supported on API ",
                                " (requires API 26)"
                            )
                        )
                        return null
                    }
                    if (outputSize == null) {
                        Trace2.fail("Size must defined when creating a deferred OutputConfiguration.")
                        return null
                    }
                    // Each output type maps to the consumer class of the deferred config;
                    // MEDIA_CODEC and MEDIA_RECORDER also need API 35.
                    val clazz: Class<*> = when {
                        resolvedOutputType === SURFACE_TEXTURE -> SurfaceTexture::class.java
                        resolvedOutputType === SURFACE_HOLDER -> SurfaceHolder::class.java
                        resolvedOutputType === MEDIA_CODEC -> {
                            if (Build.VERSION.SDK_INT < 35) {
                                Trace2.fail("OutputType.MEDIA_CODEC requires API 35 or higher.")
                                return null
                            }
                            MediaCodec::class.java
                        }
                        resolvedOutputType === MEDIA_RECORDER -> {
                            if (Build.VERSION.SDK_INT < 35) {
                                Trace2.fail("OutputType.MEDIA_RECORDER requires API 35 or higher.")
                                return null
                            }
                            MediaRecorder::class.java
                        }
                        else -> {
                            Failures.failWithValue(resolvedOutputType, "Unsupported OutputType: ")
                            return null
                        }
                    }
                    config = DeferredOutputConfigs.create(outputSize, clazz)
                }
                else -> {
                    if (surface == null) {
                        Trace2.fail("non-null surface!")
                        return null
                    }
                    // Any Throwable from the constructor is logged with the surface and yields
                    // null instead of propagating.
                    config = try {
                        if (resolvedSurfaceGroupId != -1) {
                            OutputConfiguration(resolvedSurfaceGroupId, surface)
                        } else {
                            OutputConfiguration(surface)
                        }
                    } catch (e: Throwable) {
                        Log.w("CXCP", "Failed to create an OutputConfiguration for $surface!", e)
                        return null
                    }
                }
            }

            // Below API 26, surface sharing is skipped without notice.
            if (resolvedEnableSurfaceSharing) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    config.enableSurfaceSharing()
                }
            }

            // Unlike the other optional settings, a physicalCameraId below API 28 is a hard
            // failure that returns null, not a logged warning.
            if (physicalCameraId != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    StateChecks.fail(
                        StringFormats.surround(
                            Build.VERSION.SDK_INT,
                            "physicalCameraId is not supported on API ",
                            " (requires API 28)"
                        )
                    )
                    return null
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    config.setPhysicalCameraId(physicalCameraId)
                }
            }

            // mirrorMode is applied on API 33 and later. Below that, only a value other than 0 is
            // logged; 0 passes silently.
            if (mirrorMode != null) {
                val mode = mirrorMode.value
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    config.setMirrorMode(mode)
                } else {
                    if (mode != 0) {
                        Log.w(
                            "CXCP",
                            StringBuilders.startWith(
                                Build.VERSION.SDK_INT,
                                "Cannot set mirrorMode to a non-default value on API ",
                                ". This may result in unexpected behavior. Requested "
                            ).append(MirrorMode.describe(mode)).toString()
                        )
                    }
                }
            }

            // Same rule as mirrorMode, with 1 as the value that needs no warning below API 33.
            if (dynamicRangeProfile != null) {
                val profile = dynamicRangeProfile.value
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    config.setDynamicRangeProfile(profile)
                } else {
                    if (profile != 1L) {
                        Log.w(
                            "CXCP",
                            StringBuilders.startWith(
                                Build.VERSION.SDK_INT,
                                "Cannot set dynamicRangeProfile to a non-default value on API ",
                                ". This may result in unexpected behavior. Requested "
                            ).append(DynamicRangeProfile.describe(profile)).toString()
                        )
                    }
                }
            }

            // Below API 33, streamUseCase is dropped without a warning.
            if (streamUseCase != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    config.setStreamUseCase(streamUseCase.value)
                }
            }

            // Each entry must be a SensorPixelMode, or the cast throws. Below API 31, the whole
            // list is logged instead of applied.
            if (sensorPixelModes.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    for (mode in sensorPixelModes) {
                        config.addSensorPixelModeUsed((mode as SensorPixelMode).value)
                    }
                } else {
                    Log.w(
                        "CXCP",
                        "Cannot add sensorPixelModeUsed value on API ${Build.VERSION.SDK_INT}. This may result in unexpected behavior. Requested $sensorPixelModes"
                    )
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                config.maxSharedSurfaceCount
            }

            // Wraps the config with every option this API level supports already applied.
            return OutputConfigurationWrapper(config)
        }
    }
}
