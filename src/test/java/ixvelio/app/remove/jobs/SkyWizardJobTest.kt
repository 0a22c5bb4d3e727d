package ixvelio.app.remove.jobs

import android.graphics.Color
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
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
 * Issue 17, sky: the photo picked for the service goes to SkyWizardActivity; the backend finds its
 * sky (the blue top, not the green field). The skies to put in its place have no source yet
 * (LoadBackgroundCategoriesCoroutine publishes an empty catalogue), so the test stops at the mask.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkyWizardJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun thePickedPhotosSkyIsFound() {
        val intent = ToolRun.pick("sky_wizard")
        assertEquals(SkyWizardActivity::class.java.name, intent.component!!.className)
        val screen = ToolRun.open<SkyWizardActivity>(intent)
        fun state() = screen.viewModel.uiState.value as SkyWizardUiModel

        ToolRun.waitFor("the sky mask") { state().maskBitmap != null && state().editBitmap != null }
        val mask = state().maskBitmap!!
        // The mask keeps the field (opaque) and lets the new sky in over the old one (transparent).
        assertTrue(Color.alpha(mask.getPixel(mask.width / 2, mask.height / 8)) < 128)
        assertTrue(Color.alpha(mask.getPixel(mask.width / 2, mask.height * 7 / 8)) > 128)
    }
}
