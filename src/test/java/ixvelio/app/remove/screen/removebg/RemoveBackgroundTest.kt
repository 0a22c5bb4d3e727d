package ixvelio.app.remove.screen.removebg

import android.content.Intent
import android.graphics.*
import android.net.*
import android.os.Looper
import backend.BackendServer
import ixvelio.app.remove.R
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** remove_background: a photo picked for the service comes back from the stand-in as its cut-out, shown on the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundTest {
    private lateinit var backend: BackendServer

    @Before fun startBackend() {
        val app = RuntimeEnvironment.getApplication()
        backend = BackendServer.start(Uri.parse(app.getString(R.string.base_endpoint)).port, app.getString(R.string.api_key))
    }

    @After fun stop() {
        backend.stop()
        GlobalContext.stopKoin()
    }

    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun thePickedPhotoComesBackAsItsCutOut() {
        val app = RuntimeEnvironment.getApplication()
        // The device is online (Robolectric's default network has no capabilities).
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // A white photo with a dark red subject at x 60..139, y 40..159.
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 60 until 140) for (y in 40 until 160) photo.setPixel(x, y, 0xFFAA2222.toInt())
        val file = File(app.cacheDir, "photo.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, Intent().putExtra("FEATURE", "remove_background")).setup().get()
        picker.onImageSelected(Uri.fromFile(file), false)
        val intent = waitFor("the picker to open the tool") { shadowOf(picker).nextStartedActivityForResult?.intent }
        assertEquals(RemoveBackgroundActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
        val state = waitFor("the cut-out") { activity.viewModel.uiState.value.takeIf { it.resultBmp != null } }
        val cut = state.resultBmp!!
        assertEquals(listOf(60, 40, 140, 160), state.box)
        assertEquals(0, Color.alpha(cut.getPixel(10, 10)))
        assertEquals(255, Color.alpha(cut.getPixel(100, 100)))
        // The main editor (the graph's start) shows the cut-out over the photo.
        val editor = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as RemoveBackgroundMainEditorFragment
        assertSame(cut, editor.binding!!.editor.binding.brushImageView.sourceMask)

        // Save goes on to the edit-background screen; the user taps yellow and saves as a free
        // user: the tier sheet, "standard" (the ad stand-in never fills) saves to the gallery.
        editor.binding!!.save.performClick()
        val edit = waitFor("the edit-background screen") { editor.parentFragmentManager.primaryNavigationFragment as? EditBackgroundFragment }
        val rv = edit.binding!!.rvBackground
        waitFor("the colours") { rv.adapter?.takeIf { it.itemCount > 24 } }
        val yellow = 2 + 2 * 11 // the colour-wheel entry, then a spacer before each colour; #FFFF00 is the 12th
        rv.scrollToPosition(yellow)
        val item = waitFor("the yellow swatch") { rv.findViewHolderForAdapterPosition(yellow)?.itemView }
        item.performClick()
        assertEquals("#FFFF00", edit.viewModel.state.value.selectedItemId!!.second)
        val gallery = File(BitmapUtils.getImagesDirectory())
        val kept = gallery.listFiles().orEmpty().map { it.name }.toSet()
        edit.binding!!.save.performClick()
        val sheet = waitFor("the tier sheet") { edit.childFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as? SelectTierSheet }
        sheet.binding.value.free.performClick()
        val saved = waitFor("the saved image") { gallery.listFiles().orEmpty().firstOrNull { it.name !in kept }?.let { BitmapFactory.decodeFile(it.path) } }
        assertEquals(200 to 200, saved.width to saved.height)
        assertTrue(near(Color.YELLOW, saved.getPixel(10, 10)))
        assertTrue(near(0xFFAA2222.toInt(), saved.getPixel(100, 100)))
    }

    private fun near(a: Int, b: Int) = listOf(16, 8, 0).all { Math.abs((a shr it and 255) - (b shr it and 255)) < 12 }
}
