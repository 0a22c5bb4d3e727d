package app.compose.util

import android.app.Application
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import java.io.File
import okhttp3.MultipartBody

/**
 * The helpers of FileUtils.kt under the name their callers use (FileUtils.createFilePart(file,
 * key) from Kotlin, FileUtils.toList(adjusts) from Java): each forwards to its top-level function.
 */
object FileUtils {
    @JvmStatic
    fun createFilePart(file: File, key: String): MultipartBody.Part = file.createFilePart(key)

    /** The layer editor's adjust sliders with the layer's saved values applied. */
    @JvmStatic
    fun toList(adjusts: List<LayerAdjust>): List<AdjustmentSlider> = adjusts.toAdjustmentSliders()

    /** The application is the app's own, so the cast holds; the package names the top-level function. */
    @JvmStatic
    fun getAssetEndpoint(application: Application): String = app.compose.util.getAssetEndpoint(application as IxveLioApplication)
}
