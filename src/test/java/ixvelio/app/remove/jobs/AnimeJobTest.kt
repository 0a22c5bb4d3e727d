package ixvelio.app.remove.jobs

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import androidx.core.view.allViews
import anime.editor.AnimeVideoResultFragment
import anime.editor.LoadingDialogFragment
import app.enhance.EnhancePopupDialog
import app.enhance.EnhanceUiState
import app.enhance.buttonSaveFree
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView
import ixvelio.app.remove.screen.anime.effects.CategoryItemView
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.io.File
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The anime service as the home opens it (the effect picker first, no photo yet: a row
 * of category chips over a pager with a page of styles per category). A premium style asks for premium; a free one ("Mono") goes on to the picker, and the photo picked
 * there comes back from the backend in that style on AnimeResultActivity; a free user saves it
 * through the tier sheet's free choice (the ad stand-in never fills, so the save goes ahead), which
 * brings the suggest-enhance popup with the image enhanced and saved for free; sharing
 * hands the anime image to the share sheet, and the video tab plays its before/after video.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimeJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun theStyleTutorialShowsASampleStyleUntilItsButtonDismissesIt() {
        val app = RuntimeEnvironment.getApplication()
        fun open() = ToolRun.open<EffectSelectionActivity>(Intent().setClassName(app, EffectSelectionActivity::class.java.name))
        val effects = open()
        // Once the styles are in, the overlay shows the open category's first style as its sample.
        ToolRun.waitFor("the style tutorial") { effects.tutorialBinding != null }
        val tutorial = effects.tutorialBinding!!
        assertEquals(android.view.View.VISIBLE, tutorial.getRoot().visibility)
        assertNotNull((tutorial.tabs as AnimeEffectItemView).effect)
        tutorial.recyclerContent.performClick() // its button
        ToolRun.waitFor("the tutorial to close") { tutorial.getRoot().visibility == android.view.View.GONE }
        // Dismissed once, it stays away.
        val again = open()
        ToolRun.waitFor("the styles") { again.binding.categories.allViews.any { it is CategoryItemView } }
        assertNull(again.tutorialBinding)
    }

    @Test
    fun aFreeStyleTurnsThePickedPhotoIntoItsAnimeImageAndVideo() {
        val app = RuntimeEnvironment.getApplication()
        // The device clock shows today: Robolectric's starts on 1 January 1970, the day on which the
        // suggest-enhance popup's never-stored last time (0) falls, so the popup would count as shown today.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        val effects = ToolRun.open<EffectSelectionActivity>(Intent().setClassName(app, EffectSelectionActivity::class.java.name)
            .putExtra("extra_is_photo_selected", false))
        // The styles come in two categories, a chip and a pager page each: a chip's tap turns the
        // pager to its page, whose effects are tapped there.
        fun category(name: String): CategoryItemView? =
            effects.binding.categories.allViews.filterIsInstance<CategoryItemView>().firstOrNull { it.categoryName == name }
        fun style(category: String, name: String): AnimeEffectItemView {
            ToolRun.waitFor("the $category chip") { category(category) != null }
            category(category)!!.binding.labelText.performClick()
            var item: AnimeEffectItemView? = null
            ToolRun.waitFor("$name on the $category page") {
                item = effects.binding.effectPager.allViews.filterIsInstance<AnimeEffectItemView>().firstOrNull { it.isShown && it.effect?.name == name }
                item != null
            }
            return item!!
        }

        style("tone", "Invert").performClick()
        ToolRun.waitFor("the paywall") { shadowOf(effects).peekNextStartedActivityForResult() != null }
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(effects).nextStartedActivityForResult.intent.component!!.className)

        style("colour", "Mono").performClick()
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
        assertEquals("3", result.binding.toolbar.counter.text.toString()) // the saves left today: DAILY_LIMIT_USAGE_CONFIG's anime
        fun block(uri: Uri) = app.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }.getPixel(80, 60)
        // Save: a free user picks the free tier on the tier sheet; after the ad gate the image is saved.
        result.binding.toolbar.save.performClick()
        ToolRun.chooseFreeTier(result)
        ToolRun.waitFor("the saved image") { result.viewModel.state.value.currentResult?.animeImageGalleryUri != null }
        assertEquals(block, block(result.viewModel.state.value.currentResult!!.animeImageGalleryUri))
        ToolRun.waitFor("one save fewer left today") { result.binding.toolbar.counter.text.toString() == "2" }
        // The first save suggests enhancing the image: the popup has the backend enhance it (2x),
        // and its free save (after the ad gate) saves the enhanced copy.
        ToolRun.waitFor("the suggest-enhance popup") { result.supportFragmentManager.fragments.any { it is EnhancePopupDialog } }
        val popup = result.supportFragmentManager.fragments.filterIsInstance<EnhancePopupDialog>().first()
        fun enhanced() = popup.viewModel.enhanceUiState.value as EnhanceUiState
        ToolRun.waitFor("the enhanced image") { !enhanced().isLoading && enhanced().outputPath != null }
        assertEquals(320, BitmapFactory.decodeFile(enhanced().outputPath).width)
        popup.binding!!.buttonSaveFree.performClick()
        ToolRun.waitFor("the enhanced image saved") { popup.childFragmentManager.fragments.any { it is LoadingDialogFragment } }
        // Share: the chooser carries the anime image.
        result.binding.toolbar.shareMore.performClick()
        ToolRun.waitFor("the share sheet") { shadowOf(app).peekNextStartedActivity() != null }
        val send = shadowOf(app).nextStartedActivity.also { assertEquals(Intent.ACTION_CHOOSER, it.action) }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(block, block(send.getParcelableExtra(Intent.EXTRA_STREAM)!!))
        // The video tab: the backend makes the before/after video of the anime image, which is
        // downloaded and handed to the video result's player.
        result.binding.updatePermissionText.performClick()
        ToolRun.waitFor("the anime video") { !result.viewModel.state.value.currentResult?.videoInternalStoragePath.isNullOrEmpty() }
        assertTrue(File(result.viewModel.state.value.currentResult!!.videoInternalStoragePath).length() > 0)
        val video = result.supportFragmentManager.findFragmentByTag("AnimeVideoResultFragment") as AnimeVideoResultFragment
        ToolRun.waitFor("the video in the player") { video.player?.currentMediaItem != null }
    }
}
