package app.settings

import androidx.compose.ui.platform.m3_2
import androidx.lifecycle.Lifecycle
import e3.i0
import app.fragment.getDataStore2
import ixvelio.app.remove.screen.setting.SettingActivity
import app.remove.emit.MappedFlow

suspend fun launchSettingsLifecycle(
    activity: SettingActivity
) {
    activity.i0(Lifecycle.State.STARTED) {
        // Each value from the activity's data store passes through MappedFlow before reaching the
        // collector.
        MappedFlow(getDataStore2(activity).data, 19).collect(m3_2(activity, 7))
    }
}
