/*
 * Maps an integer kind to one editor action for the given activity. Through invoke, kinds 0 to 2
 * build and return a helper object: a backdrop controller, a cloth controller wired to the
 * activity's view model, or a PermissionHelper. Any other kind runs action and returns Unit.
 * action finishes the activity for kind 3, opens the home screen and then finishes for kind 4, and
 * runs the save flow for kind 5. Every other kind calls proceedToSave directly.
 */
package app.passport.editor

import android.content.Intent
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.util.IxveLioUtils
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class PassportEditorActions(private val activity: NorviTraEditorActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val controller = BackdropController()
                // A picked backdrop is loaded into the preview.
                controller.callback = { item, _ -> activity.viewModel.selectBackdrop(item) }
                controller
            }
            1 -> {
                val controller = ClothController()
                // A picked cloth is drawn over the photo; tapping it again (no selection) takes it off.
                controller.callback = { _, _ -> activity.viewModel.selectCloth(controller.selectedItem) }
                controller
            }
            2 -> PermissionHelper(activity)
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
                activity.startActivity(
                    Intent(activity, NorviTraHomeComposeActivity::class.java)
                        .putExtra("KEY_FROM_ONBOARDING", false)
                )
                // Finishing after startActivity removes the editor, so going back from home does
                // not return to it.
                activity.finish()
            }
            5 -> {
                // When blockUntilDone returns true, saving goes straight to proceedToSave.
                // Otherwise the click is logged and the export runs in the view model's scope on
                // Dispatchers.Default.
                if (IxveLioUtils.blockUntilDone()) {
                    activity.proceedToSave()
                } else {
                    val selection = activity.selection

                    // A null backdrop is logged as the text "null", since toString is called on
                    // the nullable path.
                    val paramsOf = bundleOf("background" to selection.backdrop?.path.toString(), "cloth" to selection.cloth)
                    Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_SAVE", paramsOf)

                    val viewModel = activity.viewModel
                    val template = activity.template
                    val uri = activity.intent?.data
                    (
                        viewModel
                    ).viewModelScope.launch(Dispatchers.Default) { ApplyExportResultCoroutine(viewModel, template, uri, selection)() }
                }
            }
            else -> activity.proceedToSave()
        }
    }

}
