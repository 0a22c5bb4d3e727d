/*
 * Works each layer tool through real touches and clicks. Every test opens a 200x100 green template
 * holding either the red cut-out or a "Sale" text concept and selects a layer by tapping the
 * container. It then works one of that layer's menus. Each test checks both the layer model from
 * getLayerItems and the pixels of the canvas render. open blocks until every layer view is laid
 * out, touch turns fractions of the container into a gesture, and canvas renders at the template's
 * aspect. Menu actions expect a layer to have been selected by touch first.
 */
package ixvelio.app.remove.melvovan

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.intents.PaywallIntents
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Center
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.data.template.Text
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import java.io.File
import kotlinx.coroutines.runBlocking
import layer.wrapper.LayerWrapperView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.colorpicker.ColorPickerDialogFragment
import org.robolectric.annotation.GraphicsMode

/**
 * The layer editor's layers: a cut-out template (a red cut-out on the left of a green
 * 200x100 canvas) opened as the cut-out home opens it; its layer dragged by touch, restyled from
 * its menu (outline, shadow, adjust) or flipped from its transform menu, a template's text concept
 * shown as a text layer and recoloured from its menu (a swatch or the colour picker), and the
 * background recoloured from its menu (reached through the layer list); a deleted layer
 * brought back by undo. What the user sees is the canvas drawn as the save draws it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorLayersJobTest {
    /**
     * Runs ToolRun.stop after each test, whether the test passes or fails.
     */
    @After fun stop() = ToolRun.stop()

    /**
     * Opens the editor on a 200x100 green template holding the given concepts, in the order they
     * are passed.
     */
    private fun open(vararg concepts: Concept): LayerEditorActivity {
        val app = RuntimeEnvironment.getApplication()
        val template = Template("t1", aspectRatio = AspectRatio(200, 100), background = Background(color = "#00FF00"), concepts = concepts.toList())
        val editor = ToolRun.open<LayerEditorActivity>(PaywallIntents.createIntent(app, template, false, false))
        // The editor is ready once the container has one more child than there are concepts and
        // every child from index 1 on has a measured main view. Child 0 is skipped. Each later
        // child is cast unchecked to LayerWrapperView, so any other view there throws.
        ToolRun.waitFor("the layers") { editor.layerContainer.childCount > concepts.size && (1 until editor.layerContainer.childCount).all { (editor.layerContainer.getChildAt(it) as LayerWrapperView).mainView.width > 0 } }
        return editor
    }

    private fun cutout(): Concept {
        // Rewrites the same cache file on each call, so every test's cut-out is a fresh solid red
        // 40x40 PNG.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cutout.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The centre (0.25, 0.5) is pixel (50, 50) on the 200x100 render, which the tests probe
        // for red.
        return Concept(null, Image(file.path, null, 50f, 50f), null, "cutout", false, Position(0f, Center(0.25f, 0.5f), 1f, null, null), null, null, null, false, false, null)
    }

    /**
     * renderBitmap runs inside runBlocking, so the test thread waits for the drawn bitmap. Passing
     * editor.aspectRatio sizes the result to the canvas (here 200x100), so the tests' pixel
     * coordinates are canvas pixels.
     */
    private fun canvas(editor: LayerEditorActivity) = runBlocking { editor.layerContainer.renderBitmap(editor.aspectRatio) }

    /**
     * x, y, toX and toY are fractions of the container, scaled by its current width and height.
     * For example, on a 400 px wide container, x = 0.25 lands at 100 px. With the default values
     * the gesture is a tap at (x, y).
     */
    private fun touch(editor: LayerEditorActivity, x: Float, y: Float, toX: Float = x, toY: Float = y) {
        val t = SystemClock.uptimeMillis()
        val view = editor.layerContainer
        // Sends three events: down at the start, one move straight to the end, and up at the end.
        // All three share one timestamp, so the editor sees a single jump rather than a paced
        // drag.
        for ((action, px, py) in listOf(Triple(MotionEvent.ACTION_DOWN, x, y), Triple(MotionEvent.ACTION_MOVE, toX, toY), Triple(MotionEvent.ACTION_UP, toX, toY))) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, px * view.width, py * view.height, 0))
        }
        // Gives the editor half a second of idle time to apply the gesture before the caller
        // asserts.
        ToolRun.idleFor(500)
    }

    @Test
    fun aLayerIsMovedByTouch() {
        val editor = open(cutout())
        // Drags from the cut-out's centre to (0.75, 0.5). The centre should follow to 0.75 of the
        // width, which is 150 px on the render, while the old spot at x = 50 shows the background
        // again.
        touch(editor, 0.25f, 0.5f, 0.75f, 0.5f)
        assertEquals(0.75f, editor.getLayerItems()[0].transformInfo.centerX, 0.01f)
        val moved = canvas(editor)
        assertTrue(ToolRun.near(Color.RED, moved.getPixel(150, 50)))
        assertTrue(ToolRun.near(Color.GREEN, moved.getPixel(50, 50)))
    }

    @Test
    fun aDeletedLayerComesBackWithUndo() {
        val editor = open(cutout())
        // The tap selects the cut-out, so the image menu's delete applies to it.
        touch(editor, 0.25f, 0.5f)
        editor.menuImage.findViewById<View>(R.id.option_delete)!!.performClick()
        assertTrue(editor.getLayerItems().isEmpty())
        assertTrue(ToolRun.near(Color.GREEN, canvas(editor).getPixel(50, 50)))
        // Undo puts the cut-out back in its place in the stack and on the canvas.
        editor.findViewById<View>(R.id.undo)!!.performClick()
        assertEquals(1, editor.getLayerItems().size)
        // Undo restores the item at once, but its view is laid out later. Rendering before the
        // wrapper at child 1 has a width would leave the cut-out out of the render.
        ToolRun.waitFor("the cut-out again") { (editor.layerContainer.getChildAt(1) as LayerWrapperView).mainView.width > 0 }
        assertTrue(ToolRun.near(Color.RED, canvas(editor).getPixel(50, 50)))
    }

    @Test
    fun aLayerIsRestyledFromItsMenu() {
        val editor = open(cutout())
        // Selecting the cut-out is what shows the image menu with its outline, shadow and adjust
        // buttons.
        touch(editor, 0.25f, 0.5f)
        assertEquals(View.VISIBLE, editor.menuImage.visibility)
        editor.findViewById<View>(R.id.btn_outline)!!.performClick()
        assertEquals(View.VISIBLE, editor.subMenuOutline.visibility)
        // The outline is drawn into its own bitmap, and the render below only reflects it once
        // that bitmap exists.
        ToolRun.waitFor("the outline") { (editor.layerContainer.getChildAt(1) as LayerWrapperView).outlineView.bitmap != null }
        // The outline rings the cut-out: left of it the canvas is no longer green.
        assertFalse(ToolRun.near(Color.GREEN, canvas(editor).getPixel(22, 50)))
        // Each submenu is closed with its own done button before the next tool is opened.
        editor.subMenuOutline.findViewById<View>(R.id.btn_done)!!.performClick()
        editor.findViewById<View>(R.id.btn_shadow)!!.performClick()
        ToolRun.waitFor("the shadow") { (editor.layerContainer.getChildAt(1) as LayerWrapperView).shadowView.bitmap != null }
        // Opening the shadow tool applies the below_right shadow without any further choice.
        assertEquals("below_right", editor.getLayerItems()[0].shadow.id)
        // Below right: the shadow lies as far below the layer as to its right, on this 2:1 canvas too.
        val wrapper = editor.layerContainer.getChildAt(1) as LayerWrapperView
        // The view offsets are fractions of the wrapper, so each is multiplied by the matching
        // side to get pixels. On a 200x100 wrapper, a 4 px shift is 0.02 in x but 0.04 in y.
        val right = (wrapper.shadowView.transformInfo.centerX - wrapper.mainView.transformInfo.centerX) * wrapper.width
        val below = (wrapper.shadowView.transformInfo.centerY - wrapper.mainView.transformInfo.centerY) * wrapper.height
        // Ruling out a zero offset stops the equality below from passing when no shift was applied
        // at all.
        assertTrue(right > 1f)
        assertEquals(right, below, 0.5f)
        editor.subMenuShadow.findViewById<View>(R.id.btn_done)!!.performClick()
        editor.findViewById<View>(R.id.option_adjust)!!.performClick()
        val slider = editor.subMenuAdjust.findViewById<View>(R.id.slider)!!
        // The touch position is taken from the slider's width, so the drag waits for layout.
        ToolRun.waitFor("the adjust slider") { slider.width > 0 }
        val t = SystemClock.uptimeMillis()
        // Down, move and up, all at 95% of the width and mid height, set the slider near its right
        // end. The check below only needs some adjust value to leave zero.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, slider.width * 0.95f, slider.height / 2f, 0))
        }
        ToolRun.idleFor(500)
        assertTrue(editor.getLayerItems()[0].adjusts.any { it.value != 0f })
        assertFalse(ToolRun.near(Color.RED, canvas(editor).getPixel(50, 50)))
        editor.findViewById<View>(R.id.undo)!!.performClick()
        // One undo reverts the whole adjust step. The list is emptied, not left holding a zeroed
        // entry.
        assertTrue(editor.getLayerItems()[0].adjusts.isEmpty())
    }

    @Test
    fun aLayerIsFlippedFromItsTransformMenu() {
        val editor = open(cutout())
        touch(editor, 0.25f, 0.5f)
        editor.findViewById<View>(R.id.option_transform)!!.performClick()
        assertEquals(View.VISIBLE, editor.subMenuTransform.visibility)
        editor.findViewById<View>(R.id.transform_flip_horizontal)!!.performClick()
        ToolRun.idleFor(300)
        // A horizontal flip shows as a negative scaleX both on the layer item and on the wrapper's
        // main view.
        assertTrue(editor.getLayerItems()[0].transformInfo.scaleX < 0)
        assertTrue((editor.layerContainer.getChildAt(1) as LayerWrapperView).mainView.scaleX < 0)
    }

    @Test
    fun aTemplatesTextConceptIsShownAsATextLayer() {
        // A concept with no image, only this text. Center(0.5, 0.3) puts the text's middle at
        // (100, 30) on the render.
        val text = Text(1f, null, "Sale", 40f, "#000000", "center", null, null, null, null)
        val editor = open(Concept("c1", null, text, "title", false, Position(0f, Center(0.5f, 0.3f), 1f, null, null), null, null, null, false, false, null))
        // single() also asserts that the text concept became exactly one layer item.
        assertEquals("Sale", (editor.getLayerItems().single() as EditorMenuTextItem).textItem.text)
        val shown = canvas(editor)
        // Some pixel in the box around (100, 30) must differ from the background, while (100, 90),
        // near the bottom edge, stays green.
        assertTrue((80..120).any { x -> (20..40).any { y -> !ToolRun.near(Color.GREEN, shown.getPixel(x, y)) } })
        assertTrue(ToolRun.near(Color.GREEN, shown.getPixel(100, 90)))
    }

    @Test
    fun aTextLayerIsRecolouredFromItsMenu() {
        val text = Text(1f, null, "Sale", 40f, "#000000", "center", null, null, null, null)
        val editor = open(Concept("c1", null, text, "title", false, Position(0f, Center(0.5f, 0.3f), 1f, null, null), null, null, null, false, false, null))
        // Tapping the text's centre selects it, which shows the text menu instead of the image
        // menu.
        touch(editor, 0.5f, 0.3f)
        assertEquals(View.VISIBLE, editor.menuText.visibility)
        assertEquals(View.GONE, editor.menuImage.visibility)
        // The colour row: the picker entry, then the palette ("#FFFFFF", "#000000", "#FFE601", "#FA3232", ...).
        val colors = editor.menuText.findViewById<RecyclerView>(R.id.rv_color)!!
        // View holders are bound only after the row lays out. Position 4 counts the picker at 0,
        // so it is the fourth palette colour.
        ToolRun.waitFor("the colour row") { colors.findViewHolderForAdapterPosition(4) != null }
        colors.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        ToolRun.idleFor(300)
        // The text item keeps its colour as a parsed int, so the test compares it with parseColor.
        assertEquals(Color.parseColor("#FA3232"), (editor.getLayerItems().single() as EditorMenuTextItem).textItem.textColor)
        val red = Color.parseColor("#FA3232")
        val shown = canvas(editor)
        assertTrue((80..120).any { x -> (20..40).any { y -> ToolRun.near(red, shown.getPixel(x, y)) } })
        editor.findViewById<View>(R.id.undo)!!.performClick()
        // Undo brings back the template's "#000000", which parses to Color.BLACK.
        assertEquals(Color.BLACK, (editor.getLayerItems().single() as EditorMenuTextItem).textItem.textColor)
    }

    @Test
    fun aTextLayerIsRecolouredFromTheColourPicker() {
        val text = Text(1f, null, "Sale", 40f, "#000000", "center", null, null, null, null)
        val editor = open(Concept("c1", null, text, "title", false, Position(0f, Center(0.5f, 0.3f), 1f, null, null), null, null, null, false, false, null))
        touch(editor, 0.5f, 0.3f)
        val colors = editor.menuText.findViewById<RecyclerView>(R.id.rv_color)!!
        ToolRun.waitFor("the colour row") { colors.findViewHolderForAdapterPosition(0) != null }
        // The row's first entry is the picker.
        colors.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Set inside the wait below, which both finds the dialog and checks that its view is
        // showing.
        var picker: ColorPickerDialogFragment? = null
        ToolRun.waitFor("the colour picker") { picker = editor.supportFragmentManager.fragments.filterIsInstance<ColorPickerDialogFragment>().firstOrNull(); picker?.view?.isShown == true }
        // The dialog's binding is nullable, and it is read only after the wait above.
        val wheel = picker!!.binding!!.colorPickerView
        // The tap position is taken from the wheel's width, so the wheel must be measured first.
        ToolRun.waitFor("the colour wheel") { wheel.width > 0 }
        // A tap on the wheel's right edge, at mid height, picks red (hue 0).
        val t = SystemClock.uptimeMillis()
        // Only down and up are sent, so the pick is a tap rather than a drag.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, wheel.width * 0.97f, wheel.height / 2f, 0))
        }
        ToolRun.idleFor(300)
        // The picked colour reaches the layer only after the dialog's select button is pressed.
        picker!!.requireView().findViewById<View>(R.id.select)!!.performClick()
        ToolRun.idleFor(300)
        val picked = (editor.getLayerItems().single() as EditorMenuTextItem).textItem.textColor
        // The check accepts a range rather than an exact colour, because a tap near the edge need
        // not land on pure red. On failure, the message prints the picked value in hex.
        assertTrue("picked ${Integer.toHexString(picked)}", Color.red(picked) > 200 && Color.green(picked) < 60 && Color.blue(picked) < 60)
    }

    @Test
    fun theBackgroundIsReplacedFromItsMenu() {
        val editor = open(cutout())
        // The main menu's layer list: the cut-out first, the background last.
        editor.findViewById<View>(R.id.btn_layer)!!.performClick()
        val rows = editor.findViewById<RecyclerView>(R.id.rcv_layer)!!
        // With one cut-out there are two rows, so position 1 is the background. The test waits
        // because the list binds its holders after the click.
        ToolRun.waitFor("the layer list") { rows.findViewHolderForAdapterPosition(1) != null }
        // Picking the background row shows the background menu rather than a layer menu.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val menu = editor.findViewById<View>(R.id.menu_background)!!
        assertEquals(View.VISIBLE, menu.visibility)
        // The background's palette: the picker entry, then "#FFFFFF", "#000000", "#FFE601", "#FA3232", ...
        val colors = menu.findViewById<RecyclerView>(R.id.rv_color)!!
        ToolRun.waitFor("the colour row") { colors.findViewHolderForAdapterPosition(4) != null }
        // Position 4 is "#FA3232", the same index as in the text palette.
        colors.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        ToolRun.idleFor(300)
        val red = Color.parseColor("#FA3232")
        // The new colour fills the canvas around the cut-out; undo brings the green back.
        assertEquals("#FA3232", editor.backgroundItem?.color)
        // (150, 50) is clear of the cut-out centred at x = 50, so it shows only the background.
        assertTrue(ToolRun.near(red, canvas(editor).getPixel(150, 50)))
        editor.findViewById<View>(R.id.undo)!!.performClick()
        assertTrue(ToolRun.near(Color.GREEN, canvas(editor).getPixel(150, 50)))
    }
}
