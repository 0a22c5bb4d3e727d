/*
 * Two shared no-argument actions chosen by an integer kind. One stores a preference marking
 * sharing as submitted. The other returns the daily limit usage config from remote config.
 */
package app.lanrevan

import app.billing.RemoteConfigManager
import appcontext.AppContextHolder
import app.util.IxveLioUtils

/**
 * The constructor is private, so CONFIG and SUBMIT_SHARING are the only instances. Kind 0 writes
 * the preference and returns Unit, and every other kind returns the config.
 */
private class DefaultSharingActions private constructor(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                IxveLioUtils.putBooleanPref(
                    AppContextHolder.appContext(),
                    "submitted_sharing",
                    true
                )
            }
            else -> {
                return RemoteConfigManager.getDailyLimitUsageConfig()
            }
        }

        return Unit
    }

    companion object {

        val CONFIG: DefaultSharingActions = DefaultSharingActions(1)
        val SUBMIT_SHARING: DefaultSharingActions = DefaultSharingActions(0)
    }
}
