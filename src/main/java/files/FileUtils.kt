package files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ixvelio.app.remove.R
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * File helpers of the API calls: an image file as a multipart form part (R8 kept it under several
 * names: createImageSource, createImagePart, toImagePart, fileToPart), the base address of the
 * app's asset files, and the bitmap behind a content uri.
 */
object FileUtils {

    /**
     * The part is named by key and sent with the file's own name and an image/ * type. Callers
     * also hand in File(uri.toString()) of a saved file's uri ("file:/..."): that is read as the
     * file the uri names.
     */
    @JvmStatic
    fun createImageSource(file: File, key: String): MultipartBody.Part {
        val source = if (file.path.startsWith("file:")) File(Uri.parse(file.path).path!!) else file
        return MultipartBody.Part.createFormData(key, source.name, source.asRequestBody("image/*".toMediaTypeOrNull()))
    }

    @JvmStatic
    fun createImagePart(file: File, key: String): MultipartBody.Part = createImageSource(file, key)

    @JvmStatic
    fun toImagePart(file: File, key: String): MultipartBody.Part = createImageSource(file, key)

    @JvmStatic
    fun fileToPart(file: File, key: String): MultipartBody.Part = createImageSource(file, key)

    /**
     * The asset server's base address (R.string.asset_endpoint, ending with a slash); template
     * files such as "magiccut/templates/jsons/graphics.json" are read relative to it.
     */
    @JvmStatic
    fun filesPath(context: Context): String = context.getString(R.string.asset_endpoint)

    /** Null when the uri cannot be opened or does not hold an image. */
    @JvmStatic
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
}

/** True when the path names a file that exists on this device. */
fun String?.isLocalFile(): Boolean = this != null && File(this).exists()
