/*
 * Handles item picks and save results for the editor, chosen by an integer kind. Kinds 0 and 1
 * take a ClothItem as the first argument and go to onItemPicked, where kind 0 handles a backdrop
 * and every other kind handles a cloth. Any other kind opens a tool screen through HomeNavigator
 * with the string second argument and, when the first argument is present, the non-watermarked uri
 * of a SaveImageResult.
 */
package app.passport.editor

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import launch.CoroutineLauncher
import lifecycle.ViewModelScopes
import navigation.HomeNavigator
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import tracking.AnalyticsProvider

class PassportEditorCallback(private val activity: NorviTraEditorActivity, private val kind: Int) :
    (Any?, Any?) -> Unit {

    fun onItemPicked(item: ClothItem) {
        when (kind) {
            0 -> {
                val viewModel = activity.viewModel
                // The running backdrop job is cancelled first so that only the newest pick's
                // BackdropPickTask keeps running. The new job is stored so the next pick can
                // cancel it.
                viewModel.backdropJob?.cancel(null)
                viewModel.backdropJob = CoroutineLauncher.launch(ViewModelScopes.scopeOf(
                    viewModel
                ), null, 0, BackdropPickTask(viewModel, item, null), 3)
                val paramsOf = bundleOf("id" to item.path)
                AnalyticsProvider.get().client.zzy("PASSPORT_MAKER_EDITOR_CLICK_PICK_BACKDROP", paramsOf)
            }
            else -> {
                val viewModel = activity.viewModel
                viewModel.clothJob?.cancel(null)
                viewModel.clothJob = CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, 0, ClothPickTask(viewModel, item, null), 3)
                // ClothItem.EMPTY is logged as a pick of none with no parameters; any other item
                // logs its path.
                if (item == ClothItem.EMPTY) {
                    AnalyticsProvider.get().client.zzy("PASSPORT_MAKER_EDITOR_CLICK_PICK_NONE", Bundle())
                } else {
                    val paramsOf = bundleOf("cloth" to item.path)
                    AnalyticsProvider.get().client.zzy("PASSPORT_MAKER_EDITOR_CLICK_PICK_CLOTH", paramsOf)
                }
            }
        }
    }

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> onItemPicked(arg1 as ClothItem)
            1 -> onItemPicked(arg1 as ClothItem)
            else -> {
                val parent = activity
                val uri: Uri? = if (arg1 != null) (arg1 as SaveImageResult).nonWatermarkUri else null
                HomeNavigator.openTool(
                    parent,
                    false,
                    arg2 as String,
                    uri,
                    2
                )
            }
        }
    }

}
