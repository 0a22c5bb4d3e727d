/*
 * Drives a passport-photo editor. At creation it fetches the cloth and backdrop lists from
 * apiCallChannel into state flows, and picking a cloth or backdrop loads its bitmap on the IO
 * dispatcher for the preview. Exporting builds each photo on a fresh canvas in a fixed order:
 * backdrop, the user's image, cloth, then whatever _watermark holds. The result is stored either
 * as a temp bitmap or through saveImage. exportPassports renders one photo per distinct backdrop
 * and appends a sheet built from the first photo. save sets the watermark before rendering, and
 * the watermark then stays set for later renders.
 */
package app.passport.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import app.uistate.DefaultErrorState
import app.util.IxveLioUtils
import auth.ApiCallChannel
import com.bumptech.glide.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import ixvelio.app.remove.repository.SubscriptionRepository

class NorviTraEditorViewModel(
    bitmapHandler: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiCallChannel: ApiCallChannel
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, apiCallChannel) {

    /**
     * Filled once by collectClothItems at init. It stays empty until the call returns, and also if
     * the call fails.
     */
    private val _clothItems = MutableStateFlow<List<ClothItem>>(emptyList())
    val clothItems = _clothItems.asStateFlow()

    /**
     * Backdrops feed the picker and also exportPassports, which renders the first three of them.
     */
    private val _layers = MutableStateFlow<List<ClothItem>>(emptyList())
    val layers = _layers.asStateFlow()

    /**
     * Read by renderPassport on every render. Only save writes it, so once set it also marks later
     * exports, including the save options' previews.
     */
    private val _watermark = MutableStateFlow<Bitmap?>(null)
    val watermark = _watermark.asStateFlow()

    /**
     * Nothing in this class sets it. When it is non-null, drawClothLayer draws it instead of the
     * cloth's own image.
     */
    private val _profileBitmap = MutableStateFlow<Bitmap?>(null)
    val profileBitmap = _profileBitmap.asStateFlow()

    private val _background = MutableStateFlow<Bitmap?>(null)
    val background = _background.asStateFlow()

    private val pendingResults = mutableSetOf<SaveImageResult>()

    // The picked cloth, drawn over the photo in the editor's preview.
    private val _clothBitmap = MutableStateFlow<Bitmap?>(null)
    val clothBitmap = _clothBitmap.asStateFlow()

    /** The photos that the save options sheet shows (ApplyExportResultCoroutine renders them). */
    val exportedImages = MutableStateFlow<List<SaveImageResult>?>(null)

    /** States already saved: leaving the editor in one of them needs no confirmation. */
    val savedStates = mutableSetOf<ClothRequest>()

    /** The editor's template and photo, given by NorviTraEditorActivity when it is created. */
    var template: PassportTemplate? = null
    var imageUri: Uri? = null
    private var photoJob: Job? = null
    private var sheetJob: Job? = null

    private val clothApi = apiCallChannel

    /**
     * The two requests run in separate coroutines, so neither list waits on the other.
     */
    init {
        viewModelScope.launch {
            collectClothItems()
        }
        viewModelScope.launch {
            collectLayers()
        }
    }

    // The clothes of the passport editor come from the backend; a failed call leaves the list empty.
    private suspend fun collectClothItems() {
        _clothItems.value = try {
            clothApi.fetchClothList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // The backdrops come from the backend like the clothes; a failed call leaves only the empty
    // item (no backdrop).
    private suspend fun collectLayers() {
        _layers.value = try { clothApi.fetchBackdrops() } catch (e: Exception) { listOf(ClothItem.EMPTY) }
    }

    /** Loads the picked backdrop for the preview; null or the empty item clears it. */
    fun selectBackdrop(item: ClothItem?) {
        viewModelScope.launch { _background.value = loadItemBitmap(item) }
    }

    /** Loads the picked cloth for the preview; null (the "none" entry) clears it. */
    fun selectCloth(item: ClothItem?) {
        viewModelScope.launch { _clothBitmap.value = loadItemBitmap(item) }
    }

    /**
     * A null item or one without a path yields null, which clears the preview flow that receives
     * it. Decoding runs on Dispatchers.IO.
     */
    private suspend fun loadItemBitmap(item: ClothItem?): Bitmap? {
        val path = item?.path ?: return null
        return withContext(Dispatchers.IO) { bitmapHandler.loadBitmapFromUri(path.toUri()) }
    }

    /**
     * Saves the passport photos of [state] (exportPassports: one per backdrop, then the printable
     * sheet) and returns them. Without premium only the first photo is kept, watermarked.
     */
    suspend fun save(state: ClothRequest): List<SaveImageResult> {
        // Recorded before the checks below, so the state counts as saved even when no template or
        // photo is set and nothing is exported.
        savedStates.add(state)
        val template = template ?: return emptyList()
        val uri = imageUri ?: return emptyList()
        // Set before exporting, because renderPassport draws whatever _watermark holds at render
        // time.
        _watermark.value = PassportWatermark.forSave(IxveLioUtils.blockUntilDone(), template.exportWidth)
        // savePrivate is false, so each photo goes through saveImage rather than a temp file.
        val results = withContext(Dispatchers.IO) { exportPassports(template, uri, state, false) }
        return if (IxveLioUtils.blockUntilDone()) results else results.take(1)
    }

    /** exportPassports on the editor's photo; isApplyAll keeps the photos private (the save options' previews). */
    suspend fun loadExportImages(template: PassportTemplate, imageUri: Uri?, state: ClothRequest, isApplyAll: Boolean) =
        imageUri?.let { exportPassports(template, it, state, isApplyAll) }.orEmpty()

    suspend fun drawClothItem(clothItem: ClothItem, canvas: Canvas) {
        val matrix = Matrix()
        // A missing path becomes an empty Uri. If no bitmap loads, nothing is drawn.
        val bitmap = bitmapHandler.loadBitmapFromUri((clothItem.path ?: "").toUri()) ?: return
        val cx = canvas.width / 2f
        val cy = canvas.height / 2f
        // The bitmap is first centered, then scaled about the canvas center, so it stays centered.
        // For example, a 400x300 bitmap on a 600x600 canvas is translated by (100, 150).
        val dx = cx - bitmap.width / 2f
        val dy = cy - bitmap.height / 2f
        matrix.postTranslate(dx, dy)
        val fitSize = c_2.g0(
            bitmap.width.toFloat() / bitmap.height,
            canvas.width,
            canvas.height
        )
        // One factor scales both axes, taken from the width of the size c_2.g0 returns for this
        // aspect ratio and canvas, so the aspect ratio is kept.
        val scale = fitSize.width.toFloat() / bitmap.width
        matrix.postScale(scale, scale, cx, cy)
        canvas.drawBitmap(bitmap, matrix, null)
    }

    suspend fun drawClothLayer(
        canvas: Canvas,
        clothItem: ClothItem,
        transformInfo: NorviTraLayerTransformInfo
    ) {
        // When a profile bitmap is held, it is drawn with the cloth transform in place of the
        // cloth item's image.
        val image = _profileBitmap.value
        if (image != null) {
            IxveLioUtils.drawBitmapWithTransform(image, canvas, transformInfo)
        } else {
            val bitmap = bitmapHandler.loadBitmapFromUri((clothItem.path ?: "").toUri()) ?: return
            IxveLioUtils.drawBitmapWithTransform(bitmap, canvas, transformInfo)
        }
    }

    suspend fun drawImageLayer(
        uri: Uri,
        canvas: Canvas,
        transformInfo: NorviTraLayerTransformInfo
    ) {
        val bitmap = bitmapHandler.loadBitmapFromUri(uri)
        // On a failed load the state is reset and an error event is emitted, but renderPassport
        // keeps drawing the other layers and still saves the bitmap.
        if (bitmap == null) {
            resetState()
            emitEvent(DefaultErrorState(null, 62))
        } else {
            IxveLioUtils.drawBitmapWithTransform(bitmap, canvas, transformInfo)
        }
    }

    suspend fun renderPassport(
        template: PassportTemplate,
        uri: Uri,
        clothRequest: ClothRequest,
        width: Int,
        height: Int,
        savePrivate: Boolean
    ): SaveImageResult? {
        // Layers are drawn in order onto this bitmap: backdrop, user photo, cloth, watermark. Each
        // later layer covers the earlier ones.
        val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(createBitmap)
        clothRequest.background?.also {
            drawClothItem(it, canvas)
        }
        drawImageLayer(uri, canvas, clothRequest.profileTransformInfo)
        clothRequest.cloth?.also {
            drawClothLayer(canvas, it, clothRequest.clothTransformInfo)
        }
        _watermark.value?.also { PassportWatermark.draw(canvas, it) }
        val imageName = "${template.width}_${template.height}_${template.unit}}"
        // Private saves go to a temp file, and the new Uri fills both fields of the result. A
        // failed temp save yields null, which exportPassports drops.
        return if (savePrivate) {
            val newUri =
                bitmapHandler.saveTempBitmap(createBitmap, imageName)
            if (newUri != null) {
                SaveImageResult(newUri, newUri)
            } else {
                null
            }
        } else {
            bitmapHandler.saveImage(createBitmap)
        }
    }

    suspend fun exportSheet(uri: Uri): SaveImageResult? {
        val bitmap = bitmapHandler.loadBitmapFromUri(uri)
        if (bitmap == null) return null
        // Leaves room for a 2x2 grid with an 8 px gap. A 600x800 photo gives a 1208x1608 sheet,
        // with copies at x 0 and 608 and at y 0 and 808.
        val w = bitmap.width * 2 + 8
        val h = bitmap.height * 2 + 8
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        canvas.drawColor(Color.WHITE)
        canvas.drawTiled(bitmap, 0f, 0f, 8f)
        val newUri =
            bitmapHandler.saveTempBitmap(b)
        return if (newUri != null) {
            SaveImageResult(newUri, newUri)
        } else null
    }

    suspend fun exportPhotoSizeSheet(uri: Uri, template: PassportTemplate): SaveImageResult? {
        // A4 page size in inches
        val sheet = Bitmap.createBitmap(
            (template.dpi * 8.267716f).toInt(),
            (template.dpi * 11.692913686196635).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(sheet)
        canvas.drawColor(Color.WHITE)
        val paint = Paint()
        paint.color = Color.BLACK
        // Layout values are given for 300 dpi and scaled by dpi/300. At 300 dpi the page is
        // 2480x3507 px and the text is 38 px; at 600 dpi the text is 76 px.
        paint.textSize = (38f * template.dpi / 300f)
        val dx = (60f * template.dpi / 300f)
        val dy = (60f * template.dpi / 300f)
        canvas.drawText("Photo size: ${template.sizeText}", dx, dy, paint)
        val dx1 = (125f * template.dpi / 300f)
        val dy1 = (200f * template.dpi / 300f)
        val margin = (20f * template.dpi / 300f)
        // The photo is loaded after the heading is drawn. If it fails to load, the sheet is
        // discarded and null is returned.
        val bitmap = bitmapHandler.loadBitmapFromUri(uri)
        if (bitmap == null) return null
        canvas.drawTiled(bitmap, dx1, dy1, margin)
        return bitmapHandler.saveImage(sheet)
    }

    suspend fun exportPassports(
        template: PassportTemplate,
        uri: Uri,
        clothRequest: ClothRequest,
        savePrivate: Boolean,
    ): List<SaveImageResult> {
        // Candidate backdrops, with the request's own backdrop first.
        val list = mutableListOf<ClothItem>()
        clothRequest.background?.also {
            list.add(it)
        }
        // At most three backdrops from the layers list are rendered, after the request's own
        // background.
        list.addAll(_layers.value.take(3))
        // toSet drops items equal to one already listed and keeps first-seen order, so each
        // distinct backdrop renders once. A null result from renderPassport stays in the list
        // until filterNotNull.
        val mutableList = list.toSet().map {
            val clothRequest2 = clothRequest.copy(
                background = it
            )
            renderPassport(
                template,
                uri,
                clothRequest2,
                template.exportWidth,
                template.exportHeight,
                savePrivate
            )
        }.toMutableList()

        // The first rendered photo is also laid out on a printable sheet
        val passportItem = mutableList.firstOrNull()
        // The sheet is built only when the first entry rendered and has a savedUri. Private
        // exports get the 2x2 temp sheet; others get the A4 sheet with its size heading.
        if (passportItem?.savedUri != null) {
            if (savePrivate) {
                val sheet = exportSheet(passportItem.savedUri!!)
                mutableList.add(sheet)
            } else {
                val photoSizeSheet = exportPhotoSizeSheet(passportItem.savedUri, template)
                mutableList.add(photoSizeSheet)
            }
        }
        // Failed renders and a failed sheet are dropped here, so the list can be shorter than the
        // number of backdrops plus one.
        return mutableList.filterNotNull()
    }

    companion object {
        // Draws the bitmap four times in a 2x2 grid, separated by the margin
        fun Canvas.drawTiled(bitmap: Bitmap, dstX: Float, dstY: Float, margin: Float) {
            // Each copy is offset by one bitmap size plus the margin, so the grid spans
            // 2*width+margin by 2*height+margin from (dstX, dstY).
            drawBitmap(bitmap, dstX, dstY, null)
            drawBitmap(bitmap, bitmap.width + dstX + margin, dstY, null)
            drawBitmap(bitmap, dstX, bitmap.height + dstY + margin, null)
            drawBitmap(bitmap, dstX + bitmap.width + margin, dstY + bitmap.height + margin, null)
        }
    }
}
