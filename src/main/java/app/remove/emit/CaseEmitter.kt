/*
 * Adapts each value from an upstream flow before passing it to a downstream collector, using one
 * fixed transformation per instance chosen by caseIndex. Some cases filter values (dropping nulls,
 * or keeping only true or only false). Some convert Compose sizes or layout constraints into coil
 * image sizes. Others read a named counter from CounterState or a key from DataStore Preferences,
 * and the fallback parses a JSON string into SaveCounter. No state is kept between calls, and each
 * emit forwards at most one value.
 */
package app.remove.emit

import quota.CounterState
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.Gson
import app.util.IxveLioUtils as PreferenceKeys
import ixvelio.app.remove.data.SaveCounter
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.math.roundToInt
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

// Forwards each value to the downstream collector, transformed as selected by caseIndex.
class CaseEmitter(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * Any caseIndex outside 2..25, including negative values, falls to the final branch and is
     * parsed as JSON. Each branch casts value to its expected type, so a mismatched value throws
     * ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            2 -> {
                // Only the second element of the pair is forwarded, and pairs whose second element
                // is null are dropped.
                val item = (value as Pair<*, *>).second
                if (item != null) downstream.emit(item)
            }
            3 -> {
                val packed = (value as androidx.compose.ui.geometry.Size)
                var size: coil.size.Size? = null
                // An Unspecified Compose size maps to coil's ORIGINAL size, so the image is
                // requested at its source dimensions.
                if (packed == androidx.compose.ui.geometry.Size.Unspecified) {
                    size = coil.size.Size.ORIGINAL
                } else {
                    // If either side is below half a pixel (for example 0.4 x 100), size stays
                    // null and nothing is emitted, because rounding would give a zero-pixel
                    // dimension.
                    if (packed.width >= 0.5 && packed.height >= 0.5) {
                        val fallback = coil.size.Dimension.Undefined
                        var width: coil.size.Dimension = fallback
                        var height: coil.size.Dimension = fallback
                        // Infinite or NaN sides stay Undefined, while finite sides are rounded, so
                        // a width of 99.5 becomes Pixels(100).
                        if (!packed.width.isInfinite() && !packed.width.isNaN()) width = coil.size.Dimension.Pixels(packed.width.roundToInt())
                        if (!packed.height.isInfinite() && !packed.height.isNaN()) height = coil.size.Dimension.Pixels(packed.height.roundToInt())
                        size = coil.size.Size(width, height)
                    }
                }
                if (size != null) downstream.emit(size)
            }
            4 -> {
                val packed = (value as androidx.compose.ui.unit.Constraints)
                var size: coil.size.Size? = null
                // A zero maximum on either axis suppresses emission entirely. For example,
                // maxWidth 0 with maxHeight 300 forwards nothing.
                if (packed.maxWidth != 0 && packed.maxHeight != 0) {
                    val fallback = coil.size.Dimension.Undefined
                    var width: coil.size.Dimension = fallback
                    var height: coil.size.Dimension = fallback
                    // Unbounded axes stay Undefined, and bounded axes use the maximum constraint
                    // directly as a pixel count.
                    if (packed.hasBoundedWidth) width = coil.size.Dimension.Pixels(packed.maxWidth)
                    if (packed.hasBoundedHeight) height = coil.size.Dimension.Pixels(packed.maxHeight)
                    size = coil.size.Size(width, height)
                }
                if (size != null) downstream.emit(size)
            }
            5 -> {
                if (value != null) downstream.emit(value)
            }
            // The PRO_USER flag is read as a nullable Boolean, so a missing key gives null, before
            // it is passed through b_2.e0. Cases 18 and 20 do the same.
            6 -> downstream.emit(com.android.billingclient.api.b_2.e0((value as Preferences).get(booleanPreferencesKey("PRO_USER")) as Boolean?))
            7 -> {
                val value = value as Boolean
                // Only false passes through and true is dropped. Case 12 is the reverse.
                if (!value) {
                    downstream.emit(value)
                }
            }
            8 -> {
                // Each counter case forwards whatever CounterState.get returns for one fixed name.
                // Cases 14 and 15 read the same name.
                val g = (value as CounterState).get("anime")
                downstream.emit(g)
            }
            9 -> {
                val g = (value as CounterState).get("remove_object")
                downstream.emit(g)
            }
            10 -> {
                val g = (value as CounterState).get("enhance_image")
                downstream.emit(g)
            }
            11 -> {
                val g = (value as CounterState).get("editor")
                downstream.emit(g)
            }
            12 -> {
                val value = value as Boolean
                if (value) downstream.emit(value)
            }
            13 -> {
                val g = (value as CounterState).get("passport_maker")
                downstream.emit(g)
            }
            14 -> {
                val g = (value as CounterState).get("remove_background")
                downstream.emit(g)
            }
            15 -> {
                val g = (value as CounterState).get("remove_background")
                downstream.emit(g)
            }

            16 -> {
                val g = (value as CounterState).get("restoration")
                downstream.emit(g)
            }
            17 -> {
                val g = (value as CounterState).get("restyle")
                downstream.emit(g)
            }
            18 -> downstream.emit(com.android.billingclient.api.b_2.e0((value as Preferences).get(booleanPreferencesKey("PRO_USER")) as Boolean?))
            19 -> {
                val g = (value as CounterState).get("sky_wizard")
                downstream.emit(g)
            }
            20 -> downstream.emit(com.android.billingclient.api.b_2.e0((value as Preferences).get(booleanPreferencesKey("PRO_USER")) as Boolean?))
            21 -> {
                val g = (value as CounterState).get("snap_bg")
                downstream.emit(g)
            }
            // Emits true whenever PRO_USER is stored, whatever its value. Case 23 emits true only
            // when the flag is stored and true, so a missing key gives false there.
            22 -> downstream.emit(((value as Preferences).get(booleanPreferencesKey("PRO_USER")) as Boolean?) != null)
            23 -> downstream.emit((value as Preferences).get(booleanPreferencesKey("PRO_USER")) == true)
            // Reads a key from PreferenceKeys rather than PRO_USER, wrapped the same way as case
            // 6.
            24 -> downstream.emit(com.android.billingclient.api.b_2.e0((value as Preferences).get(PreferenceKeys.velvaVelEnabledKey) as Boolean?))
            25 -> {
                // Forwards the stored saving counter as it is, or null if the key is absent.
                val g = (value as Preferences).get(PreferenceKeys.savingCounterKey)
                downstream.emit(g)
            }
            else -> {
                // The cast sits outside the try, so a value that is not a String throws here
                // instead of falling back.
                val json = value as String?
                val obj = try {
                    Gson().fromJson(
                        requireNotNull(json),
                        SaveCounter::class.java
                    ) as SaveCounter
                } catch (unused: Exception) {
                    // A null string (rejected by requireNotNull) or unparseable JSON lands here
                    // and emits a SaveCounter with all eleven fields set to zero.
                    SaveCounter(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
                }
                downstream.emit(obj)
            }
        }
    }
}
