package ixvelio.app.remove.melvovan.screen.home.view

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import ixvelio.app.remove.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ixvelio.app.remove.melvovan.data.template.Template
import util.tempFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun saveBackgroundCoroutine(
    template: Template,
    view: View,
    size: Int,
    callback: (Uri?) -> Unit,
    fileName: String,
    rootFile: File
) {
    var bitmap = HomeCutoutRepository.renderBitmap(template, view.context, size)
    // A null render gets one more attempt after a pause; a second null ends with a null callback.
    if (bitmap == null) {
        // Retry the render once after a short wait
        delay(500L)
        bitmap = HomeCutoutRepository.renderBitmap(template, view.context, size)
    }

    if (bitmap == null) {
        callback.invoke(null)
        return
    }

    val file = tempFile(fileName)
    // An existing temp file with this name is reused and no PNG is written.
    val uri: Uri? = if (file.exists()) {
        Uri.fromFile(file)
    } else {
        val f = tempFile(fileName)
        val path = f.path
        try {
            // PNG is lossless, so the quality value 90 has no effect on output.
            FileOutputStream(path).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
            }
            Uri.fromFile(f)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    // The callback gets the URI of the temp file, or null if writing it failed.
    callback.invoke(uri)
    // Recycled only after the callback, so the callback must not keep using the bitmap.
    bitmap.recycle()
}

/**
 * [saveBackgroundCoroutine] as the coroutine block that Java code launches; [completion] is the
 * unused continuation slot of the Java call.
 */
class SaveBackgroundCoroutine(
    private val template: Template,
    private val view: View,
    private val size: Int,
    private val callback: (Uri?) -> Unit,
    private val fileName: String,
    private val rootFile: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveBackgroundCoroutine(template, view, size, callback, fileName, rootFile)
    }
}
