package ixvelio.app.remove.norvitra.screen.editor

import ixvelio.app.remove.jobs.ToolRun.idleFor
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
class PassportEditorJobTest {

    private lateinit var backend: BackendServer

    @After
    fun stop() {
        GlobalContext.stopKoin()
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
}
