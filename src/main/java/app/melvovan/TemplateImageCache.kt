/*
 * Copies images into a per-category folder under the app's files directory and uploads images as
 * multipart parts. cacheImage returns a uri already under the category folder unchanged; otherwise
 * it loads the bitmap and saves it there as a timestamped PNG. uploadImage turns a local file, or
 * a bitmap written to a temp file, into an "image" part and returns the API response body.
 */
package app.melvovan

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.billing.BitmapUtils
import auth.ApiCallChannel
import kotlinx.coroutines.delay
import files.FileUtils
import okhttp3.MultipartBody
import files.isLocalFile
import java.io.File

class TemplateImageCache(
    application: Application,
    private val api: ApiCallChannel,
    private val imageStore: BitmapUtils
) {
    private val context: Context = application
    private val cacheDirPath = "images/snap_bg_template_cache/"

    /**
     * Creates the base cache folder before the category folder because mkdir makes only the last
     * directory; the returned path ends with a slash, e.g.
     * filesDir/images/snap_bg_template_cache/shoes/, so a file name can be appended directly.
     */
    private fun getCacheDir(category: String): String {
        val baseCache = File("${context.filesDir.absolutePath}/$cacheDirPath")
        if (!baseCache.exists()) {
            baseCache.mkdir()
        }
        val cachePath = "${context.filesDir.absolutePath}/$cacheDirPath$category/"
        val cache = File(cachePath)
        if(!cache.exists()){
            cache.mkdir()
        }
        return cachePath
    }

    // Tries twice; waits a second before the next try when the bitmap could not be loaded.
    suspend fun cacheImage(uri: Uri, category: String):Uri?{
        repeat(2) {
            // Compares the uri's string form against the folder path, case-sensitively.
            if(uri.toString().startsWith(getCacheDir(category), false)){
                return uri
            }else{
                val bitmap = imageStore.loadBitmapFromUri(uri)
                bitmap?.let {
                    val savedUri = imageStore.saveBitmapToUri(
                        bitmap = it,
                        outputFilePath = File(getCacheDir(category) + "temp_${System.currentTimeMillis()}.png").path,
                        format = Bitmap.CompressFormat.PNG
                    )
                    // A null save result goes on to the next try with no wait, because the delay
                    // runs only when loading the bitmap gave null.
                    if (savedUri != null) return savedUri
                } ?: delay(1000)
            }
        }
       return null
    }

    suspend fun uploadImage(uri: Uri): String{
        // A uri whose path is a local file is sent directly; any other uri is decoded to a bitmap
        // and written to a temp PNG first.
        val originImgUrl: MultipartBody.Part = if(uri.path.isLocalFile()) FileUtils.fileToPart(File(uri.path?:""),"image") else FileUtils.getBitmapFromUri(context, uri)!!.let { bitmap ->
            val imageFileUri =
                imageStore.saveTempBitmap(bitmap, format = Bitmap.CompressFormat.PNG)
            FileUtils.fileToPart(
                File(imageFileUri?.path ?: ""),
                "image"
            )
        }
        val form: MultipartBody.Part? = null?.let { userImgUrl ->
            MultipartBody.Part.createFormData("image_id", userImgUrl)
        }


        return when (val response = api.uploadTemplateImage(originImgUrl, form).body()){
           else -> {
               response!!
           }
        }
    }
}
