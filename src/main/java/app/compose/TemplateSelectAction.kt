/*
 * Callable shared by template clicks and a disposable effect. Kinds 0 and 1 take a
 * PassportTemplate and report it to the activity, while other kinds take a DisposableEffectScope
 * and register a new-intent listener.
 */
package app.compose

import androidx.compose.runtime.DisposableEffectScope
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

class TemplateSelectAction(
    private val activity: NorviTraHomeComposeActivity,
    private val kind: Int
) : (Any?) -> Any {

    fun onTemplateSelected(template: PassportTemplate) {
        com.android.billingclient.api.b_2.u(template).a()
        NorviTraHomeComposeActivity.onTemplateLoaded(activity, template)
    }

    override operator fun invoke(value: Any?): Any {
        when (kind) {
            0, 1 -> {
                onTemplateSelected(value as PassportTemplate)
                // Unit is returned only to satisfy the (Any?) -> Any signature.
                return Unit
            }

            else -> {
                // Listens for new intents while the effect is active.
                val scope = value as DisposableEffectScope
                val activity = activity
                val listener = androidx.fragment.app.c0_2(activity, 2)
                activity.addOnNewIntentListener(listener)
                // The listener is held in a local so the same instance is removed on dispose,
                // pairing each registration with one removal.
                return scope.onDispose { activity.removeOnNewIntentListener(listener) }
            }
        }
    }
}
