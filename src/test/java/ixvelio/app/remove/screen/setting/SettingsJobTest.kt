package ixvelio.app.remove.screen.setting

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import app.popup.RatingDialogFragment
import app.popup.SharePopupDialogFragment
import app.util.IxveLioUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.nextStarted
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import ixvelio.app.remove.tap
import ixvelio.app.remove.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The settings screen from the home's Settings action. Rate opens the rating dialog,
 * whose five stars open the store; share the app and feedback open the system chooser; editor
 * settings opens its screen, where the Super Erase tip choice is kept and read back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobTest {

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    private fun <T : DialogFragment> shown(settings: SettingActivity, type: Class<T>): T =
        waitFor { settings.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null } }!!

    @Test
    fun eachRowDoesWhatItSays() {
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        waitFor { tap(home, "Settings") }
        val toSettings = waitFor { nextStarted(home) }!!
        val settings = Robolectric.buildActivity(SettingActivity::class.java, toSettings).setup().get()
        val started = shadowOf(settings)

        // Rate: the rating dialog; five stars and Rate open the store page.
        settings.findViewById<View>(R.id.settingRateRow)!!.performClick()
        val rating = shown(settings, RatingDialogFragment::class.java)
        rating.requireView().findViewById<View>(R.id.btnStar5)!!.performClick()
        rating.requireView().findViewById<View>(R.id.btnRate)!!.performClick()
        val store = shadowOf(rating.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=ixvelio.app.remove", store.dataString)
        assertTrue(IxveLioUtils.getBooleanPref(settings, "submitted_rating", false))

        // Share the app: its dialog's Share opens the chooser with the app's link.
        settings.findViewById<View>(R.id.settingShareRow)!!.performClick()
        val share = shown(settings, SharePopupDialogFragment::class.java)
        share.requireView().findViewById<View>(R.id.btnShare)!!.performClick()
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))

        // Feedback: the chooser over a mail to write.
        settings.findViewById<View>(R.id.settingFeedbackRow)!!.performClick()
        val mail = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)

        // Editor settings: the Super Erase tip switch is kept and read back.
        settings.findViewById<View>(R.id.settingEditorRow)!!.performClick()
        val toEditor = started.nextStartedActivity
        assertEquals(EditorSettingActivity::class.java.name, toEditor.component!!.className)
        val editor = Robolectric.buildActivity(EditorSettingActivity::class.java, toEditor).setup().get()
        val tip = editor.findViewById<SwitchCompat>(R.id.editorSettingTooltipSwitch)!!
        assertTrue(tip.isChecked)
        tip.performClick()
        waitFor { IxveLioUtils.isTooltipShown() }
        val again = Robolectric.buildActivity(EditorSettingActivity::class.java, toEditor).setup().get()
        assertFalse(again.findViewById<SwitchCompat>(R.id.editorSettingTooltipSwitch)!!.isChecked)
    }
}
