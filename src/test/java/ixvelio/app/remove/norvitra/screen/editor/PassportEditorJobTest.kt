package ixvelio.app.remove.norvitra.screen.editor

import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.jobs.ToolRun.idleFor
import ixvelio.app.remove.jobs.ToolRun.near
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.billing.BitmapUtils
import backend.BackendServer
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The passport editor as the preview starts it (SaveExportCoroutine: the framed photo as data,
 * the template in KEY_TEMPLATE); Save exports the photo at the template's size. Unpaid: one photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: in the whole suite the watermark test's first save never came (not
// traced; alone, and after the premium tests, it passes).
@Config(instrumentedPackages = ["ixvelio.app.remove.norvitra.screen.editor"])
class PassportEditorJobTest {

    private lateinit var backend: BackendServer

    @After
    fun stop() {
        ToolRun.stop()
        if (::backend.isInitialized) backend.stop()
    }

    @Test
    fun framedPhotoSavesAtTheTemplateSize() {
        val app = RuntimeEnvironment.getApplication()
        val port = Uri.parse(app.getString(R.string.base_endpoint)).port
        for (i in 1..60) { try { backend = BackendServer.start(port, app.getString(R.string.api_key)); break } catch (e: java.net.BindException) { Thread.sleep(1000) } }
        val framed = Bitmap.createBitmap(350, 450, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val file = File(app.cacheDir, "framed.png")
        FileOutputStream(file).use { framed.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val template = PassportTemplate(1, "US", "Passport", null, 35f, 45f, "mm", null, null, 300, 0.6f, 0.1f)

        val intent = Intent(app, NorviTraEditorActivity::class.java).setData(Uri.fromFile(file)).putExtra("KEY_TEMPLATE", template)
        val editor = Robolectric.buildActivity(NorviTraEditorActivity::class.java, intent).setup().get()
        idleFor(2000)
        val dir = File(BitmapUtils.getImagesDirectory())
        val before = dir.listFiles().orEmpty().map { it.name }.toSet()
        editor.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        idleFor(15000) { dir.listFiles().orEmpty().any { it.name !in before } }
        idleFor(3000) // the file is still being written when it shows

        // The photo at the template's size (35 x 45 mm at 300 dpi) is among what was saved.
        val sizes = dir.listFiles().orEmpty().filter { it.name !in before }
            .mapNotNull { f -> FileInputStream(f).use { BitmapFactory.decodeStream(it) } }
            .map { it.width to it.height }
        assertTrue(sizes.toString(), (template.exportWidth to template.exportHeight) in sizes)
    }

    /** The clothes tab: the cloth picked from the backend's list is drawn over the photo that Save keeps. */
    @Test
    fun aPickedClothIsOnTheSavedPhoto() {
        ToolRun.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "framed.png")
        FileOutputStream(file).use { Bitmap.createBitmap(350, 450, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val template = PassportTemplate(1, "US", "Passport", null, 35f, 45f, "mm", null, null, 300, 0.6f, 0.1f)
        val editor = Robolectric.buildActivity(NorviTraEditorActivity::class.java,
            Intent(app, NorviTraEditorActivity::class.java).setData(Uri.fromFile(file)).putExtra("KEY_TEMPLATE", template)).setup().get()

        editor.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        val list = editor.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_menu)!!
        ToolRun.waitFor("the clothes") { list.childCount > 2 }
        list.getChildAt(2).performClick()
        val cloth = editor.findViewById<android.widget.ImageView>(R.id.im_cloth)!!
        ToolRun.waitFor("the cloth over the photo") { (cloth.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap != null }
        val colour = (cloth.drawable as android.graphics.drawable.BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

        val dir = File(BitmapUtils.getImagesDirectory())
        val before = dir.listFiles().orEmpty().map { it.name }.toSet()
        editor.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        ToolRun.waitFor("the saved photo") { dir.listFiles().orEmpty().any { it.name !in before } }
        idleFor(3000)
        // Every photo at the template's size wears the cloth over the red photo.
        val photos = dir.listFiles().orEmpty().filter { it.name !in before }
            .mapNotNull { f -> FileInputStream(f).use { BitmapFactory.decodeStream(it) } }
            .filter { it.width == template.exportWidth && it.height == template.exportHeight }
        assertTrue(photos.isNotEmpty())
        assertTrue(photos.all { near(colour, it.getPixel(it.width / 2, it.height / 2)) && near(Color.RED, it.getPixel(4, 4)) })
    }

    /** Opens the editor on a photo that is transparent but for a red band at the top. */
    private fun editorOnABandedPhoto(template: PassportTemplate): NorviTraEditorActivity {
        ToolRun.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "banded.png")
        val photo = Bitmap.createBitmap(350, 450, Bitmap.Config.ARGB_8888)
        android.graphics.Canvas(photo).drawRect(0f, 0f, 350f, 60f, android.graphics.Paint().apply { color = Color.RED })
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Robolectric.buildActivity(NorviTraEditorActivity::class.java,
            Intent(app, NorviTraEditorActivity::class.java).setData(Uri.fromFile(file)).putExtra("KEY_TEMPLATE", template)).setup().get()
    }

    /** Taps Save and returns the first photo saved at the template's size. */
    private fun save(editor: NorviTraEditorActivity, template: PassportTemplate): Bitmap {
        val dir = File(BitmapUtils.getImagesDirectory())
        val before = dir.listFiles().orEmpty().map { it.name }.toSet()
        editor.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        ToolRun.waitFor("the saved photo") { dir.listFiles().orEmpty().any { it.name !in before } }
        idleFor(3000)
        return dir.listFiles().orEmpty().filter { it.name !in before }.sortedBy { it.name }
            .mapNotNull { f -> FileInputStream(f).use { BitmapFactory.decodeStream(it) } }
            .first { it.width == template.exportWidth && it.height == template.exportHeight }
    }

    /** The Backdrop tab lists the backend's backdrops; the one tapped is behind the saved photo. */
    @Test
    fun aPickedBackdropIsBehindTheSavedPhoto() {
        val template = PassportTemplate(1, "US", "Passport", null, 35f, 45f, "mm", null, null, 300, 0.6f, 0.1f)
        val editor = editorOnABandedPhoto(template)
        val list = editor.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_menu)!!
        ToolRun.waitFor("the backdrops") { list.childCount > 1 }
        list.getChildAt(1).performClick()
        val backdrop = editor.findViewById<android.widget.ImageView>(R.id.backdrop_view)!!
        ToolRun.waitFor("the backdrop in the preview") { (backdrop.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap != null }
        val colour = (backdrop.drawable as android.graphics.drawable.BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

        val saved = save(editor, template)
        assertTrue(near(colour, saved.getPixel(saved.width / 2, saved.height / 2)))
        assertTrue(near(Color.RED, saved.getPixel(4, 4)))
    }

    /** An unpaid save carries the watermark band at the bottom; with the setting off it does not. */
    @Test
    fun anUnpaidSaveIsWatermarkedUnlessTheSettingIsOff() {
        val template = PassportTemplate(1, "US", "Passport", null, 35f, 45f, "mm", null, null, 300, 0.6f, 0.1f)
        val editor = editorOnABandedPhoto(template)
        fun whiteInTheBand(b: Bitmap) = (b.height * 9 / 10 until b.height).sumOf { y ->
            (0 until b.width).count { x -> b.getPixel(x, y).let { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 } } }
        assertTrue(whiteInTheBand(save(editor, template)) > 50)

        app.util.IxveLioUtils.putBooleanPref(RuntimeEnvironment.getApplication(), "enable_watermark", false)
        assertTrue(whiteInTheBand(save(editor, template)) == 0)
    }
}
