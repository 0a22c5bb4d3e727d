package ixvelio.app.remove.jobs

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.slider.Slider
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView
import ixvelio.app.remove.screen.skywizard.SkyWizardUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Sky: the photo picked for the service goes to SkyWizardActivity; the backend finds its
 * sky (the blue top, not the green field). A tap on the first sky of the asset server's list puts
 * it in; a free user's save (the tier sheet's free choice) writes the photo with the new sky.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkyWizardJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun thePickedPhotosSkyIsReplacedByTheTappedSky() {
        val intent = ToolRun.pick("sky_wizard")
        assertEquals(SkyWizardActivity::class.java.name, intent.component!!.className)
        val screen = ToolRun.open<SkyWizardActivity>(intent)
        fun state() = screen.viewModel.uiState.value as SkyWizardUiModel

        ToolRun.waitFor("the sky mask") { state().maskBitmap != null && state().editBitmap != null }
        val mask = state().maskBitmap!!
        // The mask keeps the field (opaque) and lets the new sky in over the old one (transparent).
        assertTrue(Color.alpha(mask.getPixel(mask.width / 2, mask.height / 8)) < 128)
        assertTrue(Color.alpha(mask.getPixel(mask.width / 2, mask.height * 7 / 8)) > 128)

        ToolRun.waitFor("the skies") { screen.binding!!.recyclerView.let { it is RecyclerView && it.childCount > 0 } }
        (screen.binding!!.recyclerView as RecyclerView).getChildAt(0).performClick()
        assertTrue(state().selectedItemId!!.endsWith("asset/sky/" + BackendServer.SKY_NAMES[0] + ".png"))
        // The colour filter off, so the field shows its own colours.
        (screen.binding!!.controlRowOne as Slider).value = 0f
        ToolRun.waitFor("the sky shown") { ((screen.binding!!.overlayImage as SkyWizardEditorView).binding.ivSky as ImageView).drawable != null }
        (screen.binding!!.badgeImage as SaveButton).performClick()
        ToolRun.chooseFreeTier(screen)
        ToolRun.waitFor("the saved photo") { state().saveImageResult != null }
        val saved = screen.contentResolver.openInputStream(state().saveImageResult!!.nonWatermarkUri).use { BitmapFactory.decodeStream(it) }
        val sky = saved.getPixel(saved.width / 2, saved.height / 8)
        val field = saved.getPixel(saved.width / 8, saved.height * 7 / 8)
        assertTrue(close(sky, BackendServer.SKY_COLOURS[0]))
        assertTrue(close(field, Color.rgb(40, 140, 50)))
    }

    private fun close(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 60
}
