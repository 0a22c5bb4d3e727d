/*
 * While the activity is at least STARTED, maps its dataStore data through MappedFlow and collects
 * it with m3_2(activity, 7), restarting on each start.
 */
package app.settings

import androidx.compose.ui.platform.m3_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.dataStore
import ixvelio.app.remove.screen.setting.SettingActivity
import w3.y_2 as MappedFlow

suspend fun launchSettingsLifecycle(
    activity: SettingActivity
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        MappedFlow(activity.dataStore.data, 19).collect(m3_2(activity, 7))
    }
}
