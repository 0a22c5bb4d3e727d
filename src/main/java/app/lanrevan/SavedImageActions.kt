/*
 * Two actions on a tool activity, chosen by kind. Kind 0 opens the feature picker. Any other kind
 * launches home through PaywallIntents and then finishes the activity.
 */
package app.lanrevan

import paywall.PaywallIntents

private class SavedImageActions(private val receiver: BaseToolActivity, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                receiver.launchFeaturePicker()
            }
            else -> {
                PaywallIntents.launchHome(receiver)
                receiver.finish()
            }
        }
    }
}
