package app.remove.editor

import app.billing.RemoteConfigManager

/** Initializers of RestorationViewModel's lazy fields. */
object LazyModes {
    /**
     * Whether the restoration screen offers its video result (Remote Config's RESTORATION_CONFIG
     * video_enabled), read on first use; an unset flag counts as off.
     */
    @JvmField
    val INITIALIZER: () -> Boolean = { RemoteConfigManager.restorationConfig.isVideoEnabled() == true }
}
