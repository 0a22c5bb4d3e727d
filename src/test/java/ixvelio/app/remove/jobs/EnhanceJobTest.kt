package ixvelio.app.remove.jobs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.graphics.Color
import android.view.View
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The enhance_image service. The photo picked in the picker goes to EnhanceImageActivity,
 * whose view model sends it to the backend's enhance; the enhanced copy (larger, same picture)
 * is the after image of the slider, and the tutorial overlay comes up once. 4x is premium (the
 * paywall); a free user saves through the tier sheet's free choice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun aPickedPhotoComesBackEnhancedAndSavingAsksForPremium() {
        val intent = ToolRun.pick("enhance_image")
        assertEquals(EnhanceImageActivity::class.java.name, intent.component!!.className)
        val screen = ToolRun.open<EnhanceImageActivity>(intent)

        ToolRun.waitFor("the enhanced image") {
            val after = screen.viewModel.bitmapFlow.value
            !after.isNullOrEmpty() && after != screen.viewModel.croppedPathFlow.value
        }
        val result = BitmapFactory.decodeFile(screen.viewModel.bitmapFlow.value)
        assertTrue("enhanced ${result.width}x${result.height}", result.width >= 320 && result.height >= 240)
        // The same picture: sky at the top left, the red block in the middle.
        val sky = result.getPixel(result.width / 16, result.height / 16)
        assertTrue(Color.blue(sky) > 180 && Color.red(sky) < 140)
        val block = result.getPixel(result.width / 2, result.height / 2)
        assertTrue(Color.red(block) > 150 && Color.green(block) < 90)

        // The slider shows the enhanced copy over the photo.
        ToolRun.waitFor("the after image") { screen.binding!!.toolImageContainer.binding.imageOne.drawable != null }
        assertEquals(View.VISIBLE, screen.binding!!.toolImageContainer.binding.imageOne.visibility)
        // The first result brings the tutorial overlay; a tap on it closes it.
        ToolRun.waitFor("the tutorial") { screen.onboardingBinding?.root?.isShown == true }
        screen.onboardingBinding!!.root.performClick()
        assertEquals(View.GONE, screen.onboardingBinding!!.root.visibility)

        // 4x is premium-only: a free user gets the paywall.
        screen.binding!!.zoom4Button.performClick()
        val paywall = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PremiumPlanActivity::class.java.name, paywall.component!!.className)
        assertEquals("select_enhance_quality", paywall.getStringExtra("source"))
        // Save: a free user picks the free tier on the tier sheet; after the ad gate the enhanced copy is saved.
        screen.binding!!.actionButton.performClick()
        ToolRun.chooseFreeTier(screen)
        ToolRun.waitFor("the saved image") { screen.viewModel.saveResult != null }
        val saved = screen.contentResolver.openInputStream(screen.viewModel.saveResult!!.nonWatermarkUri).use { BitmapFactory.decodeStream(it) }
        assertEquals(result.width, saved.width)
        assertTrue(ToolRun.near(block, saved.getPixel(saved.width / 2, saved.height / 2)))
    }

    /**
     * Faces: the backend finds two faces; the face row shows the whole image and both faces. The
     * first face is free: picking it shows that face's crop as the before image. The second is
     * behind the purchase check: its tap shows the unlock banner, which opens the paywall.
     */
    @Test
    fun theFirstFaceIsFreeAndMoreFacesAskForPremium() {
        val photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(90, 150, 230))
            val skin = Paint().apply { color = Color.rgb(224, 172, 140) }
            drawRect(20f, 40f, 44f, 64f, skin)
            drawRect(100f, 40f, 124f, 64f, skin)
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "faces.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = ToolRun.open<EnhanceImageActivity>(ToolRun.pick("enhance_image", Uri.fromFile(file)))
        val faces = screen.faceController!!
        ToolRun.waitFor("the face row") { faces.additionalFaces.size == 2 && screen.binding!!.rvFaces.childCount == 3 }
        assertEquals(listOf(true, false), faces.additionalFaces.map { it.isFree })
        val photoPath = screen.viewModel.croppedPathFlow.value

        // The first face: its crop (skin-coloured, face-sized) becomes the before image.
        screen.binding!!.rvFaces.getChildAt(1).performClick()
        ToolRun.waitFor("the face's crop") { screen.viewModel.croppedPathFlow.value != photoPath && !screen.viewModel.loadingFlow.value }
        val crop = BitmapFactory.decodeFile(screen.viewModel.croppedPathFlow.value)
        assertTrue("crop ${crop.width}x${crop.height}", crop.width in 20..28 && crop.height in 20..28)
        assertTrue(ToolRun.near(Color.rgb(224, 172, 140), crop.getPixel(crop.width / 2, crop.height / 2)))
        // The second model: the face has no second crop, so nothing loads and the loading ends.
        screen.binding!!.modelButton2.performClick()
        ToolRun.waitFor("the second model") { !screen.viewModel.loadingFlow.value }

        // The second face is premium: the unlock banner, then the paywall.
        screen.binding!!.rvFaces.getChildAt(2).performClick()
        assertEquals(View.VISIBLE, screen.binding!!.vUnlockPro.visibility)
        screen.binding!!.vUnlockPro.performClick()
        val paywall = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PremiumPlanActivity::class.java.name, paywall.component!!.className)
        assertEquals("image_enhance_more_face_detected", paywall.getStringExtra("source"))
    }
}
