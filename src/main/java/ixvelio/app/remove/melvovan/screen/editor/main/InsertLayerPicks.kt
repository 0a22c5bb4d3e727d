package ixvelio.app.remove.melvovan.screen.editor.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.insertlayer.InsertNewLayerBottomSheetFragment
import app.insertlayer.ReplaceBackgroundBottomSheetFragment
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.IxveLioUtils
import com.bumptech.glide.c_2
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import paywall.PaywallIntents

/*
 * The layer editor's insert menu: the insert-layer sheet (gallery, graphic and stock pages) and
 * what its pick adds, as the adding branches of app.editor.actions.LayerEditorResultListener
 * (kinds 3 and 1) do: a stock photo or a graphic becomes a new image layer fitted into the canvas
 * and centred (a pro graphic asks for the paywall first); the user's own photo goes to
 * DetectAndRemoveBackgroundActivity, and its cut-out comes back as a layer at the object's place.
 */

/** Opens the insert-layer sheet for a new layer. */
fun LayerEditorActivity.openInsertLayer() {
    val sheet = InsertNewLayerBottomSheetFragment()
    sheet.arguments = bundleOf(InsertNewLayerBottomSheetFragment.KEY_NEW_LAYER to true)
    sheet.show(supportFragmentManager, InsertNewLayerBottomSheetFragment.REQUEST_KEY)
}

/**
 * Opens the replace-background sheet (collection, gallery and stock pages), as the menu's replace
 * background does in app.editor.actions.LayerEditorTask (kind 6).
 */
fun LayerEditorActivity.openReplaceBackground() {
    ReplaceBackgroundBottomSheetFragment().show(supportFragmentManager, ReplaceBackgroundBottomSheetFragment.REQUEST_KEY)
}

/**
 * The replace-background sheet's pick ("data") as the new background, filling the canvas, as the
 * last branch of app.editor.actions.LayerEditorResultListener reduces it to an image address: a
 * photo, a stock photo's url or a collection shape's image (a pro shape asks for the paywall
 * first). A web address is fetched into the cache first, as the background view reads files.
 */
fun LayerEditorActivity.onReplaceBackgroundResult(result: Bundle) {
    @Suppress("DEPRECATION")
    val uri = when (val data = result.getParcelable<Parcelable>(ReplaceBackgroundBottomSheetFragment.KEY_DATA)) {
        is Uri -> data
        is StockPhotoItem -> Uri.parse(data.urls?.regular ?: return)
        is ImageGraphicShape -> {
            if (data.requiredPro == true && !IxveLioUtils.blockUntilDone()) {
                imagePickerLauncher.launch(PaywallIntents.createIntent(this, "snap_bg_replace_background"))
                return
            }
            Uri.parse(data.imageUrl ?: return)
        }
        else -> return
    }
    lifecycleScope.launch {
        val local = if (uri.scheme == "http" || uri.scheme == "https") withContext(Dispatchers.IO) {
            val file = File(cacheDir, "background_${System.currentTimeMillis()}.png")
            runCatching { URL(uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
                .map { Uri.fromFile(file) }.getOrNull()
        } else uri
        val background = backgroundItem ?: return@launch
        applyBackgroundItem(
            background.copy(
                uri = local ?: return@launch,
                color = null,
                transformInfo = LayerTransformInfo(imageWidth = aspectRatio.width, aspectWidth = aspectRatio.width, imageHeight = aspectRatio.height),
            )
        )
    }
}

/** The sheet's result ("data"): adds its layer, or sends the own photo to be cut out by [cutOut]. */
fun LayerEditorActivity.onInsertLayerResult(result: Bundle, cutOut: ActivityResultLauncher<Intent>) {
    @Suppress("DEPRECATION")
    when (val data = result.getParcelable<Parcelable>(InsertNewLayerBottomSheetFragment.KEY_DATA)) {
        is StockPhotoItem -> c_2.H(data, aspectRatio, View.generateViewId())?.let {
            addLayer(it.copy(title = it.title.ifBlank { "Unsplash" }), true)
        }
        is ImageGraphicShape -> {
            if (data.requiredPro == true && !IxveLioUtils.blockUntilDone()) {
                pendingTask = { addGraphicLayer(data) }
                imagePickerLauncher.launch(PaywallIntents.createIntent(this, "snap_bg_insert_graphic"))
            } else {
                addGraphicLayer(data)
            }
        }
        is Uri -> cutOut.launch(
            Intent(this, DetectAndRemoveBackgroundActivity::class.java).putExtra("FROM_EDITOR", true).setData(data)
        )
        else -> {}
    }
}

/** A graphic as an image layer: a square half the canvas's shorter side, centred. */
private fun LayerEditorActivity.addGraphicLayer(shape: ImageGraphicShape) {
    val url = shape.imageUrl ?: return
    val side = minOf(aspectRatio.width, aspectRatio.height) / 2
    addLayer(
        EditorMenuImageItem(
            uri = Uri.parse(url),
            title = shape.title.orEmpty(),
            layerId = View.generateViewId(),
            transformInfo = LayerTransformInfo(imageWidth = side, aspectWidth = aspectRatio.width, imageHeight = side),
            isGraphic = true,
        ),
        true,
    )
}

/** DetectAndRemoveBackgroundActivity's cut-out ("data"): the object as a layer at its place in the photo. */
fun LayerEditorActivity.onCutoutResult(result: ActivityResult) {
    @Suppress("DEPRECATION")
    val data = result.data?.getParcelableExtra<RemovedImageData>("data") ?: return
    c_2.I(c_2.C0(data, aspectRatio), aspectRatio, View.generateViewId())?.let { addLayer(it, true) }
}
