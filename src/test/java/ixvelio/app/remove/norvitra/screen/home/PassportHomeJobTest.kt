package ixvelio.app.remove.norvitra.screen.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.tap
import ixvelio.app.remove.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The passport maker's home, opened by the intent its editors' "back to home" builds (nothing
 * else starts it): the user picks a country from the backend's templates, then a document of
 * that country, and the picker opens for the passport maker with that template kept; the
 * picker's photo is cut out and framed on the template and shown in the editor preview.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: after another test in the same sandbox the home's country list stayed
// empty though its templates had loaded (not traced; alone it shows).
@Config(instrumentedPackages = ["ixvelio.app.remove.norvitra.screen.home"])
class PassportHomeJobTest {

    @After
    fun stop() = ToolRun.stop()

    /** The picker opens for the template; its photo is cut out, framed on the template (35 x 45 mm) and shown in the editor preview. */
    @Test
    fun countryThenDocumentThenThePhotoFramed() {
        val (home, picker) = homeToThePicker()
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertEquals("passport_maker", picker.getStringExtra("FEATURE"))
        assertEquals("United Kingdom", (home.template as PassportTemplate).country)

        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(ToolRun.photo()))
        val cut = waitFor { shadowOf(home).nextStartedActivityForResult?.intent }!!
        assertEquals(NorviTraRemoveBackgroundActivity::class.java.name, cut.component!!.className)
        val screen = ToolRun.open<NorviTraRemoveBackgroundActivity>(cut)
        ToolRun.waitFor("the cut-out") { screen.isFinishing }
        shadowOf(home).receiveResult(cut, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        val next = waitFor { shadowOf(home).nextStartedActivity }!!
        val preview = ToolRun.open<NorviTraEditorPreviewActivity>(next)
        var photo: Bitmap? = null
        ToolRun.waitFor("the framed photo") { photo = (preview.binding.ivPreview.drawable as? BitmapDrawable)?.bitmap; photo != null }
        // The 160 x 120 photo now stands in the template's 35:45 frame.
        assertEquals(35f / 45f, photo!!.width.toFloat() / photo!!.height, 0.02f)
    }

    /** Opens the passport home, picks a country and its passport; returns the home and the picker's intent. */
    private fun homeToThePicker(): Pair<NorviTraHomeComposeActivity, Intent> {
        ToolRun.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val intent = Intent(app, NorviTraHomeComposeActivity::class.java).putExtra("KEY_FROM_ONBOARDING", false)
        val home = Robolectric.buildActivity(NorviTraHomeComposeActivity::class.java, intent).setup().get()

        waitFor { tap(home, "United Kingdom") }
        waitFor { tap(home, "Next") }
        waitFor { tap(home, "Passport") }

        return home to waitFor { shadowOf(home).nextStartedActivityForResult?.intent }!!
    }
}
