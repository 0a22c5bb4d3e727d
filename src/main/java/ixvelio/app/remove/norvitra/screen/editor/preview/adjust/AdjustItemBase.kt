package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * An item of the passport preview's adjust menu: the GPUImage filter it applies and the callback
 * its slider reports to.
 */
abstract class AdjustItemBase(@JvmField val settings: GPUImageFilter) {
    @JvmField
    var callback: AdjustCallback? = null
}
