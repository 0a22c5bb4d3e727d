package ixvelio.app.remove.melvovan.screen.cutout.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.lifecycle.lifecycleScope
import app.billing.BitmapUtils
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paywall.PaywallIntents

/**
 * The brush editor's two ends: the photo and its cut-out mask go into the editor view as the view
 * model loads them, and a save the purchase check allows keeps the brushed mask (the view's
 * drawing, or the loaded mask when nothing was brushed) with the photo cut by it, and hands both
 * back as a MelvoVanRemoveBackgroundItem ("data"); a save it refuses opens the paywall.
 */
internal fun MelvoVanRemoveBackgroundMainEditorActivity.keepRefinedCutout() {
    val data = intent.getParcelableExtra<RemovedImageData>("data") ?: return
    lifecycleScope.launch {
        toolViewModel.mainEditorUiModel.distinctUntilChangedBy { it.editingBitmap to it.maskBitmap }.collect { ui ->
            ui.editingBitmap?.let { binding.editor.setInitialImageBitmap(it) }
            ui.maskBitmap?.let {
                binding.editor.hasMask = true
                binding.editor.setMaskBitmap(it)
            }
        }
    }
    lifecycleScope.launch {
        toolViewModel.monetizationEvent.collect { allowed ->
            if (!allowed) {
                startActivity(PaywallIntents.createIntent(this@keepRefinedCutout, "snap_bg_refine_cutout"))
                return@collect
            }
            binding.editor.requestDrawing { drawn ->
                lifecycleScope.launch {
                    val ui = toolViewModel.mainEditorUiModel.first { it.editingBitmap != null }
                    val mask = drawn ?: ui.maskBitmap ?: return@launch
                    val item = withContext(Dispatchers.IO) { save(ui.editingBitmap!!, mask, data) }
                    setResult(Activity.RESULT_OK, Intent().putExtra("data", item))
                    finish()
                }
            }
        }
    }
}

private fun save(photo: Bitmap, mask: Bitmap, data: RemovedImageData): MelvoVanRemoveBackgroundItem {
    val scaledMask = Bitmap.createScaledBitmap(mask, photo.width, photo.height, true)
    // The mask keeps the photo where it is opaque (the cut-out masks are alpha masks).
    val alpha = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
    val pixels = IntArray(photo.width * photo.height)
    scaledMask.getPixels(pixels, 0, photo.width, 0, 0, photo.width, photo.height)
    for (i in pixels.indices) {
        pixels[i] = Color.argb(Color.alpha(pixels[i]), 255, 255, 255)
    }
    alpha.setPixels(pixels, 0, photo.width, 0, 0, photo.width, photo.height)
    // An opaque photo's copy is marked opaque too: without hasAlpha the PNG drops the cleared mask.
    val cut = photo.copy(Bitmap.Config.ARGB_8888, true).apply { setHasAlpha(true) }
    Canvas(cut).drawBitmap(alpha, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
    val stamp = System.currentTimeMillis()
    val cutUri = BitmapUtils.saveTempBitmap(cut, "refined_cutout_$stamp", Bitmap.CompressFormat.PNG)!!
    val maskUri = BitmapUtils.saveTempBitmap(alpha, "refined_mask_$stamp", Bitmap.CompressFormat.PNG)!!
    val box = data.objectBox
    return MelvoVanRemoveBackgroundItem(cutUri, maskUri, listOf(box.left, box.top, box.right, box.bottom), data.label)
}
