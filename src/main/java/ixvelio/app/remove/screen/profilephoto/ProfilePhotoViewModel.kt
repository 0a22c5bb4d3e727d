package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import app.billing.RemoteConfigManager
import app.lanrevan.PremiumViewModel
import auth.ApiCallChannel
import com.bumptech.glide.c_2
import files.FileUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ImageRepository
import timber.log.Timber

/**
 * The profile photo screen: the picked photo is cut out by the backend ("profile-photo"), then put
 * on the selected background colour in the selected print ratio, and saved or shared.
 */
class ProfilePhotoViewModel(
    @JvmField val bitmapUtils: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    @JvmField val appContext: Context,
    @JvmField val apiCallChannel: ApiCallChannel,
) : PremiumViewModel(bitmapUtils, subscriptionRepository, appContext, apiCallChannel) {

    /** The colours and ratios offered, from remote config (its shipped defaults here). */
    val config: StateFlow<ProfilePhotoConfig> = MutableStateFlow(RemoteConfigManager.profilePhotoConfig).asStateFlow()

    /** The background colour as a hex string, e.g. "#FFFFFF"; null keeps the cut-out transparent. */
    val selectedColor = MutableStateFlow<String?>(null)
    val selectedRatio = MutableStateFlow<ProfilePhotoConfig.ProfilePhotoRatio?>(null)

    /** The photo to cut out; the screen sets it from the shared image. */
    var originUri: Uri? = null

    val imageRepository = ImageRepository()

    /** The photo and its ratio, which the screen lays the frame out by. */
    val mutableImageState = MutableStateFlow<ImageInfo?>(null)
    val imageState: StateFlow<ImageInfo?> = mutableImageState.asStateFlow()

    /** The cut-out the backend returned. */
    val cutout = MutableStateFlow<Bitmap?>(null)
    val isProcessing = MutableStateFlow(false)
    val failed = MutableStateFlow(false)

    /** Paths of what was saved, newest last. */
    val savedPaths = MutableStateFlow<List<String>>(emptyList())
    private var lastSaved: SaveImageResult? = null
    private var lastSavedKey: Pair<String?, ProfilePhotoConfig.ProfilePhotoRatio?>? = null

    /** The last save and what the screen is to do with it (ProfilePhotoActionHandler mode 1). */
    val uiState = MutableStateFlow(SaveGalleryUiModel(null, null, ProfilePhotoStatus.NONE))

    /** Whether [feature]'s premium notice applies; for passport_maker the same check as the save's. */
    fun isEnabled(feature: String): Boolean = RemoteConfigManager.shouldShowNorviTraDialog()

    /** The back press: the screen closes; nothing here is kept past it. */
    fun onBackClicked() {}

    /** Uploads [originUri] and keeps the cut-out; a failure sets [failed]. */
    fun processImage() {
        val uri = originUri ?: return
        viewModelScope.launch {
            isProcessing.value = true
            failed.value = false
            try {
                val bitmap = withContext(Dispatchers.IO) { BitmapUtils.loadBitmapFromUri(uri) }
                    ?: throw IllegalStateException("No image at $uri")
                val file = File(appContext.cacheDir, "profile_photo_input.jpg")
                withContext(Dispatchers.IO) { BitmapUtils.saveBitmapToPath(bitmap, file.absolutePath, Bitmap.CompressFormat.JPEG) }
                val response = apiCallChannel.execute(FileUtils.createImagePart(file, "input_image"))
                val encoded = response.outputImage ?: throw IllegalStateException("No output image")
                cutout.value = c_2.A0(appContext, encoded)
                // The screen shows the cut-out: ProfilePhotoLoadedHandler shows the image state's uri.
                val cutUri = withContext(Dispatchers.IO) { BitmapUtils.saveBitmapToUri(cutout.value!!, File(appContext.cacheDir, "profile_photo_cutout.png").absolutePath, Bitmap.CompressFormat.PNG) }
                if (cutUri != null) mutableImageState.value = EditingPhotoInfo(cutUri, mutableImageState.value?.photoRatio)
            } catch (e: Exception) {
                Timber.e(e)
                failed.value = true
            } finally {
                isProcessing.value = false
            }
        }
    }

    /** The cut-out on the selected colour, cropped to the selected ratio; null before processing. */
    fun composeResult(): Bitmap? {
        val source = cutout.value ?: return null
        val colored = createColorBitmap(source, selectedColor.value)
        val ratio = selectedRatio.value ?: return colored
        return applyRatio(colored, ratio)
    }

    /** Saves the result to the gallery; its path is added to [savedPaths], and [status] tells the screen what follows. */
    fun saveImage(status: ProfilePhotoStatus = ProfilePhotoStatus.SAVE) {
        viewModelScope.launch {
            val key = selectedColor.value to selectedRatio.value
            val result = composeResult() ?: return@launch
            val saved = withContext(Dispatchers.IO) { BitmapUtils.saveImage(result, appContext.getString(R.string.app_name)) }
            // nonWatermarkUri is the app's own file copy of what was saved.
            val path = saved?.nonWatermarkUri?.path ?: return@launch
            savedPaths.value = savedPaths.value + path
            lastSaved = saved
            lastSavedKey = key
            uiState.value = SaveGalleryUiModel(saved, null, status)
        }
    }

    /** Whether the last save has the current colour and ratio, so a share can reuse it. */
    fun isCurrentSaved() = lastSaved != null && lastSavedKey == (selectedColor.value to selectedRatio.value)

    /** Saves the result (once); the screen shares the saved file. */
    fun shareImage() {
        val last = lastSaved
        if (last != null && isCurrentSaved()) uiState.value = SaveGalleryUiModel(last, null, ProfilePhotoStatus.SHARE) else saveImage(ProfilePhotoStatus.SHARE)
    }

    companion object {
        /** Draws [source] over [colorHex] (unchanged when null or not a colour). */
        @JvmStatic
        fun createColorBitmap(source: Bitmap, colorHex: String?): Bitmap {
            val color = try {
                colorHex?.let { Color.parseColor(it) }
            } catch (e: IllegalArgumentException) {
                null
            } ?: return source
            val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.drawColor(color)
            canvas.drawBitmap(source, 0f, 0f, null)
            return out
        }

        /**
         * Crops [source] to the ratio's width:height around its centre, keeping the bottom edge so
         * that the shoulders stay in the frame.
         */
        @JvmStatic
        fun applyRatio(source: Bitmap, ratio: ProfilePhotoConfig.ProfilePhotoRatio): Bitmap {
            val w = ratio.width.toFloatOrNull() ?: return source
            val h = ratio.height.toFloatOrNull() ?: return source
            if (w <= 0f || h <= 0f) return source
            val target = w / h
            val current = source.width.toFloat() / source.height
            return if (current > target) {
                val newWidth = (source.height * target).toInt().coerceAtLeast(1)
                Bitmap.createBitmap(source, (source.width - newWidth) / 2, 0, newWidth, source.height)
            } else {
                val newHeight = (source.width / target).toInt().coerceAtLeast(1)
                Bitmap.createBitmap(source, 0, source.height - newHeight, source.width, newHeight)
            }
        }
    }
}
