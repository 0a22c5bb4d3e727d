package ixvelio.app.remove.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lanrevan.BaseToolActivity
import app.popup.SavedImageDialogFragment
import app.popup.SelectTierSheet
import ixvelio.app.remove.FakeMediaStore
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.find
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * After a save: a free user's save in the sky tool goes into the gallery and opens the
 * saved-image dialog with its size. Share
 * opens the chooser with the saved image; a tool of its grid takes the saved image on to that
 * tool (through the picker that opened this one); opened again, its home button goes home. On
 * Robolectric's default 320x470 screen the saved image can leave the grid no room: a phone's size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class SavedImageJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun theSavedImageDialogSharesGoesOnToAnotherToolAndHome() {
        FakeMediaStore.install() // the device's gallery, which takes the saved photo
        val screen = ToolRun.open<SkyWizardActivity>(ToolRun.pick("sky_wizard"))
        fun state() = screen.viewModel.uiState.value as SkyWizardUiModel
        ToolRun.waitFor("the sky mask") { state().maskBitmap != null && state().editBitmap != null }
        ToolRun.waitFor("the skies") { screen.binding!!.recyclerView.let { it is RecyclerView && it.childCount > 0 } }
        (screen.binding!!.recyclerView as RecyclerView).getChildAt(0).performClick()
        (screen.binding!!.badgeImage as SaveButton).performClick()
        ToolRun.waitFor("the tier sheet") { screen.supportFragmentManager.fragments.any { it is SelectTierSheet } }
        screen.supportFragmentManager.fragments.filterIsInstance<SelectTierSheet>().first().binding.value.free.performClick()
        ToolRun.waitFor("the saved photo") { state().saveImageResult != null }
        fun dialog() = screen.supportFragmentManager.fragments.filterIsInstance<SavedImageDialogFragment>().firstOrNull { it.view != null }
        ToolRun.waitFor("the saved-image dialog") { dialog() != null }
        val saved = state().saveImageResult!!
        // The photo is in the gallery, and the dialog tells its size.
        assertNotNull(saved.savedUri)
        assertTrue(dialog()!!.requireView().findViewById<TextView>(R.id.tvOutputSize)!!.text.matches(Regex("160x120, [0-9.,]+ KB")))
        val started = shadowOf(screen)

        // Share: the chooser over the saved image.
        dialog()!!.requireView().findViewById<View>(R.id.tvShare)!!.performClick()
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(saved.savedUri, sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        // Another tool: enhance. The tool was opened by the picker, so it hands the picker the new
        // tool (the picker then opens it with the saved image) and closes.
        val grid = dialog()!!.requireView().findViewById<RecyclerView>(R.id.rvServices)!!
        ToolRun.waitFor("the tools") { grid.childCount > 0 }
        find(grid, "enhance_image")!!.performClick()
        ToolRun.waitFor("the hand-over to enhance") { shadowOf(screen).resultIntent?.getStringExtra("EXTRA_NEW_SERVICE") == "enhance_image" }
        ToolRun.waitFor("the tool to close") { screen.isFinishing }

        // Home, from the dialog shown again.
        BaseToolActivity.showSavedImageDialogDefaults(screen, saved, null, null, null, null, 62)
        ToolRun.waitFor("the saved-image dialog") { dialog() != null }
        dialog()!!.requireView().findViewById<View>(R.id.btnHome)!!.performClick()
        assertTrue(generateSequence { started.nextStartedActivity }.any { it.component?.className == HomeComposeActivity::class.java.name })
    }
}
