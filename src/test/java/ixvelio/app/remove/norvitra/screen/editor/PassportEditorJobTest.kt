package ixvelio.app.remove.norvitra.screen.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import app.billing.BitmapUtils
import app.passport.SaveOptionsSheet
import app.util.IxveLioUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.tap
import ixvelio.app.remove.waitFor
import java.io.File
import passport.photoguide.PhotoGuideBottomSheet
import java.io.FileInputStream
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The passport editor as the preview starts it (SaveExportCoroutine: the framed photo as data,
 * the template in KEY_TEMPLATE): the free save (through the save options sheet) with the settings'
 * "Have watermark" switch turned off between two saves, the guide, and the sheet's Pro choice.
 * The whole job, from the passport home, is PassportHomeJobTest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: in the whole suite the first save never came (not traced; alone, and
// after the premium tests, it passes).
@Config(instrumentedPackages = ["ixvelio.app.remove.norvitra.screen.editor"])
class PassportEditorJobTest {

    @After
    fun stop() = ToolRun.stop()

    /** An unpaid save carries the watermark band at the bottom; with the setting off it does not. */
    @Test
    fun anUnpaidSaveIsWatermarkedUnlessTheSettingIsOff() {
        ToolRun.startBackend()
        val app = RuntimeEnvironment.getApplication()
        // A photo transparent but for a red band at the top.
        val photo = Bitmap.createBitmap(350, 450, Bitmap.Config.ARGB_8888)
        Canvas(photo).drawRect(0f, 0f, 350f, 60f, Paint().apply { color = Color.RED })
        val file = File(app.cacheDir, "banded.png")
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val editor = open(Uri.fromFile(file))

        val first = save(editor, template)
        assertTrue(ToolRun.near(Color.RED, first.getPixel(4, 4)))
        assertTrue(whiteInTheBand(first) > 50)
        IxveLioUtils.putBooleanPref(app, "enable_watermark", false)
        assertTrue(whiteInTheBand(save(editor, template)) == 0)
    }

    /** The guide (above the preview) opens the photo guide. */
    @Test
    fun theGuideOpensThePhotoGuide() {
        val editor = open(ToolRun.photo())
        editor.findViewById<View>(R.id.guide)!!.performClick()
        waitFor { editor.supportFragmentManager.fragments.any { it is PhotoGuideBottomSheet } }
    }

    /** A free user's Pro choice goes to the billing stand-in, which answers unpaid: nothing is saved. */
    @Test
    fun aFreeUsersProChoiceSavesNothing() {
        ToolRun.startBackend()
        val editor = open(ToolRun.photo())
        val sheet = tapSave(editor)
        val dir = File(BitmapUtils.getImagesDirectory())
        val before = dir.listFiles().orEmpty().map { it.name }.toSet()
        // Without a plan in the store the sheet opens on the free save: Pro is chosen by hand.
        waitFor { tap(editor, editor.getString(R.string.premium_plan_label_pro)) }
        waitFor { tap(editor, "Next") }
        ToolRun.idleFor(3000)
        assertFalse(sheet.isAdded)
        assertEquals(before, dir.listFiles().orEmpty().map { it.name }.toSet())
    }

    private val template = PassportTemplate(1, "US", "Passport", null, 35f, 45f, "mm", null, null, 300, 0.6f, 0.1f)

    /** The editor as the preview's Next opens it on [photo]. */
    private fun open(photo: Uri): NorviTraEditorActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(NorviTraEditorActivity::class.java,
            Intent(app, NorviTraEditorActivity::class.java).setData(photo).putExtra("KEY_TEMPLATE", template)).setup().get()
    }
}

/**
 * Taps the editor's Save, then in the save options sheet the free save and Next (a free user's
 * choice; the ad stand-in gives the reward); returns the first photo saved at the template's size.
 */
internal fun save(editor: NorviTraEditorActivity, template: PassportTemplate): Bitmap {
    tapSave(editor)
    // The sheet's preview photos are written to the same folder first: only the save's count.
    val dir = File(BitmapUtils.getImagesDirectory())
    val before = dir.listFiles().orEmpty().map { it.name }.toSet()
    waitFor { tap(editor, "Free save") }
    waitFor { tap(editor, "Next") }
    ToolRun.waitFor("the saved photo") { dir.listFiles().orEmpty().any { it.name !in before } }
    ToolRun.idleFor(3000) // the file is still being written when it shows
    return dir.listFiles().orEmpty().filter { it.name !in before }.sortedBy { it.name }
        .mapNotNull { f -> FileInputStream(f).use { BitmapFactory.decodeStream(it) } }
        .first { it.width == template.exportWidth && it.height == template.exportHeight }
}

/** Taps Save with the photos permission given; returns the save options sheet that comes up. */
internal fun tapSave(editor: NorviTraEditorActivity): SaveOptionsSheet {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions().map { it as String }.toTypedArray())
    // The sheet's photos are drawn on the backend's backdrops, which the editor lists first.
    ToolRun.waitFor("the backdrops") { editor.layerController.items.isNotEmpty() }
    editor.findViewById<View>(R.id.btn_save)!!.performClick()
    return waitFor { editor.supportFragmentManager.fragments.filterIsInstance<SaveOptionsSheet>().firstOrNull() }!!
}

/** The white (watermark text) pixels in the bottom tenth of [b]. */
internal fun whiteInTheBand(b: Bitmap) = (b.height * 9 / 10 until b.height).sumOf { y ->
    (0 until b.width).count { x -> b.getPixel(x, y).let { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 } } }
