package ixvelio.app.remove.norvitra.screen.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.jobs.ToolRun.near
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.save
import ixvelio.app.remove.norvitra.screen.editor.whiteInTheBand
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.tap
import ixvelio.app.remove.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The passport maker in one run, from its home opened by the intent its editor's "back to home"
 * builds (nothing else starts it): a country and its passport, the picker's photo cut out and
 * framed on the template (NorviTraRemoveBackgroundActivity), the preview's Next, and in the editor
 * a backdrop and a cloth; the save options sheet's free save is the photo at the template's size,
 * dressed, backed and watermarked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: after another Compose screen in the same sandbox the home's country list
// may stay empty though its templates loaded (Compose's AndroidUiDispatcher.Main, one per JVM,
// keeps the first test's Choreographer and its pending frame; not cured yet).
@Config(instrumentedPackages = ["ixvelio.app.remove.norvitra.screen.home"])
class PassportHomeJobTest {

    @After
    fun stop() = ToolRun.stop()

    @Test
    fun aPhotoComesBackFramedDressedBackedAndSaved() {
        ToolRun.startBackend()
        val app = RuntimeEnvironment.getApplication()
        ToolRun.online()
        val home = Robolectric.buildActivity(NorviTraHomeComposeActivity::class.java,
            Intent(app, NorviTraHomeComposeActivity::class.java).putExtra("KEY_FROM_ONBOARDING", false)).setup().get()
        waitFor { tap(home, "United Kingdom") }
        waitFor { tap(home, "Next") }
        waitFor { tap(home, "Passport") }
        val picker = waitFor { shadowOf(home).nextStartedActivityForResult?.intent }!!
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertEquals("passport_maker", picker.getStringExtra("FEATURE"))
        val template = home.template as PassportTemplate
        assertEquals("United Kingdom", template.country)

        // The picker's photo is cut out and framed on the template (35 x 45 mm) in the preview.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(ToolRun.photo()))
        val cut = waitFor { shadowOf(home).nextStartedActivityForResult?.intent }!!
        val screen = ToolRun.open<NorviTraRemoveBackgroundActivity>(cut)
        ToolRun.waitFor("the cut-out") { screen.isFinishing }
        shadowOf(home).receiveResult(cut, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val preview = ToolRun.open<NorviTraEditorPreviewActivity>(waitFor { shadowOf(home).nextStartedActivity }!!)
        var photo: Bitmap? = null
        ToolRun.waitFor("the framed photo") { photo = (preview.binding.ivPreview.drawable as? BitmapDrawable)?.bitmap; photo != null }
        assertEquals(35f / 45f, photo!!.width.toFloat() / photo!!.height, 0.02f)
        ToolRun.waitFor("the adjust list (Rotate, Flip V, Flip H)") { preview.binding.rvAdjust.childCount == 3 }

        // Next: the editor on the framed photo; a backdrop (first tab), then a cloth (second tab).
        preview.binding.btnNext.performClick()
        val editor = ToolRun.open<NorviTraEditorActivity>(waitFor {
            generateSequence { shadowOf(preview).nextStartedActivity }.firstOrNull { it.component?.className == NorviTraEditorActivity::class.java.name } }!!)
        val list = editor.findViewById<RecyclerView>(R.id.rcv_menu)!!
        ToolRun.waitFor("the backdrops") { list.childCount > 1 }
        list.getChildAt(1).performClick()
        val backdrop = shown(editor.findViewById(R.id.backdrop_view)!!)
        editor.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        ToolRun.waitFor("the clothes") { list.childCount > 2 }
        list.getChildAt(2).performClick()
        val cloth = shown(editor.findViewById(R.id.im_cloth)!!)

        // Unpaid: the photo at the template's size, the cloth over its middle, the backdrop (drawn
        // to the photo's size) behind its top corner, the watermark band at its bottom.
        val saved = save(editor, template)
        assertTrue(near(cloth.getPixel(cloth.width / 2, cloth.height / 2), saved.getPixel(saved.width / 2, saved.height / 2)))
        assertTrue(near(backdrop.getPixel(2, 2), saved.getPixel(2, 2)))
        assertTrue(whiteInTheBand(saved) > 50)
    }

    /** Waits for [view] to show a bitmap; returns it. */
    private fun shown(view: ImageView): Bitmap {
        ToolRun.waitFor("the picked item in the preview") { (view.drawable as? BitmapDrawable)?.bitmap != null }
        return (view.drawable as BitmapDrawable).bitmap
    }
}
