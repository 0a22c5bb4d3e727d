/*
 * Follows the watermark setting from the home screen through the stored preference and back.
 * Tapping Settings on the home screen starts an intent, which is checked and then used to build
 * SettingActivity. A click on the watermark row stores false under "enable_watermark", and a
 * second SettingActivity built from the same intent must show the switch off.
 */
package ixvelio.app.remove.screen.setting

import android.widget.LinearLayout
import app.util.IxveLioUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.R
import ixvelio.app.remove.nextStarted
import ixvelio.app.remove.screen.home.HomeComposeActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The home's Settings action opens the settings screen; a tap on the watermark row turns the
 * watermark off, the choice is kept, and the settings screen opened again shows it off.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingWatermarkTest {

    /**
     * Stops the Koin global context so the next test's application can start it again.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun theWatermarkChoiceIsKeptAndReadBack() {
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        waitFor { tap(home, "Settings") }
        // nextStarted yields the intent the home screen started; that intent is then used to build
        // SettingActivity.
        val toSettings = waitFor { nextStarted(home) }!!
        assertEquals(SettingActivity::class.java.name, toSettings.component!!.className)

        val settings = Robolectric.buildActivity(SettingActivity::class.java, toSettings).setup().get()
        val switch = settings.findViewById<SwitchMaterial>(R.id.settingWatermarkSwitch)!!
        // Starts checked: the preference is read with a default of true, so an unset value means
        // the watermark is on.
        assertTrue(switch.isChecked)
        settings.findViewById<LinearLayout>(R.id.settingWatermarkRow)!!.performClick()
        assertFalse(IxveLioUtils.getBooleanPref(RuntimeEnvironment.getApplication(), "enable_watermark", true))

        // A fresh activity shows that the switch is read back from the stored preference and not
        // held by the first screen.
        val again = Robolectric.buildActivity(SettingActivity::class.java, toSettings).setup().get()
        assertFalse(again.findViewById<SwitchMaterial>(R.id.settingWatermarkSwitch)!!.isChecked)
    }
}
