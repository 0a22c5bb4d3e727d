package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** The passport preview's adjust item (AdjustParameter) under the name the screen uses. */
typealias FilterItem = AdjustParameter

/** An adjust item [name] applying [filter], slid between [min] and [max] from [defaultValue]. */
fun FilterItem(
    name: String,
    filter: GPUImageFilter,
    type: AdjustType,
    min: Float = -100f,
    max: Float = 100f,
    defaultValue: Float = 0f,
): FilterItem = AdjustParameter(name, filter, type, min, max, defaultValue, 0)
