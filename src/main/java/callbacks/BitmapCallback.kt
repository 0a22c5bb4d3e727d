package callbacks

import android.graphics.Bitmap
import app.graphic.StickerView
import ixvelio.app.remove.screen.photoeditor.EditorActivity

/**
 * What a tapped sticker does once its image has loaded (StickerBitmapTarget hands it over): a
 * sticker overlay with that image goes onto the editor's graphic layer.
 */
class BitmapCallback(private val activity: EditorActivity) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        val sticker = StickerView(activity)
        sticker.bitmap = bitmap
        sticker.objectView.setImageBitmap(bitmap)
        activity.photoEditorView.graphicView.addGraphic(sticker)
    }
}
