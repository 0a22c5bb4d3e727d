/*
 * Drives the remove_background tool end to end under Robolectric on a 200x200 white photo with a
 * dark red block. Each test opens the activity and waits until the backend started through ToolRun
 * returns the cut-out, then works the editor screens: saving on a colour, brush erase and restore,
 * listed and uploaded backgrounds, and cropping to a square. The order is fixed: startBackend runs
 * before each test and stop after it. openOnTheCutOut reaches the main editor, and waitFor pumps
 * the main looper until a screen, view or bitmap appears.
 */
package ixvelio.app.remove.screen.removebg

import android.content.Intent
import android.graphics.*
import android.net.*
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import backend.BackendServer
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import app.billing.BitmapUtils
import app.popup.SelectTierSheet
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** remove_background: a photo picked for the service comes back from the stand-in as its cut-out, shown on the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundTest {
    @Before fun startBackend() {
        ToolRun.startBackend()
        // The host has no EGL to ask the texture size (EGLContext loads outside Robolectric's
        // sandbox and fails to link): the cropper's own default, 2048.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
    }

    /**
     * Ends what startBackend began, so the next test can start its own backend.
     */
    @After fun stop() = ToolRun.stop()

    /**
     * Polls up to 400 rounds. Each round advances the main looper by 50 ms, returns the first
     * non-null value from get, then sleeps 25 ms. That allows 20 s of looper time before failing
     * with the named step.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            // The real sleep lets work on other threads progress; idling the looper only runs
            // main-thread tasks.
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The photo picked for the service, on the main editor with its cut-out from the stand-in. */
    private fun openOnTheCutOut(): Pair<RemoveBackgroundActivity, RemoveBackgroundMainEditorFragment> {
        val app = RuntimeEnvironment.getApplication()
        ToolRun.online()
        // A white photo with a dark red subject at x 60..139, y 40..159.
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The range is end-exclusive, so this fills columns 60..139 and rows 40..159, an 80x120
        // block.
        for (x in 60 until 140) for (y in 40 until 160) photo.setPixel(x, y, 0xFFAA2222.toInt())
        val file = File(app.cacheDir, "photo.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        // Builds the intent the picker would send for this feature and file; the next line checks
        // it routes to RemoveBackgroundActivity.
        val intent = ToolRun.pick("remove_background", Uri.fromFile(file))
        assertEquals(RemoveBackgroundActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
        // resultBmp stays null until the cut-out arrives, so this returns once it is set.
        waitFor("the cut-out") { activity.viewModel.uiState.value.resultBmp }
        return activity to shown(activity) as RemoveBackgroundMainEditorFragment
    }

    /** The fragment the graph shows now. */
    private fun shown(activity: RemoveBackgroundActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun thePickedPhotoComesBackAsItsCutOut() {
        val (activity, editor) = openOnTheCutOut()
        val state = activity.viewModel.uiState.value
        val cut = state.resultBmp!!
        // The box matches the block's edges: left 60 and top 40, with 140 and 160 one past the
        // last column and row.
        assertEquals(listOf(60, 40, 140, 160), state.box)
        // (10, 10) lies in the white background, which the cut-out makes transparent; (100, 100)
        // lies inside the block and stays opaque.
        assertEquals(0, Color.alpha(cut.getPixel(10, 10)))
        assertEquals(255, Color.alpha(cut.getPixel(100, 100)))
        // The main editor (the graph's start) shows the cut-out over the photo.
        assertSame(cut, editor.binding!!.editor.binding.brushImageView.sourceMask)

        // Save goes on to the edit-background screen; the user taps yellow and saves as a free
        // user: the tier sheet, "standard" (the ad stand-in never fills) saves to the gallery.
        editor.binding!!.save.performClick()
        val edit = waitFor("the edit-background screen") { editor.parentFragmentManager.primaryNavigationFragment as? EditBackgroundFragment }
        val rv = edit.binding!!.rvBackground
        waitFor("the colours") { rv.adapter?.takeIf { it.itemCount > 24 } }
        // Index 0 is the colour-wheel entry, and colour k (from 1) sits at 2k after its spacer, so
        // the 12th colour is at 24. That is why the colours wait needs itemCount above 24.
        val yellow = 2 + 2 * 11 // the colour-wheel entry, then a spacer before each colour; #FFFF00 is the 12th
        // Only bound positions have a view holder, so the list is scrolled before looking position
        // 24 up.
        rv.scrollToPosition(yellow)
        val item = waitFor("the yellow swatch") { rv.findViewHolderForAdapterPosition(yellow)?.itemView }
        item.performClick()
        assertEquals("#FFFF00", edit.viewModel.state.value.selectedItemId!!.second)
        val gallery = File(BitmapUtils.getImagesDirectory())
        // Records the names already in the gallery so the new save is found as the one name not
        // among them.
        val kept = gallery.listFiles().orEmpty().map { it.name }.toSet()
        edit.binding!!.save.performClick()
        val sheet = waitFor("the tier sheet") { edit.childFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as? SelectTierSheet }
        sheet.binding.value.free.performClick()
        // Decoding returns null while the file is still being written, so waitFor keeps polling.
        val saved = waitFor("the saved image") { gallery.listFiles().orEmpty().firstOrNull { it.name !in kept }?.let { BitmapFactory.decodeFile(it.path) } }
        // The saved image keeps the photo's 200x200 size, with yellow where the cut-out was
        // transparent and the red block at its centre.
        assertEquals(200 to 200, saved.width to saved.height)
        assertTrue(near(Color.YELLOW, saved.getPixel(10, 10)))
        assertTrue(near(0xFFAA2222.toInt(), saved.getPixel(100, 100)))
    }

    /** One brush stroke across the photo at row [y] (photo pixels), from x 70 to 130, on the editor as a finger draws it. */
    private fun stroke(view: RemoveBackgroundEditorView, y: Float) {
        // displayRect is where the photo is drawn inside the brush view, and scale converts photo
        // pixels to view pixels. For example, a displayed width of 400 gives scale 2, so photo x
        // 70 is shown.left + 140.
        val shown = view.binding.brushImageView.displayRect
        val scale = shown.width() / 200f
        // Equals realZoom * (pan + shown offset + photo coordinate * scale), mapping a photo point
        // to a touch point under the current pan and zoom.
        fun at(px: Float, py: Float) = floatArrayOf(view.panX * view.realZoom + view.realZoom * (shown.left + px * scale), view.panY * view.realZoom + view.realZoom * (shown.top + py * scale))
        val t = SystemClock.uptimeMillis()
        val down = at(70f, y)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, down[0], down[1], 0))
        // Twelve moves step 5 px from x 75 to x 130, 10 ms apart; the up event follows at 200 ms.
        for (i in 1..12) at(70f + i * 5, y).let { view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, it[0], it[1], 0)) }
        at(130f, y).let { view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, it[0], it[1], 0)) }
        ToolRun.idleFor(400)
    }

    @Test
    fun theBrushErasesAndRestoresTheCutOut() {
        val (_, editor) = openOnTheCutOut()
        val view = editor.binding!!.editor
        // The drawing bitmap is null until the brush surface is ready to take strokes.
        waitFor("the brush surface") { view.binding.brushImageView.drawingBitmap }
        // Erase (the first tab) across the subject's middle, then Restore across the white above it.
        stroke(view, 100f)
        editor.binding!!.tabLayout.getTabAt(1)!!.select()
        stroke(view, 15f)
        // One undo entry per stroke: the erase and the restore.
        assertEquals(2, view.binding.brushImageView.undoStack.size)
        editor.binding!!.save.performClick()
        val edit = waitFor("the edit-background screen") { editor.parentFragmentManager.primaryNavigationFragment as? EditBackgroundFragment }
        val cut = BitmapFactory.decodeFile(edit.args.editFilePath)
        // (100, 100) was on the erased row. (100, 150) is below it and stays opaque red. (100, 15)
        // was restored to opaque white. (10, 190) was never touched and stays transparent.
        assertEquals(0, Color.alpha(cut.getPixel(100, 100)))
        assertTrue(near(0xFFAA2222.toInt(), cut.getPixel(100, 150)))
        assertEquals(255, Color.alpha(cut.getPixel(100, 150)))
        assertEquals(255, Color.alpha(cut.getPixel(100, 15)))
        assertTrue(near(Color.WHITE, cut.getPixel(100, 15)))
        assertEquals(0, Color.alpha(cut.getPixel(10, 190)))
    }

    @Test
    fun aListedPhotoOrTheUsersOwnPhotoGoesBehindTheCutOut() {
        val (activity, editor) = openOnTheCutOut()
        editor.binding!!.save.performClick()
        val edit = waitFor("the edit-background screen") { editor.parentFragmentManager.primaryNavigationFragment as? EditBackgroundFragment }
        val tabs = edit.binding!!.tabLayout
        val rv = edit.binding!!.rvBackground
        val behind = edit.binding!!.vSnapPad.backgroundImageView
        // The stand-in's listed groups follow the colour and upload tabs; the first listed photo.
        waitFor("the listed groups") { tabs.tabCount.takeIf { it >= 4 } }
        tabs.getTabAt(2)!!.select()
        // The first listed group holds 8 photos.
        waitFor("the listed photos") { rv.adapter?.takeIf { it.itemCount == 8 } }
        rv.scrollToPosition(1)
        waitFor("a listed photo") { rv.findViewHolderForAdapterPosition(1)?.itemView }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue((edit.viewModel.state.value.selectedItemId!!.second as String).endsWith("/asset/background/nature_1.png"))
        // The listed photos are 256 wide, which tells this bitmap apart from whatever was shown
        // before.
        val listed = waitFor("the listed photo behind the cut-out") { ((behind.drawable as? BitmapDrawable)?.bitmap)?.takeIf { it.width == 256 } }
        assertEquals(256 to 256, listed.width to listed.height)

        // Upload: the picker, asked for a result, hands back the user's own (green) photo.
        tabs.getTabAt(1)!!.select()
        waitFor("the upload tile") { rv.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // Captures the intent that the upload tile started for a result, so the same intent can
        // build the picker and route its answer back.
        val toPicker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, toPicker.intent.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        val own = File(app.cacheDir, "own.png").apply { Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.also { b -> outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } } }
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker.intent).setup().get()
        picker.onImageSelected(Uri.fromFile(own), false)
        waitFor("the picker's answer") { shadowOf(picker).resultIntent }
        // Hands the picker's result code and data to the activity as if the picker had finished.
        shadowOf(activity).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Any width other than 256 means the listed photo has been replaced by the user's 120x90
        // green one.
        val mine = waitFor("the own photo behind the cut-out") { ((behind.drawable as? BitmapDrawable)?.bitmap)?.takeIf { it.width != 256 } }
        assertTrue(near(Color.GREEN, mine.getPixel(mine.width / 2, mine.height / 2)))
    }

    @Test
    fun theCutOutIsCroppedToARatioAndComesBackToTheEditor() {
        val (activity, editor) = openOnTheCutOut()
        editor.binding!!.crop.performClick()
        val crop = waitFor("the crop screen") { editor.parentFragmentManager.primaryNavigationFragment as? ixvelio.app.remove.screen.removebg.crop.CropImageFragment }
        val cropView = crop.binding!!.cropImageView as com.canhub.cropper.CropImageView
        // Waits until the cropper has loaded the full 200-wide photo before setting the ratio and
        // rectangle.
        waitFor("the photo in the cropper") { cropView.wholeImageRect?.takeIf { it.width() == 200 } }
        // The square ratio, then done: the cropped photo and cut-out come back to the editor.
        crop.updateCropRatio(ixvelio.app.remove.screen.removebg.crop.FixedRatio(1, 1))
        // A 120x120 square from (40, 20). Cropped (60, 60) maps to photo (100, 80) inside the red
        // block, and cropped (5, 5) maps to (45, 25) in the white, which the cut-out leaves
        // transparent.
        cropView.cropRect = Rect(40, 20, 160, 140)
        crop.binding!!.done.performClick()
        val back = waitFor("the editor again") { shown(activity) as? RemoveBackgroundMainEditorFragment }
        val state = waitFor("the cropped photo") { activity.viewModel.uiState.value.takeIf { it.selectedBmp?.width == 120 } }
        assertEquals(120 to 120, state.selectedBmp!!.width to state.selectedBmp!!.height)
        assertTrue(near(0xFFAA2222.toInt(), state.selectedBmp!!.getPixel(60, 60)))
        assertTrue(near(Color.WHITE, state.selectedBmp!!.getPixel(5, 5)))
        assertEquals(0, Color.alpha(state.resultBmp!!.getPixel(5, 5)))
        assertNotNull(back.binding)
    }

    /**
     * Compares the red, green and blue channels (shifts 16, 8, 0) and ignores alpha; each must
     * differ by less than 12. For example, 0xFFAA2222 and 0xFFB02A20 differ by 6, 8 and 2, so they
     * count as near.
     */
    private fun near(a: Int, b: Int) = listOf(16, 8, 0).all { Math.abs((a shr it and 255) - (b shr it and 255)) < 12 }
}
