/*
 * Bundles default implementations of many unrelated interfaces with a set of static helpers. Most
 * instance methods are no-ops or pass-throughs. The bitmap pool recycles on put and allocates
 * fresh bitmaps on get, the sample stream reports a fixed flag and status without data, and DNS
 * delegates to InetAddress. Companion functions build profiles from JSON, gradients, navigation
 * entries and saved-state maps. They also rebind recompose scopes to an owner, size buffer pools
 * and reuse line constrainers through a two-level cache.
 */
package sdk

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.b1_2
import androidx.lifecycle.q_2
import bitmap.BitmapPool
import buffer.Buffer
import com.facebook.Profile
import com.facebook.e0_2
import decoder.DecoderInputBuffer
import engine.Engine
import engine.EngineCallback
import executor.Worker
import extractor.ExtractorInput
import extractor.SeekMap
import extractor.UnseekableSeekMap
import features.FeatureCheck
import fonts.FontResolver
import graphics.LinearGradient
import media.ConfigurationListener
import media.DefaultLoader
import media.LoaderMode
import media.LoaderRegistry
import media.PlayerConfiguration
import messages.MessageTarget
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavType
import navigation.NavViewModelStoreProvider
import navigation.ReferenceNavType
import network.Dns
import ogg.OggSeeker
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import registry.RegistryHolder
import runtime.Anchor
import runtime.Composer
import runtime.RecomposeScope
import runtime.RecomposeScopeOwner
import runtime.SlotWriter
import sample.SampleStream
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import streams.BoundedBuffer
import styles.TextStyles
import text.LineConstrainer
import textstyle.TextStyle
import unit.Density
import unit.LayoutDirection
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

open class AppHelper : SampleStream, BitmapPool, OpenHelperFactory, Worker, OggSeeker, Dns, FeatureCheck,
    ConfigurationListener, EngineCallback, MessageTarget {

    constructor()

    constructor(kind: Int)

    constructor(kind: Int, variant: Int)

    companion object {
        @JvmField
        var instance: AppHelper? = null

        @JvmStatic
        fun cacheProfileFromJson(jsonObject: JSONObject?) {
            // A null JSON object ends the call before any profile is built.
            val id = jsonObject?.optString("id") ?: return
            val link = jsonObject.optString("link")
            // Uses the fallback form of optString, so a missing picture key gives null and
            // therefore a null picture Uri.
            val pictureUrl: String? = jsonObject.optString("profile_picture", null)
            val profile = Profile(
                id,
                jsonObject.optString("first_name"),
                jsonObject.optString("middle_name"),
                jsonObject.optString("last_name"),
                jsonObject.optString("name"),
                if (link != null) Uri.parse(link) else null,
                if (pictureUrl != null) Uri.parse(pictureUrl) else null
            )
            e0_2.d.u().a(profile, true)
        }

        @JvmStatic
        fun createUnboundedMeasure(blocks: List<Any?>): LinearGradient {
            // Both gradient endpoints come from c_2.o; the end point carries positive infinity as
            // its second argument.
            return LinearGradient(
                blocks,
                com.bumptech.glide.c_2.o(0f, 0f),
                com.bumptech.glide.c_2.o(0f, Float.POSITIVE_INFINITY),
                0
            )
        }

        @JvmStatic
        fun createVerticalUnbounded(blocks: List<Any?>): LinearGradient {
            // Same as createUnboundedMeasure, except that the infinity moves to the first argument
            // of the end point.
            return LinearGradient(
                blocks,
                com.bumptech.glide.c_2.o(0f, 0f),
                com.bumptech.glide.c_2.o(Float.POSITIVE_INFINITY, 0f),
                0
            )
        }

        @JvmStatic
        fun attachLayoutOwner(slottable: SlotWriter, blocks: List<Any?>, owner: RecomposeScopeOwner) {
            // Each entry must be an Anchor or the cast throws. For each anchor, the method
            // resolves its group and reads the group's first data slot if the group has any data,
            // that is, if its start lies before the next group's data start. Otherwise it uses
            // Composer.Empty. Only slots holding a RecomposeScope get the new owner; an empty list
            // does nothing.
            if (blocks.isNotEmpty()) {
                val size = blocks.size

                for (i in 0 until size) {
                    val node = slottable.anchorIndex(blocks[i] as Anchor)
                    val startIndex = slottable.slotIndex(slottable.groupIndexToAddress(node), slottable.groups)
                    val groups = slottable.groups
                    val slot = if (startIndex < slottable.dataIndex(slottable.groupIndexToAddress(node + 1), groups)) {
                        slottable.slots[slottable.dataIndexToDataAddress(startIndex)]
                    } else {
                        Composer.Empty
                    }
                    val scope = slot as? RecomposeScope
                    if (scope != null) {
                        scope.owner = owner
                    }
                }
            }
        }

        @JvmStatic
        fun createBufferPool(initialBufferSize: Int): BoundedBuffer {
            // Clamps the size to the range 4096 to 1048576: for example 100 becomes 4096, 10000
            // stays 10000, and 2000000 becomes 1048576.
            val maxPoolSize = 0x100000.coerceAtMost(4096.coerceAtLeast(initialBufferSize))
            return BoundedBuffer(Buffer(), maxPoolSize)
        }

        @JvmStatic
        fun createDefaultLoader(): DefaultLoader {
            return DefaultLoader(
                RegistryHolder(LoaderRegistry()),
                DefaultLoader.DEFAULT_RUNNER,
                DefaultLoader.DEFAULT_HELPER,
                LoaderMode.DEFAULT
            )
        }

        /**
         * Returns the area of the triangle whose corners are given as x, y pairs.
         */
        @JvmStatic
        fun computeSignedArea(points: FloatArray): Float {
            // Needs at least six floats. Applies the shoelace formula and returns its absolute
            // value. For example, (0,0), (4,0), (0,3) gives 12 × 0.5 = 6.
            val x0 = points[0]
            val y0 = points[1]
            val x1 = points[2]
            val y1 = points[3]
            val x2 = points[4]
            val y2 = points[5]
            val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
            return if (area < 0f) -area else area
        }

        @JvmStatic
        fun determinant2x2(a: Float, b: Float, c: Float, d: Float): Float {
            // For example, (1, 2, 3, 4) gives 4 − 6 = −2.
            return (a * d) - (b * c)
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkTypeConsistency(
            value: TypedValue,
            type: NavType?,
            expectedType: ReferenceNavType,
            attrName: String?,
            attrValue: String?
        ): NavType {
            // A null type falls back to the expected one. Any other instance, compared by
            // identity, raises the parse error, whose message includes value.data.
            val resolvedType = type ?: expectedType
            if (resolvedType !== expectedType) {
                throw XmlPullParserException(
                    "Type is $attrName but found $attrValue: ${value.data}"
                )
            }
            return resolvedType
        }

        @JvmStatic
        fun createNavEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: q_2,
            viewModel: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Every entry gets a freshly generated random UUID string as its id.
            return NavBackStackEntry(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModel,
                UUID.randomUUID().toString(),
                null
            )
        }

        @JvmStatic
        fun restoreSavedState(navState: Bundle?, argsState: Bundle?): b1_2 {
            // With no nav state, argsState is copied key by key into a HashMap, or an empty map is
            // used when it is null. Otherwise argsState is ignored and the map is rebuilt from the
            // parallel "keys" and "values" lists.
            val restoredArgs = when {
                navState == null -> {
                    if (argsState == null) b1_2()
                    else {
                        val map = HashMap<String, Any?>()
                        for (key in argsState.keySet()) {
                            map[key] = argsState.get(key)
                        }
                        b1_2(map)
                    }
                }

                else -> {
                    val keys = navState.getParcelableArrayList<Parcelable>("keys")
                    val values = navState.getParcelableArrayList<Parcelable>("values")
                    // Missing lists or lists of unequal length are rejected; each key must also be
                    // a String or the cast fails.
                    if (keys == null || values == null || keys.size != values.size) {
                        throw IllegalStateException("Invalid bundle passed as restored state")
                    }
                    // A LinkedHashMap keeps entries in the saved list order.
                    val map = LinkedHashMap<String, Any?>()
                    for (i in 0 until keys.size) {
                        map[keys[i] as String] = values[i]
                    }
                    b1_2(map)
                }
            }
            return restoredArgs
        }

        @JvmStatic
        fun obtainLineConstrainer(
            previous: LineConstrainer?,
            layoutDirection: LayoutDirection,
            style: TextStyle,
            density: Density,
            fontResolver: FontResolver
        ): LineConstrainer {
            // Tries the caller's previous instance first, then the process-wide
            // LineConstrainer.last. A match needs the same direction and font resolver by
            // identity, an equal style and an equal density value.
            if (previous != null && layoutDirection === previous.layoutDirection && style == previous.inputTextStyle &&
                density.density == previous.density.density && fontResolver === previous.fontResolver
            ) {
                return previous
            }
            val last = LineConstrainer.last
            if (last != null && layoutDirection === last.layoutDirection && style == last.inputTextStyle &&
                density.density == last.density.density && fontResolver === last.fontResolver
            ) {
                return last
            }
            // On a miss, the style's defaults are resolved for the direction, and the new instance
            // replaces LineConstrainer.last for later callers.
            val created = LineConstrainer(
                layoutDirection,
                TextStyles.resolveDefaults(style, layoutDirection),
                density,
                fontResolver
            )
            LineConstrainer.last = created
            return created
        }
    }

    open fun lookupHostAddresses(hostname: String): List<InetAddress> {
        // A NullPointerException from the platform lookup is rethrown as UnknownHostException with
        // the original as its cause, so callers handle a single exception type;
        // UnknownHostException itself propagates unchanged.
        try {
            val lookup: Array<InetAddress> = InetAddress.getAllByName(hostname)
            return lookup.toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    /**
     * Returns the connection unchanged; subclasses can override to wrap it.
     */
    open fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? = connection

    open fun onPlayWhenReadyChanged(playWhenReady: Boolean) {}

    open fun onSeekStateChanged(seekInProgress: Boolean) {}

    open fun onScrolled(target: View?, dx: Int, dy: Int) = Unit

    open fun wrapTransformationMethod(transformationMethod: TransformationMethod?): TransformationMethod? =
        transformationMethod

    override fun trimMemory(percent: Int) {}

    /**
     * Recycles instead of pooling, so a bitmap must not be used after being handed to put.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Always allocates a new bitmap; nothing is reused.
     */
    override fun get(width: Int, height: Int, chromaBitmapConfig: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, chromaBitmapConfig)
    }

    override fun createSeekMap(): SeekMap = UnseekableSeekMap(-9223372036854775807L)

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun onPlayerConfiguration(playerConfiguration: PlayerConfiguration) {}

    override fun clearMemory() {}

    override fun flush() {}

    override fun handleMessage(messageType: Int, priority: Any?) {}

    override fun read(input: ExtractorInput): Long = -1L

    override fun isReady(): Boolean = true

    /**
     * Ignores the format, sets the buffer's flags to 4 and returns −4 without filling any data.
     */
    override fun readData(format: androidx.appcompat.widget.a0_2?, buffer: DecoderInputBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun isSupported(): Boolean = true

    /**
     * Copies the context, name, callback and no-backup setting straight from the configuration
     * into a framework helper.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory
        )
    }

    override fun maybeThrowError() = Unit

    override fun shutdown() = Unit

    override fun skipData(positionUs: Long): Int = 0

    override fun startSeek(positionUs: Long) = Unit

    open fun applyInputFilters(inputFilters: Array<InputFilter>?): Array<InputFilter>? = inputFilters

    open fun applyKeyListener(keyListener: KeyListener?): KeyListener? = keyListener

    /**
     * rtlArrow selects activeExtent when true and inactiveExtent otherwise, then scales it by 0.1;
     * for example, an extent of 20 gives 2.0.
     */
    open fun getStrokeWidth(engine: Engine, rtlArrow: Boolean): Float {
        val settings = engine.settings
        val multiplier: Float = when (rtlArrow) {
            true -> settings.activeExtent
            false -> settings.inactiveExtent
        }
        return multiplier * 0.1f
    }

    open fun isCollapsed(): Boolean = false
}
