package ixvelio.app.remove.jobs

import android.graphics.BitmapFactory
import ixvelio.app.remove.screen.restore.RestorationActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Restoration: the photo picked for the service goes to RestorationActivity, whose view
 * model has the backend restore it; the restored image (same size, same picture) is shown in the
 * image result, and the video tab brings the before/after video. A free user saves each through
 * the tier sheet's free choice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestorationJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun aPickedPhotoComesBackRestored() {
        val intent = ToolRun.pick("restoration")
        assertEquals(RestorationActivity::class.java.name, intent.component!!.className)
        val screen = ToolRun.open<RestorationActivity>(intent)

        ToolRun.waitFor("the restored image") { !screen.viewModel.uiState13.value.outputFilePath.isNullOrEmpty() }
        val restored = BitmapFactory.decodeFile(screen.viewModel.uiState13.value.outputFilePath)
        assertEquals(160, restored.width)
        assertEquals(120, restored.height)
        ToolRun.waitFor("the image result") { screen.supportFragmentManager.findFragmentByTag("RestorationImageResultFragment") != null }
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("RestorationImageResultFragment")!!.view)
        // Save: a free user picks the free tier on the tier sheet; after the ad gate the restored image is saved.
        screen.binding.saveCountBadge.save.performClick()
        ToolRun.chooseFreeTier(screen)
        ToolRun.waitFor("the saved image") { screen.viewModel.uiState13.value.saveImageResult != null }
        val saved = screen.contentResolver.openInputStream(screen.viewModel.uiState13.value.saveImageResult!!.nonWatermarkUri).use { BitmapFactory.decodeStream(it) }
        assertTrue(ToolRun.near(restored.getPixel(80, 60), saved.getPixel(80, 60)))

        // The video tab has the backend make the before/after video, which is downloaded.
        screen.binding.videoTab.performClick()
        ToolRun.waitFor("the before/after video") { !screen.viewModel.uiState13.value.videoInternalStoragePath.isNullOrEmpty() }
        assertTrue(File(screen.viewModel.uiState13.value.videoInternalStoragePath!!).length() > 0)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("RestorationVideoResultFragment"))
        // On the video tab, save puts the video in the gallery.
        screen.binding.saveCountBadge.save.performClick()
        ToolRun.chooseFreeTier(screen)
        ToolRun.waitFor("the saved video") { !screen.viewModel.uiState13.value.videoGalleryPath.isNullOrEmpty() }
    }
}
