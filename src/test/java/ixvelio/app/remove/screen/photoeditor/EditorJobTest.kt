package ixvelio.app.remove.screen.photoeditor

import ixvelio.app.remove.jobs.ToolRun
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
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItemView
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import app.graphic.StickerView
import app.graphic.TextGraphicView
import androidx.viewpager2.widget.ViewPager2
import editor.tabs.TextMenuTab
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerPagerAdapter
import ixvelio.app.remove.screen.photoeditor.text.pager.TextPagerAdapter
import ixvelio.app.remove.screen.photoeditor.text.input.TextInputDialogFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import editor.ui.EditorGraphicState
import app.ui.animation.GraphicItem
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
 * the user rotates and flips, then applies and closes the crop: the image the editor goes on with
 * is the turned one, and Save puts it in the gallery.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobTest {

    private lateinit var backend: BackendServer

    @After
    fun stop() {
        ToolRun.stop()
        if (::backend.isInitialized) backend.stop()
    }

    @Before
    fun phone() {
        // The phone has OpenGL ES 2.0, which GPUImage asks the ActivityManager for.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java))
            .setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // The host has no EGL library to ask the texture size: the cropper's own default (2048).
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
    }

    @Test
    fun rotatedAndFlippedPhotoIsWhatTheEditorAppliesAndKeeps() {
        val app = RuntimeEnvironment.getApplication()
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
        // The crop panel's close leaves the crop: the main tools go on with the turned photo, and
        // the sticker tool opens on it.
        editor.binding.cropNavigation.findViewById<android.view.View>(R.id.ic_crop_close)!!.performClick()
        idleFor(1000)
        assertTrue(editor.binding.mainNavigation.isShown && !editor.binding.cropNavigation.isShown)
        assertEquals(EditorTool.FILTER to applied, editor.toolViewModel.currentTool() to editor.toolViewModel.currentUri())
        editor.onToolSelected(EditorTool.STICKERS)
        idleFor(1000)
        assertEquals(EditorTool.STICKERS to applied, editor.toolViewModel.currentTool() to editor.toolViewModel.currentUri())
        assertTrue(editor.toolMenu.menuSticker.isShown)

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
        // Undo goes back to the photo before the crop.
        editor.binding.undoButton.performClick()
        assertEquals(before, editor.toolViewModel.currentUri())
    }

    /** Stickers come from the backend's list; the tapped one is a history step and lies on the photo that Save keeps. */
    @Test
    fun aTappedStickerIsOnTheSavedPhoto() {
        ToolRun.startBackend()
        val editor = ToolRun.open<EditorActivity>(ToolRun.pick("editor"))
        editor.onToolSelected(EditorTool.STICKERS)
        // The sticker menu's pager, once the sticker list has come; a tap on a sticker of its first tab.
        var pager: StickerPagerAdapter? = null
        ToolRun.waitFor("the sticker tabs") { pager = editor.toolMenu.menuSticker.findViewById<ViewPager2>(R.id.sticker_viewpager)!!.adapter as StickerPagerAdapter?; pager != null }
        val sticker0 = (pager!!.tabs[1] as StickerTab).stickers[0] as StickerItem
        assertTrue(sticker0.url.startsWith(editor.getString(R.string.base_endpoint) + "asset/sticker/"))
        idleFor(500)
        assertFalse(editor.binding.undoButton.isEnabled)
        pager!!.listener.invoke(sticker0)
        // The recent tab's page lists it.
        assertEquals(listOf(sticker0), pager!!.fragment.controller.value.items)
        val layer = editor.photoEditorView.graphicView.graphicContainer
        ToolRun.waitFor("the sticker on the photo") { layer.childCount == 1 }
        // The placed sticker is a step of the history: undo, off before, comes on.
        idleFor(500)
        assertTrue(editor.binding.undoButton.isEnabled)
        assertEquals(EditorGraphicState(GraphicItem(listOf(layer.getChildAt(0).id))), editor.toolViewModel.currentState())
        val sticker = (layer.getChildAt(0) as StickerView).bitmap!!

        val gallery = File(BitmapUtils.getImagesDirectory())
        val kept = gallery.listFiles().orEmpty().map { it.name }.toSet()
        editor.binding.controlPanel.saveButton.performClick()
        idleFor(1000)
        (editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as SelectTierSheet).binding.value.free.performClick()
        ToolRun.waitFor("the saved photo") { gallery.listFiles().orEmpty().any { it.name !in kept } }
        idleFor(2000)
        val saved = BitmapFactory.decodeFile(gallery.listFiles()!!.single { it.name !in kept }.path)
        // The sticker's own middle colour is in the middle of the photo, where the red block was.
        assertTrue(near(sticker.getPixel(sticker.width / 2, sticker.height / 2), saved.getPixel(saved.width / 2, saved.height / 2)))
        assertTrue(near(Color.rgb(90, 150, 230), saved.getPixel(4, 4)))
    }

    /** A colour from the text tool, words and a size typed in its dialog: the photo the editor goes on with carries them. */
    @Test
    fun wordsTypedInTheTextToolAreOnThePhotoTheEditorGoesOnWith() {
        ToolRun.startBackend()
        val editor = ToolRun.open<EditorActivity>(ToolRun.pick("editor"))
        editor.onToolSelected(EditorTool.TEXT)
        // The text menu's pager; a tap on the yellow of its colourful tab.
        var pager: TextPagerAdapter? = null
        ToolRun.waitFor("the text tabs") { pager = editor.toolMenu.menuText.findViewById<ViewPager2>(R.id.viewpager)!!.adapter as TextPagerAdapter?; pager != null }
        pager!!.listener.invoke((pager!!.tabs[1] as TextMenuTab).stickers.first { (it as TextStyleBuilder).id == "text_color_yello" })
        var dialog: TextInputDialogFragment? = null
        ToolRun.waitFor("the text dialog") { dialog = editor.supportFragmentManager.fragments.filterIsInstance<TextInputDialogFragment>().firstOrNull(); dialog != null }
        dialog!!.binding.edtText.setText("HELLO")
        dialog!!.binding.sliderTextSize.value = 40f
        dialog!!.binding.btnDone.performClick()
        val text = (editor.photoEditorView.graphicView.graphicContainer.getChildAt(0) as TextGraphicView).objectView
        ToolRun.waitFor("the words on the photo") { text.text.toString() == "HELLO" && text.width > 0 }

        val before = editor.toolViewModel.currentUri()
        editor.onToolSelected(EditorTool.FILTER)
        ToolRun.waitFor("the texted photo") { editor.toolViewModel.currentUri() != before }
        // Yellowish pixels: none on the photo before, the words' strokes after.
        val yellows = { b: Bitmap -> (0 until b.width * b.height).map { b.getPixel(it % b.width, it / b.width) }.count { Color.red(it) > 160 && Color.green(it) > 160 && Color.blue(it) < 110 } }
        assertEquals(0, yellows(BitmapFactory.decodeFile(before.path)))
        val after = BitmapFactory.decodeFile(editor.toolViewModel.currentUri().path)
        assertTrue("${after.width}x${after.height}, ${yellows(after)} yellow, text ${text.width}x${text.height}", yellows(after) > 10)
    }

    /**
     * The adjust and filter menus list their items, and a tap selects one (GPUImage draws filters
     * only through EGL, which the host lacks: what is checked is the menus, not the pixels).
     */
    @Test
    fun aTappedAdjustmentAndFilterAreSelectedInTheirMenus() {
        ToolRun.startBackend()
        val editor = ToolRun.open<EditorActivity>(ToolRun.pick("editor"))
        editor.onToolSelected(EditorTool.ADJUST)
        val adjusts = editor.toolMenu.menuAdjust.findViewById<RecyclerView>(R.id.item_list)!!
        val tiles = { adjusts.children.filterIsInstance<AdjustItemView>().toList() }
        ToolRun.waitFor("the adjust tiles") { tiles().size > 1 && tiles().all { it.binding.title.text.isNotEmpty() } }
        val tile = tiles().first { !it.binding.root.isSelected }.apply { binding.root.performClick() }.title
        ToolRun.waitFor("the tapped adjustment selected") { tiles().single { it.binding.root.isSelected }.title == tile }
        assertEquals(tile, editor.getString(editor.toolMenu.menuAdjust.controller.selectedItem!!.titleRes))

        editor.onToolSelected(EditorTool.FILTER)
        val filters = editor.toolMenu.menuFilter.findViewById<RecyclerView>(R.id.rv_filter)!!
        val cards = { filters.children.filterIsInstance<FilterItemView>().toList() }
        ToolRun.waitFor("the filter cards") { cards().size > 1 }
        val filter = cards().first { !it.itemSelected }.apply { performClick() }.item
        ToolRun.waitFor("the tapped filter selected") { cards().any { it.item == filter && it.binding.selectedView.isShown } }
        assertEquals(filter, editor.toolMenu.menuFilter.filter)
        assertEquals(1, cards().count { it.binding.selectedView.isShown })
    }
}
