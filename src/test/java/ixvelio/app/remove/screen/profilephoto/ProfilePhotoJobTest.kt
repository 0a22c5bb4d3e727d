package ixvelio.app.remove.screen.profilephoto

import ixvelio.app.remove.jobs.ToolRun.idleFor
import ixvelio.app.remove.jobs.ToolRun.near
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.billing.BitmapUtils
import backend.BackendServer
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The profile photo job as the picker hands it over (PickImageProcessor leaves the selfie in the
 * temp image file, navigateToNorviTra starts ProfilePhotoActivity): the backend stand-in cuts the
 * person out, the user taps a colour and the square ratio, and saves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilePhotoJobTest {

    private lateinit var backend: BackendServer
    private lateinit var controller: ActivityController<ProfilePhotoActivity>

    @After
    fun stop() {
        GlobalContext.stopKoin()
        if (::backend.isInitialized) backend.stop()
    }

    /** The picker's hand-over of a 120x160 selfie; returns once the backend stand-in has cut it out. */
    private fun openWithSelfie(): ProfilePhotoActivity {
        val app = RuntimeEnvironment.getApplication()
        val port = android.net.Uri.parse(app.getString(R.string.base_endpoint)).port
        // Other runs share port 8080 for a moment: try again until it is free.
        for (i in 1..60) { try { backend = BackendServer.start(port, app.getString(R.string.api_key)); break } catch (e: java.net.BindException) { Thread.sleep(1000) } }
        // A 120x160 selfie: white, with the person (dark red) at x 30..89 from y 60 down.
        val selfie = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        for (y in 0 until 160) for (x in 0 until 120) selfie.setPixel(x, y, if (x in 30..89 && y >= 60) 0xFFAA2222.toInt() else Color.WHITE)
        FileOutputStream(BitmapUtils.getTempImageFile().apply { parentFile?.mkdirs() }).use { selfie.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        val intent = Intent(app, ProfilePhotoActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        controller = Robolectric.buildActivity(ProfilePhotoActivity::class.java, intent).setup()
        val screen = controller.get()
        idleFor(15000) { screen.toolViewModel.cutout.value != null }
        assertTrue(screen.toolViewModel.cutout.value != null)
        return screen
    }

    @Test
    fun selfieComesBackCutOutOnTheChosenColourAndRatioAndSaves() {
        val screen = openWithSelfie()
        val vm = screen.toolViewModel

        // The fourth colour (#A9C9E8) and the fourth ratio (5x5 cm), as the lists show them.
        idleFor(500)
        // The screen shows the cut-out (the white around the person is gone), not the picked photo.
        assertEquals(0, Color.alpha((screen.binding.photoImage.drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(5, 5)))
        (screen.binding.colors as RecyclerView).getChildAt(3).performClick()
        (screen.binding.ratios as RecyclerView).getChildAt(3).performClick()
        idleFor(500)
        screen.binding.btnSave.performClick()
        idleFor(500)
        // Unpaid: the premium notice comes first, and "Continue" goes on with the free save.
        val notice = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10000) { vm.savedPaths.value.isNotEmpty() }

        val saved = java.io.FileInputStream(vm.savedPaths.value.single()).use { BitmapFactory.decodeStream(it) }
        assertEquals(saved.width, saved.height)
        assertTrue(near(Color.parseColor("#A9C9E8"), saved.getPixel(5, 5)))
        assertTrue(near(0xFFAA2222.toInt(), saved.getPixel(saved.width / 2, saved.height - 10)))
    }

    @Test
    fun theNoticeShownAgainAfterARotationGoesOnWithTheSave() {
        openWithSelfie().binding.btnSave.performClick()
        idleFor(500)
        controller.recreate()
        idleFor(500)
        // The notice restored with the screen has lost its action: it is closed, and Save brings it back.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true)
        val screen = controller.get()
        screen.binding.btnSave.performClick()
        idleFor(500)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10000) { screen.toolViewModel.savedPaths.value.isNotEmpty() }
        assertEquals(1, screen.toolViewModel.savedPaths.value.size)
    }

    @Test
    fun shareSavesThePhotoAndOffersTheSavedFile() {
        val screen = openWithSelfie()
        screen.binding.btnShare.performClick()
        idleFor(500)
        // Unpaid: the premium notice comes first, as for Save.
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10000) { screen.toolViewModel.uiState.value.type == ProfilePhotoStatus.NONE && screen.toolViewModel.savedPaths.value.isNotEmpty() }

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(screen.toolViewModel.uiState.value.saveImageResult!!.savedUri, send.getParcelableExtra(Intent.EXTRA_STREAM))

        // Another colour, then Share: the notice again, and a new photo on that colour is shared.
        val first = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        (screen.binding.colors as RecyclerView).getChildAt(3).performClick()
        idleFor(500)
        screen.binding.btnShare.performClick()
        idleFor(500)
        val notice = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(notice !== first && notice.isShowing)
        notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10000) { screen.toolViewModel.uiState.value.type == ProfilePhotoStatus.NONE && screen.toolViewModel.savedPaths.value.size == 2 }
        val again = java.io.FileInputStream(screen.toolViewModel.savedPaths.value.last()).use { BitmapFactory.decodeStream(it) }
        assertTrue(near(Color.parseColor("#A9C9E8"), again.getPixel(5, 5)))
    }
}
