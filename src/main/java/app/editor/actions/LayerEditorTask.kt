/*
 * Runs one editor action chosen by caseIndex when invoked with no arguments. Indices 0 to 13
 * perform a menu, analytics or navigation step through runTask and return Unit. Any other index
 * returns the Template parcelled under the "data" intent extra.
 */
package app.editor.actions

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import dialog.DialogHelper
import kotlinx.coroutines.launch
import paywall.PaywallIntents
import app.util.IxveLioUtils
import appcontext.AppContextHolder
import ixvelio.app.remove.screen.removebg.editbackground.DownloadPopupAction
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab

class LayerEditorTask(
    val activity: LayerEditorActivity,
    val caseIndex: Int,
) : Function0<Any> {

    /**
     * Outside 0..13 a missing or non-Template extra throws.
     */
    override fun invoke(): Any =
        when (caseIndex) {
            in 0..13 -> runTask()
            else -> activity.intent.getParcelableExtra<Parcelable?>("data")!! as Template
        }

    fun runTask() {
        when (caseIndex) {
            0 -> {
                val menu = activity.binding.editorMenu
                menu.showMenu(menu.rootMenu)
            }

            1 -> {
                val menu = activity.binding.editorMenu
                menu.showMenu(menu.rootMenu)
            }

            2 -> {
                // Reloads the template when blockUntilDone returns true. Otherwise it offers the
                // tier sheet while the "snap_bg" limit is not reached, and shows the daily limit
                // sheet once it is.
                if (IxveLioUtils.blockUntilDone()) {
                    activity.reloadTemplate()
                } else if (!activity.viewModel.isLimitReached("snap_bg")) {
                    AppContextHolder.showSelectTierSheet(
                        activity.supportFragmentManager,
                        "snap_bg",
                        DownloadPopupAction(activity, 3),
                    )
                } else {
                    DialogHelper.showDailyLimitSheet(activity.supportFragmentManager, "sky_wizard")
                }
            }

            3 -> {
                // Opens the paywall for background removal and closes the editor.
                PaywallIntents.start(
                    activity,
                    toolName = "remove_background",
                )
                activity.finish()
            }

            4 -> {
                activity.bringLayersToFront()
            }

            5 -> {
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_LAYER", Bundle())
                activity.setMenuVisibility(menu = true)
            }

            6 -> {
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_REPLACE_BACKGROUND", Bundle())
                // Refreshes the background layer's preview before opening the insert sheet on its
                // gallery tab.
                activity.refreshLayerPreview(activity.getLayerPreview().backgroundId, false)
                activity.showInsertLayerSheet(InsertLayerTab.GALLERY)
            }

            7 -> {
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_INSERT", Bundle())
                activity.showNewLayerSheet(null)
            }

            8 -> {
                // launch returns at once, so the event below is logged without waiting for the
                // coroutine.
                activity.lifecycleScope.launch(
                    block = PreviewResizeCoroutine(activity)
                )
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_RESIZE", Bundle())
            }

            9 -> {
                activity.openTextEditor()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_ADD_TEXT", Bundle())
            }

            10 -> {
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_SAVE", Bundle())
                val saveTask = LayerEditorTask(activity, 2)
                // The picker is given a lambda that runs case 2 of a new task, the reload,
                // tier-sheet or limit-sheet step.
                activity.imagePicker.launch({ saveTask() }, false)
            }

            11 -> {
                activity.finish()
            }

            12 -> {
                activity.reloadTemplate()
            }

            else -> {
                // Covers 13, the only other index invoke sends here, and reloads the template like
                // case 12.
                activity.reloadTemplate()
            }
        }
    }
}
