package ixvelio.app.remove.screen.photoeditor

import ixvelio.app.remove.jobs.ToolRun.idleFor
import ixvelio.app.remove.jobs.ToolRun.near
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import app.billing.BitmapUtils
import app.popup.SavedImageDialogFragment
import app.popup.SelectTierSheet
import backend.BackendServer
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.crop.FlipVerticalCrop
import ixvelio.app.remove.screen.photoeditor.crop.RotateCrop
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.io.FileOutputStream

/**
 * The editor job as the picker hands it over: the picked photo in the temp image file
 * (ProcessPickEditorTask) and EditorActivity started with ARG_IS_SAMPLE_IMAGE. In the crop tool
 * the user rotates and flips, then applies: the image the editor goes on with is the turned one,
 * and Save puts it in the gallery.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobTest {

    private lateinit var backend: BackendServer

    @After
    fun stop() {
        GlobalContext.stopKoin()
        if (::backend.isInitialized) backend.stop()
    }

    @Test
    fun rotatedAndFlippedPhotoIsWhatTheEditorAppliesAndKeeps() {
        val app = RuntimeEnvironment.getApplication()
        // The phone has OpenGL ES 2.0, which GPUImage asks the ActivityManager for.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java))
            .setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // The host has no EGL library to ask the texture size: the cropper's own default (2048).
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val port = android.net.Uri.parse(app.getString(R.string.base_endpoint)).port
        // Other runs share port 8080 for a moment: try again until it is free.
        for (i in 1..60) { try { backend = BackendServer.start(port, app.getString(R.string.api_key)); break } catch (e: java.net.BindException) { Thread.sleep(1000) } }
        // A 120x80 photo: red on the left half, blue on the right.
        val photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)
        for (y in 0 until 80) for (x in 0 until 120) photo.setPixel(x, y, if (x < 60) Color.RED else Color.BLUE)
        val picked = BitmapUtils.getTempImageFile().apply { parentFile?.mkdirs() }
        FileOutputStream(picked).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val intent = Intent(app, EditorActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        val editor = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idleFor(1000)
        assertEquals(120, editor.toolViewModel.cachedBitmap!!.width)

        editor.onToolSelected(EditorTool.CROP)
        idleFor(3000) { editor.toolViewModel.currentTool() == EditorTool.CROP }
        idleFor(1500)
        editor.onCropOptionClicked(RotateCrop)
        editor.onCropOptionClicked(FlipVerticalCrop)
        val before = editor.toolViewModel.currentUri()
        editor.binding.cropNavigation.findViewById<android.view.View>(R.id.tv_crop_apply)!!.performClick()
        idleFor(5000) { editor.toolViewModel.currentUri() != before }

        val applied = editor.toolViewModel.currentUri()
        assertNotEquals(before, applied)
        val turned = BitmapFactory.decodeFile(applied.path)
        // A quarter turn clockwise puts the red half on top; the vertical flip then puts it below.
        assertEquals(80, turned.width)
        assertEquals(120, turned.height)
        // (Saved as JPEG: a colour comes back within a few levels.)
        assertTrue(near(Color.BLUE, turned.getPixel(40, 20)))
        assertTrue(near(Color.RED, turned.getPixel(40, 100)))

        // Save: an unpaid user gets the tier sheet; "standard" (no ad to show) saves to the gallery
        // and the saved-image dialog opens.
        val gallery = File(BitmapUtils.getImagesDirectory())
        val kept = gallery.listFiles().orEmpty().map { it.name }.toSet()
        editor.binding.controlPanel.saveButton.performClick()
        idleFor(1000)
        val sheet = editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as SelectTierSheet
        sheet.binding.value.free.performClick()
        idleFor(10000) { editor.supportFragmentManager.fragments.any { it is SavedImageDialogFragment } }
        val saved = gallery.listFiles().orEmpty().filter { it.name !in kept }.map { BitmapFactory.decodeFile(it.path) }
        assertEquals(1, saved.size)
        assertEquals(80 to 120, saved[0].width to saved[0].height)
        assertTrue(near(Color.BLUE, saved[0].getPixel(40, 20)))
        assertTrue(editor.supportFragmentManager.fragments.any { it is SavedImageDialogFragment })
    }
}
