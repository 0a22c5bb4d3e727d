package ixvelio.app.remove.screen.photoeditor.filter

import editor.ui.EditorFilterDefaults
import effect.FilterType
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * One entry of the photo editor's filter menu: a GPUImage filter with its id, title and icon, and
 * the slider range and value it is shown with. Open, since the adjustment menu's AdjustmentFilter
 * extends it. Without range arguments the slider runs from -100 to 100 and starts at 0.
 */
open class FilterItem @JvmOverloads constructor(
    /** Key of the item; thumbnails and saved FilterStates refer to it. */
    @JvmField val id: String,
    @JvmField val filter: GPUImageFilter,
    @JvmField val titleRes: Int,
    @JvmField val iconRes: Int,
    val minValue: Float = -100f,
    val maxValue: Float = 100f,
    val defaultValue: Float = 0f,
) {
    /**
     * An entry built from a kind of GPUImage filter: its strength slider runs from 0 to 100 and
     * starts at [progress].
     */
    constructor(key: String, nameRes: Int, filterType: FilterType, progress: Float) :
        this(key, filterType.createFilter(), nameRes, 0, 0f, 100f, progress) {
        this.filterType = filterType
        updateProgress(progress)
    }

    /** The kind of filter of an entry built from one; null for the others. */
    var filterType: FilterType? = null
        private set

    /** The strength setting the item's panel shows, or null when the item has none. */
    val setting: FilterType?
        get() = filterType

    val defaultProgress: Float
        get() = defaultValue

    /** Sets the slider value and the filter's strength to it. */
    fun updateProgress(progress: Float) {
        value = progress
    }

    /** The slider value; starts at the default. */
    var value: Float = defaultValue
        set(value) {
            field = value
            // Items built from a kind of filter carry their strength into the filter.
            filterType?.adjust(filter, value)
        }

    /** Whether the setting panel of the selected item is open; the menu controller toggles it. */
    var enabled: Boolean = false

    /** True for the "None" entry, which every tab lists first. */
    val isEmpty: Boolean
        get() = this == EditorFilterDefaults.noFilter
}
