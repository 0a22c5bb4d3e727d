package repository

import android.net.Uri
import app.billing.BitmapUtils
import java.io.File

/** Where the app keeps its working image, and what size an image is (through BitmapUtils). */
class ImageRepository {

    /** The working image the picker writes (the temp image of BitmapUtils). */
    fun getDefaultImageFile(): File = BitmapUtils.getTempImageFile()

    /** Width and height of the image at [uri], or null when it cannot be read. */
    fun getImageSize(uri: Uri?): Pair<Int, Int>? = BitmapUtils.getImageSize(uri)
}
