package app.dialogs

import app.background.BackgroundScreen

/**
 * Analytics key of the custom-size dialog: its events are named after the screen that opened it
 * ([trackingPrefix], "RESIZE" for the resize screen), e.g. "SNAP_BG_RESIZE_CUSTOM_SIZE_CLICK_APPLY".
 */
class CustomSizeDialogParams(private val trackingPrefix: String) : BackgroundScreen {

    fun eventPrefix(): String = "SNAP_BG_${trackingPrefix}_CUSTOM_SIZE"

    override fun getBackgroundTag(): String = eventPrefix()
}
