/*
 * Runs one editor session end to end. A red PNG cut-out is written to the cache and placed in a
 * single-concept 200x100 green template. That template is opened in LayerEditorActivity. A text
 * layer is added through the add-text dialog, then undone and redone. The canvas is saved through
 * the tier sheet. Each step waits on the state the previous step produces. The saved file is
 * decoded and checked pixel by pixel against the template's colours.
 */
package ixvelio.app.remove.melvovan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import app.intents.PaywallIntents
import app.popup.SelectTierSheet
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Center
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import java.io.File
import layer.wrapper.LayerWrapperView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The layer editor: a cut-out template (a red cut-out on a green background) opened with
 * the intent the cut-out home builds shows its layer; a text added from the add-text dialog is
 * undone and redone; a free user's save (the tier sheet's free choice) writes the layers drawn
 * into an image of the template's size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorJobTest {
    /**
     * Runs ToolRun.stop after each test, whether the test passes or fails.
     */
    @After fun stop() = ToolRun.stop()

    @Test
    fun aTemplatesLayersAndAnAddedTextAreShownUndoneAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        val cutout = File(app.cacheDir, "cutout.png")
        cutout.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Center(0.25f, 0.5f) puts the cut-out's middle at (0.25 × 200, 0.5 × 100) = (50, 50) on
        // the 200x100 canvas, which is the pixel checked for red after the save.
        val concept = Concept(null, Image(cutout.path, null, 50f, 50f), null, "cutout", false,
            Position(0f, Center(0.25f, 0.5f), 1f, null, null), null, null, null, false, false, null)
        val template = Template("t1", aspectRatio = AspectRatio(200, 100), background = Background(color = "#00FF00"), concepts = listOf(concept))

        val editor = ToolRun.open<LayerEditorActivity>(PaywallIntents.createIntent(app, template, false, false))
        // Child 1 is expected to hold the concept's wrapper. Its bitmap may still be null right
        // after the activity opens, so the test waits for it before measuring.
        ToolRun.waitFor("the cut-out layer") { (editor.layerContainer.getChildAt(1) as? LayerWrapperView)?.bitmap != null }
        assertTrue(editor.layerContainer.getChildAt(1).width > 0)

        editor.findViewById<View>(R.id.btn_add_text)!!.performClick()
        // This is a local function rather than a val, so each call looks the fragment up again by
        // its tag and finds the dialog once it has been added.
        fun dialog() = editor.supportFragmentManager.findFragmentByTag("AddTextDialogFragment") as? AddTextDialogFragment
        ToolRun.waitFor("the add-text dialog") { dialog()?.view != null }
        dialog()!!.editText.setText("Hi")
        dialog()!!.binding.tvDone.performClick()
        // Two items means the cut-out plus the new text. The text is appended after the cut-out,
        // so it is read at index 1.
        ToolRun.waitFor("the text layer") { editor.getLayerItems().size == 2 }
        assertEquals("Hi", (editor.getLayerItems()[1] as EditorMenuTextItem).textItem.text)

        // Undo and redo are checked straight after the click, with no wait, so both must update
        // the layer list synchronously.
        editor.findViewById<View>(R.id.undo)!!.performClick()
        assertEquals(1, editor.getLayerItems().size)
        editor.findViewById<View>(R.id.redo)!!.performClick()
        assertEquals(2, editor.getLayerItems().size)
        editor.saveButton.performClick()
        ToolRun.waitFor("the tier sheet") { editor.supportFragmentManager.fragments.any { it is SelectTierSheet } }
        // The sheet is found by type among all fragments, and its free option is what lets the
        // save go ahead.
        editor.supportFragmentManager.fragments.filterIsInstance<SelectTierSheet>().first().binding.value.free.performClick()
        ToolRun.waitFor("the saved image") { editor.saveImageResult != null }
        val saved = editor.contentResolver.openInputStream(editor.saveImageResult!!.nonWatermarkUri).use { BitmapFactory.decodeStream(it) }
        // The saved image takes the template's 200x100 size, not the size of the view on screen.
        assertEquals(200 to 100, saved.width to saved.height)
        assertTrue(ToolRun.near(Color.RED, saved.getPixel(50, 50)))
        // (190, 5) lies in the top-right corner, far from the cut-out centred at x = 50 and from
        // the text, so only the background shows there.
        assertTrue(ToolRun.near(Color.GREEN, saved.getPixel(190, 5)))
        // The text, drawn over the middle of the canvas, leaves some of it not green.
        assertTrue((80..120).any { x -> (40..60).any { y -> !ToolRun.near(Color.GREEN, saved.getPixel(x, y)) } })
    }
}
