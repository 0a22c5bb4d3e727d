package app.background

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * The launch event of the screen or dialog [screen] (made by com.bumptech.glide.d_2.U0): like the
 * app's other screens ("HOMEPAGE_LAUNCH", "SNAP_BG_RESIZE_LAUNCH"), it is named after the
 * screen's tag with "_LAUNCH" appended.
 */
class ScreenLaunchEvent(private val screen: BackgroundKey) {

    /** Logs the event, with no parameters. */
    fun a() {
        Firebase.analytics.logEvent(screen.backgroundTag + "_LAUNCH", Bundle())
    }
}
