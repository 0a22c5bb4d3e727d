package ixvelio.app.remove.norvitra.screen.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.norvitra.data.PassportTemplate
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The passport maker's home, opened by the intent its editors' "back to home" builds (nothing
 * else starts it): the user picks a country from the backend's templates, then a document of
 * that country, and the picker opens for the passport maker with that template kept.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassportHomeJobTest {

    @After
    fun stop() = ToolRun.stop()

    @Test
    fun countryThenDocumentOpensThePicker() {
        ToolRun.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val intent = Intent(app, NorviTraHomeComposeActivity::class.java).putExtra("KEY_FROM_ONBOARDING", false)
        val home = Robolectric.buildActivity(NorviTraHomeComposeActivity::class.java, intent).setup().get()

        waitFor { tap(home, "United Kingdom") }
        waitFor { tap(home, "Next") }
        waitFor { tap(home, "Passport") }

        val picker = waitFor { shadowOf(home).nextStartedActivityForResult?.intent }!!
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertEquals("passport_maker", picker.getStringExtra("FEATURE"))
        assertEquals("United Kingdom", (home.template as PassportTemplate).country)
    }
}
