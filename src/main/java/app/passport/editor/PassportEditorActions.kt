package app.passport.editor

import android.content.Intent
import androidx.core.os.bundleOf
import coroutines.AppDispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import premium.PremiumState
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.picker.PickerHelper
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * kind 0 to 2 build helpers and kind 3 to 5 run an action. Any other value proceeds straight to
 * save.
 */
class PassportEditorActions(private val activity: NorviTraEditorActivity, private val kind: Int) : () -> Any {

    /**
     * Returns the controller or helper for kinds 0 to 2. Other kinds run action and return Unit.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val controller = BackdropController()
                // The callback is given the same kind, so picks from this controller take the
                // backdrop branch.
                controller.setCallback(PassportEditorCallback(activity, 0))
                controller
            }
            1 -> {
                val controller = ClothController()
                controller.setCallback(PassportEditorCallback(activity, 1))
                controller
            }
            2 -> PickerHelper(activity)
            else -> {
                action()
                Unit
            }
        }
    }

    fun action() {
        when (kind) {
            3 -> activity.finish()
            4 -> {
                // Opens the home screen with the onboarding flag set to false, then finishes this
                // editor.
                activity.startActivity(
                    Intent(activity, NorviTraHomeComposeActivity::class.java)
                        .putExtra("KEY_FROM_ONBOARDING", false)
                )
                activity.finish()
            }
            5 -> {
                // Premium users skip the save task and save directly.
                if (PremiumState.isPremium()) {
                    activity.proceedToSave()
                } else {
                    val selection = activity.selection

                    // With no backdrop, path.toString() on null yields the text "null", not an
                    // empty string.
                    val paramsOf = bundleOf("background" to selection.backdrop?.path.toString(), "cloth" to selection.cloth)
                    Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_SAVE", paramsOf)

                    val viewModel = activity.viewModel
                    val template = activity.template
                    val uri = activity.intent?.data
                    // The save task runs on the background dispatcher.
                    (
                        viewModel
                    ).viewModelScope.launch(AppDispatchers.background, block = SaveTask(viewModel, template, uri, selection, null))
                }
            }
            else -> activity.proceedToSave()
        }
    }

}
