package ixvelio.app.remove.screen.photoeditor.adjustment

import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/** Told about the adjust menu's slider: while it moves, when it is let go, and the list to apply. */
interface AdjustListener {
    fun onAdjust(item: AdjustItem, value: Float) {}

    fun onAdjusted(item: AdjustItem) {}

    fun applyAdjustFilters(items: List<AdjustmentFilter>)
}

/** True when any item's value differs from its default. */
fun List<FilterItem>.isAdjusted(): Boolean = any { it.value != it.defaultValue }

/**
 * An adjustment entry built from its key, GPUImage filter, name and icon; the slider runs from
 * -100 to 100 and starts at [progress].
 */
fun AdjustmentFilter(key: String, value: GPUImageFilter, nameRes: Int, iconRes: Int, progress: Float = 0f): AdjustmentFilter =
    AdjustmentFilterItem(key, value, nameRes, iconRes, 100f, 0x10).also { it.value = progress }

private typealias AdjustmentFilterItem = AdjustmentFilter

/** Sets the GPUImage filter of an adjust item from its slider value (-100..100). */
class Adjuster(private val item: FilterItem) {
    val filter: GPUImageFilter
        get() {
            val f = item.filter
            val v = item.value / 100f
            when (f) {
                is GPUImageBrightnessFilter -> f.setBrightness(v * 0.5f)
                is GPUImageContrastFilter -> f.setContrast(1f + v * (if (v > 0) 1f else 0.5f))
                is GPUImageWhiteBalanceFilter -> f.setTemperature(5000f + v * 2000f)
                is GPUImageSaturationFilter -> f.setSaturation(1f + v)
                is GPUImageSharpenFilter -> f.setSharpness(v * 4f)
                is GPUImageVignetteFilter -> f.setVignetteStart(0.75f - kotlin.math.abs(v) * 0.45f)
            }
            return f
        }
}
