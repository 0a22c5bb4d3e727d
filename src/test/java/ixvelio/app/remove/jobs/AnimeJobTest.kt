package ixvelio.app.remove.jobs

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.core.view.children
import app.popup.SelectTierSheet
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Issue 16: the anime service as the home opens it (the effect list first, no photo yet). A
 * premium style asks for premium; a free one ("Mono") goes on to the picker, and the photo picked
 * there comes back from the backend in that style on AnimeResultActivity; a free user saves it
 * through the tier sheet's free choice (the ad stand-in never fills, so the save goes ahead), and
 * sharing it hands the anime image to the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimeJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun aFreeStyleTurnsThePickedPhotoIntoItsAnimeImage() {
        val app = RuntimeEnvironment.getApplication()
        val effects = ToolRun.open<EffectSelectionActivity>(Intent().setClassName(app, EffectSelectionActivity::class.java.name)
            .putExtra("extra_is_photo_selected", false))
        ToolRun.waitFor("the effect list") { effects.binding.effectList.childCount > 0 }
        fun style(name: String) = effects.binding.effectList.children.first { (it as TextView).text == name }

        style("Invert").performClick()
        ToolRun.waitFor("the paywall") { shadowOf(effects).peekNextStartedActivityForResult() != null }
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(effects).nextStartedActivityForResult.intent.component!!.className)

        style("Mono").performClick()
        ToolRun.waitFor("the picker") { shadowOf(effects).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(effects).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertEquals("anime", picker.getStringExtra("FEATURE"))

        val intent = ToolRun.pick("anime")
        assertEquals(AnimeResultActivity::class.java.name, intent.component!!.className)
        val result = ToolRun.open<AnimeResultActivity>(intent)
        ToolRun.waitFor("the anime image") { !result.viewModel.state.value.currentResult?.animeImagePath.isNullOrEmpty() }

        val image = BitmapFactory.decodeFile(result.viewModel.state.value.currentResult!!.animeImagePath)
        assertEquals(160, image.width)
        // Mono: the red block and the blue sky come back grey, each at its own brightness.
        val block = image.getPixel(80, 60)
        val sky = image.getPixel(10, 10)
        assertTrue(Math.abs(Color.red(block) - Color.blue(block)) < 12 && Math.abs(Color.red(sky) - Color.blue(sky)) < 12)
        assertTrue(Color.red(sky) > Color.red(block))
        ToolRun.waitFor("the anime image on screen") { result.binding.ivResult.drawable != null }
        fun block(uri: Uri) = app.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }.getPixel(80, 60)
        // Save: a free user picks the free tier on the tier sheet; after the ad gate the image is saved.
        result.binding.toolbar.save.performClick()
        ToolRun.waitFor("the tier sheet") { result.supportFragmentManager.fragments.any { it is SelectTierSheet } }
        result.supportFragmentManager.fragments.filterIsInstance<SelectTierSheet>().first().binding.value.free.performClick()
        ToolRun.waitFor("the saved image") { result.viewModel.state.value.currentResult?.animeImageGalleryUri != null }
        assertEquals(block, block(result.viewModel.state.value.currentResult!!.animeImageGalleryUri))
        // Share: the chooser carries the anime image.
        result.binding.toolbar.shareMore.performClick()
        ToolRun.waitFor("the share sheet") { shadowOf(app).peekNextStartedActivity() != null }
        val send = shadowOf(app).nextStartedActivity.also { assertEquals(Intent.ACTION_CHOOSER, it.action) }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(block, block(send.getParcelableExtra(Intent.EXTRA_STREAM)!!))
    }
}
