package ixvelio.app.remove.melvovan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.insertlayer.InsertNewLayerBottomSheetFragment
import app.insertlayer.ReplaceBackgroundBottomSheetFragment
import app.intents.PaywallIntents
import ixvelio.app.remove.FakeMediaStore
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Center
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicInsertFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
import java.io.File
import layer.wrapper.LayerWrapperView
import melvovan.insertlayer.CollectionFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Inserting layers: the layer editor's insert button opens the insert-layer sheet; a
 * graphic, a stock photo found by a search and the user's own photo (cut out by the backend)
 * each come into the editor as a new image layer. Its replace-background button opens the same
 * sheet with the collection's shapes, and a shape becomes the background.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: after the earlier tests in the same sandbox an insert sheet's page fling
// was seen never to settle (the main looper never idles; alone it passes; not traced).
@Config(instrumentedPackages = ["ixvelio.app.remove.melvovan.screen.editor.main"])
class InsertLayerJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    private lateinit var editor: LayerEditorActivity

    /**
     * Opens an empty white 200x100 template, taps [button] (insert, or replace background) and the
     * sheet's tab [tab]; returns its page, of type [T].
     */
    private inline fun <reified T : Fragment> openPage(tab: Int, button: Int = R.id.btn_insert, tag: String = InsertNewLayerBottomSheetFragment.REQUEST_KEY, concepts: List<Concept> = emptyList()): View {
        val app = RuntimeEnvironment.getApplication()
        ToolRun.online()
        val template = Template("t1", aspectRatio = AspectRatio(200, 100), background = Background(color = "#FFFFFF"), concepts = concepts)
        editor = ToolRun.open(PaywallIntents.createIntent(app, template, false, false))
        if (concepts.isNotEmpty()) {
            // A tap on the template's layer (at the canvas's middle) selects it and shows its menu.
            ToolRun.waitFor("the layer") { (editor.layerContainer.getChildAt(1) as? LayerWrapperView)?.mainView?.width ?: 0 > 0 }
            val t = android.os.SystemClock.uptimeMillis()
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                editor.layerContainer.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, editor.layerContainer.width / 2f, editor.layerContainer.height / 2f, 0))
            }
        }
        editor.findViewById<View>(button)!!.performClick()
        var sheet: InsertNewLayerBottomSheetFragment? = null
        ToolRun.waitFor("the insert sheet") { sheet = editor.supportFragmentManager.findFragmentByTag(tag) as? InsertNewLayerBottomSheetFragment; sheet?.view?.isShown == true }
        // The tab strip shows every tab; a tap on one turns the pager to its page.
        ToolRun.waitFor("the tab strip") { sheet!!.binding.rcvTab.childCount == sheet!!.tabs.size }
        sheet!!.binding.rcvTab.getChildAt(tab).performClick()
        var page: View? = null
        ToolRun.waitFor("the insert sheet's page") {
            page = sheet!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view; page?.isShown == true
        }
        return page!!
    }

    /** Waits for the new layer's bitmap; returns the layer. */
    private fun addedLayer(): EditorMenuImageItem {
        ToolRun.waitFor("the new layer") { (editor.layerContainer.getChildAt(1) as? LayerWrapperView)?.bitmap != null }
        return editor.getLayerItems().single() as EditorMenuImageItem
    }

    /** The layer shows a copy of the stand-in's image at [path]: the same size and middle pixel. */
    private fun assertCopyOf(layer: EditorMenuImageItem, path: String) {
        val copy = android.graphics.BitmapFactory.decodeFile(layer.uri.path)
        val served = java.net.URL("http://127.0.0.1:8080/$path").openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        assertTrue(copy.width == served.width && copy.height == served.height)
        assertTrue(copy.getPixel(copy.width / 2, copy.height / 2) == served.getPixel(served.width / 2, served.height / 2))
    }

    @Test
    fun aGraphicIsInserted() {
        val list = openPage<GraphicInsertFragment>(1).findViewById<ViewGroup>(R.id.rcv_list)!!
        ToolRun.waitFor("the graphics") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        assertCopyOf(addedLayer(), "asset/graphic/graphic_1_1.png")
    }

    @Test
    fun aLayersImageIsReplacedByAGraphicFromItsMenu() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "cutout.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cutout = Concept(null, Image(file.path, null, 50f, 50f), null, "cutout", false, Position(0f, Center(0.5f, 0.5f), 1f, null, null), null, null, null, false, false, null)
        // The layer menu's Replace opens the insert sheet for that layer.
        val list = openPage<GraphicInsertFragment>(1, R.id.btn_replace, concepts = listOf(cutout)).findViewById<ViewGroup>(R.id.rcv_list)!!
        val before = editor.getLayerItems().single()
        ToolRun.waitFor("the graphics") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        ToolRun.waitFor("the replaced image") { (editor.getLayerItems().single() as EditorMenuImageItem).uri.path != file.path }
        // Still one layer, the same one in its place, now showing the graphic.
        val layer = editor.getLayerItems().single() as EditorMenuImageItem
        assertTrue(layer.layerId == before.layerId && layer.transformInfo == before.transformInfo)
        assertCopyOf(layer, "asset/graphic/graphic_1_1.png")
    }

    @Test
    fun aStockPhotoFoundByASearchIsInserted() {
        val page = openPage<StockFragment>(2)
        // The page opens on the collections, not on an empty photo grid.
        ToolRun.idleFor(300)
        assertTrue(page.findViewById<View>(R.id.rcv_collection)!!.isShown)
        val input = page.findViewById<EditText>(R.id.edt_input)!!
        input.setText("sunset")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val photos = page.findViewById<ViewGroup>(R.id.rcv_photo)!!
        ToolRun.waitFor("the found photos") { photos.isShown && photos.childCount > 0 }
        photos.getChildAt(0).performClick()
        assertCopyOf(addedLayer(), "asset/stock/sunset_1.png")
    }

    @Test
    fun aCollectionShapeReplacesTheBackground() {
        val page = openPage<CollectionFragment>(0, R.id.layout_replace_background, ReplaceBackgroundBottomSheetFragment.REQUEST_KEY)
        val list = page.findViewById<ViewGroup>(R.id.rcv_list)!!
        ToolRun.waitFor("the shapes") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // The white 200x100 background gives way to the first shape's drawn 256x256 backdrop.
        ToolRun.waitFor("the new background") { editor.layerContainer.getBackgroundView().bitmap?.width == 256 }
        assertTrue(editor.backgroundItem!!.uri!!.scheme == "file")
    }

    @Test
    fun theUsersOwnPhotoIsCutOutAndInserted() {
        FakeMediaStore.install()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions().map { it as String }.toTypedArray())
        // A white photo with a blue subject at x 40..119, y 20..79.
        val photo = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 40 until 120) for (y in 20 until 80) photo.setPixel(x, y, Color.BLUE)
        val file = File(app.cacheDir, "own.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        FakeMediaStore.put(file, "Camera")
        val list = openPage<GalleryFragment>(0).findViewById<ViewGroup>(R.id.rcv_list)!!
        // The camera tile comes first, then the photos.
        ToolRun.waitFor("the gallery's photo") { list.childCount > 1 }
        list.getChildAt(1).performClick()

        var removal: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        ToolRun.waitFor("the cut-out screen") { removal = shadowOf(editor).nextStartedActivityForResult; removal != null }
        val screen = ToolRun.open<Activity>(removal!!.intent)
        ToolRun.waitFor("the cut-out") { screen.isFinishing }
        shadowOf(editor).receiveResult(removal!!.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val layer = addedLayer()
        // The layer is the blue subject alone (80x60 in the photo), cut to its box.
        val cut = android.graphics.BitmapFactory.decodeFile(layer.uri.path)
        assertTrue(cut.width in 78..84 && cut.height in 58..64)
        assertTrue(ToolRun.near(Color.BLUE, cut.getPixel(cut.width / 2, cut.height / 2)))
    }
}
