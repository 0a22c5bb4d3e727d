/*
 * Starts with the ToolRun backend and its own subject photo, and turns on remote config's AI card
 * before the cut-out home opens. The home's picker is never run: its result is handed straight
 * back to the home. Once the home starts the layer editor with the cut-out, the generate card is
 * tapped, and its intent opens the generation screen. The scenes are read by polling the view
 * model's cached items. The cards are reached through the RecyclerView.
 */
package ixvelio.app.remove.melvovan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import app.dialogs.BackgroundConfirmDialogFragment
import app.melvovan.home.CutoutHomeFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import files.isImageFile
import ixvelio.app.remove.R
import ixvelio.app.remove.base.ContainerFragmentActivity
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Background generation: with the home's AI card on (remote config), a cut-out's card
 * opens BackgroundGenerationActivity; the backend paints each free style's scene around the
 * cut-out (the subject stays red where it stood); a free scene, confirmed, opens in the layer
 * editor. A premium style asks for the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundGenerationJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun aCutOutsScenesAreGeneratedAroundIt() {
        val app = RuntimeEnvironment.getApplication()
        // Also marks the network online, so this comes before the home opens.
        val file = CutoutHomeRun.subjectPhoto()
        // Set before the home opens, so the home sees the AI card enabled.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("SNAP_BG_HOME_CONFIG" to "{\"aiBGEnabled\":true}"))

        val home = CutoutHomeRun.open()
        ToolRun.waitFor("the top action") { home.findViewById<View>(R.id.btn_add_bg)?.isAttachedToWindow == true }
        home.findViewById<View>(R.id.btn_add_bg)!!.performClick()
        // Feeds the photo's file URI back as the picker's result, matched to the intent the home
        // started for a result.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Reading nextStartedActivity uses up the editor's intent, so the next started activity
        // read from the home is the generation screen's.
        ToolRun.waitFor("the cut-out in the editor") { shadowOf(home).nextStartedActivity?.component?.className?.endsWith("LayerEditorActivity") == true }
        ToolRun.waitFor("the generate card") { home.findViewById<View>(R.id.home_generate_background)?.isAttachedToWindow == true }
        home.findViewById<View>(R.id.home_generate_background)!!.performClick()

        val screen = ToolRun.open<BackgroundGenerationActivity>(shadowOf(home).nextStartedActivity)
        fun scenes() = screen.viewModel.getCachedItems().orEmpty()
        // Allows 60 seconds rather than the default 30. It waits for three items, where each free
        // one has an image file; the premium one needs none.
        ToolRun.waitFor("the scenes", 60) { scenes().size == 3 && scenes().filter { it.requiredPro != true }.all { it.background?.image?.path.isImageFile() } }
        val free = scenes().filter { it.requiredPro != true }
        assertEquals(2, free.size)
        val backgrounds = free.map { BitmapFactory.decodeFile(Uri.parse(it.background!!.image!!.path).path) }
        for (scene in backgrounds) {
            // The cut-out stands in the middle of the scene, its own red.
            val centre = scene.getPixel(scene.width / 2, scene.height / 2)
            // The subject was drawn with red 170 and green 34; the bounds allow for scaling and
            // blending.
            assertTrue(Color.red(centre) > 150 && Color.green(centre) < 80)
        }
        // Each style paints its own scene around it.
        assertTrue(backgrounds[0].getPixel(2, 2) != backgrounds[1].getPixel(2, 2))

        // A free scene, confirmed, is upscaled and opens in the layer editor.
        screen.binding.rcvList.scrollToPosition(0)
        var first: View? = null
        // The view holder is null until the card is laid out after the scroll, so it is polled.
        ToolRun.waitFor("the first scene's card") { first = screen.binding.rcvList.findViewHolderForAdapterPosition(0)?.itemView; first != null }
        first!!.performClick()
        fun sheet() = screen.supportFragmentManager.fragments.filterIsInstance<BackgroundConfirmDialogFragment>().firstOrNull { it.view != null }
        ToolRun.waitFor("the confirm sheet") { sheet() != null }
        // Confirms the free scene on the sheet.
        sheet()!!.requireView().findViewById<View>(R.id.btnTryNow)!!.performClick()
        ToolRun.waitFor("the scene in the editor") { shadowOf(screen).nextStartedActivity?.component?.className == LayerEditorActivity::class.java.name }

        // A premium style opens the paywall for a user who has bought nothing.
        assertTrue(scenes()[2].requiredPro == true)
        screen.binding.rcvList.scrollToPosition(2)
        var premium: View? = null
        // The third card is polled after its scroll in the same way.
        ToolRun.waitFor("the premium scene's card") { premium = screen.binding.rcvList.findViewHolderForAdapterPosition(2)?.itemView; premium != null }
        premium!!.performClick()
        // Premium goes through startActivityForResult, which is why it is read from
        // nextStartedActivityForResult.
        assertEquals("ixvelio.app.remove.screen.premium.PremiumPlanActivity", shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }
}
