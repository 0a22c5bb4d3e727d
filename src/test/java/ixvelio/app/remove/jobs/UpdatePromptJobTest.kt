/*
 * Sets a forced-update config as a remote config default rather than fetching it, then builds the
 * home and waits for the first alert fragment whose view exists. It checks the prompt's title and
 * button texts against the app's own string resources. Tapping the button is checked through
 * Robolectric's record of started activities.
 */
package ixvelio.app.remove.jobs

import android.content.Intent
import android.widget.TextView
import app.popup.AlertDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The update prompt: remote config's VERSION_CONFIG asks for a forced update, so the
 * home (BaseToolActivity.onCreate) shows the prompt, which cannot be dismissed; its button opens
 * the store link the config gives.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdatePromptJobTest {
    /**
     * Stops the global Koin context after the test, since it outlives the activity that was built.
     */
    @After fun stop() = GlobalContext.stopKoin()

    @Test
    fun aForcedUpdateFromRemoteConfigShowsThePrompt() {
        // Set before the home is built, so the value is already in place when the home reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>("VERSION_CONFIG" to """{"force_update":true,"url":"https://store.example/app"}""")
        )
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        // Only a fragment with a view counts, so an alert that has been added but not yet created
        // is passed over.
        val prompt = waitFor { home.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull { it.view != null } }!!
        // A DialogFragment that is not cancelable is not closed by back or by a tap outside it.
        assertFalse(prompt.isCancelable)
        val view = prompt.requireView()
        assertEquals(home.getString(R.string.popup_force_update_title), view.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(home.getString(R.string.popup_force_update_btn_update), view.findViewById<TextView>(R.id.vPrimary)!!.text.toString())

        view.findViewById<TextView>(R.id.vPrimary)!!.performClick()
        // Takes the next intent the home started from Robolectric's shadow record.
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://store.example/app", store.dataString)
    }
}
