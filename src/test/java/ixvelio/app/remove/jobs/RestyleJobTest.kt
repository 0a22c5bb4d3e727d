package ixvelio.app.remove.jobs

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.TextView
import androidx.core.view.children
import ixvelio.app.remove.screen.restyle.RestyleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Restyle: the photo picked for the service goes to RestyleActivity, which lists the
 * backend's styles; tapping "Mono" has the backend redraw the photo in grey, which a free user
 * saves through the tier sheet's free choice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestyleJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun aPickedPhotoIsRedrawnInTheTappedStyle() {
        val intent = ToolRun.pick("restyle")
        assertEquals(RestyleActivity::class.java.name, intent.component!!.className)
        val screen = ToolRun.open<RestyleActivity>(intent)

        ToolRun.waitFor("the style list") { screen.binding.styleList.childCount > 0 }
        screen.binding.styleList.children.first { (it as TextView).text == "Mono" }.performClick()
        ToolRun.waitFor("the restyled image") { !screen.viewModel.uiStateFlow.value.restyledImagePath.isNullOrEmpty() }

        val image = BitmapFactory.decodeFile(screen.viewModel.uiStateFlow.value.restyledImagePath)
        val sky = image.getPixel(image.width / 16, image.height / 16)
        assertTrue(Math.abs(Color.red(sky) - Color.blue(sky)) < 12)
        assertTrue(screen.binding.btnSave.isEnabled)

        // Save: a free user picks the free tier on the tier sheet; after the ad gate the grey photo is saved.
        screen.binding.btnSave.performClick()
        ToolRun.chooseFreeTier(screen)
        ToolRun.waitFor("the saved image") { screen.viewModel.uiStateFlow.value.saveResult != null }
        val saved = screen.contentResolver.openInputStream(screen.viewModel.uiStateFlow.value.saveResult!!.nonWatermarkUri).use { BitmapFactory.decodeStream(it) }
        assertTrue(ToolRun.near(sky, saved.getPixel(saved.width / 16, saved.height / 16)))
    }
}
