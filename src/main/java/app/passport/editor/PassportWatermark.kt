package app.passport.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.billing.RemoteConfigManager
import app.util.IxveLioUtils
import appcontext.AppContextHolder
import ixvelio.app.remove.R

/**
 * The passport maker's watermark: the app's name in white on a dark translucent band. A free
 * save carries it while remote config's KEY_PASSPORT_MAKER_EDITOR_CONFIG `watermark` and the
 * settings' "Have watermark" switch (`enable_watermark`) are both on; a paid save never does.
 */
object PassportWatermark {

    /** The watermark for a save of photos [width] wide, or null when none is drawn. */
    @JvmStatic
    fun forSave(paid: Boolean, width: Int): Bitmap? {
        val context = AppContextHolder.getAppContext()
        val wanted = !paid && RemoteConfigManager.norviTraEditorRemoteConfig.value.isEnableWatermark() &&
            IxveLioUtils.getBooleanPref(context, "enable_watermark", true)
        return if (wanted) create(context, width) else null
    }

    /** A band [width] wide with the app's name, for a photo of that width. */
    @JvmStatic
    fun create(context: Context, width: Int): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = width / 12f
            textAlign = Paint.Align.CENTER
        }
        val height = (paint.textSize * 1.6f).toInt()
        val mark = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mark)
        canvas.drawColor(Color.argb(110, 0, 0, 0))
        canvas.drawText(context.getString(R.string.app_name), width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2f, paint)
        return mark
    }

    /** Draws [mark] at the bottom of [canvas], scaled to its width. */
    @JvmStatic
    fun draw(canvas: Canvas, mark: Bitmap) {
        val height = mark.height * canvas.width / mark.width
        canvas.drawBitmap(mark, null, android.graphics.Rect(0, canvas.height - height, canvas.width, canvas.height), null)
    }
}
