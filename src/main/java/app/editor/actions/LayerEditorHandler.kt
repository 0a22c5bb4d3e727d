/*
 * Routes editor callbacks to LayerEditorActivity, with each instance bound to one fixed caseIndex.
 * invoke casts its argument to the type that case expects: a save state, an error state, a
 * counter, a layer item, a background item, a layer id or a View. It then either acts directly or
 * forwards to onLayerItemSelected, onBackgroundItemSelected or onClick, which switch on the same
 * caseIndex. onClick also holds undo (15) and redo (any other unlisted index). Both move one entry
 * between the stacks of the view model's undoRedoManager, then reapply that entry's earlier or
 * current layer state.
 */
package app.editor.actions

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.b_2.Companion.e0
import history.LayerHistoryState
import history.ResizeHistoryState
import history.UndoRedoAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import editor.menu.LayerItem
import app.util.IxveLioUtils
import savedialog.showSavedImageDialogDefaults
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import app.uistate.ErrorUiState
import app.lazyview.RemoveBgButtonState

/**
 * Each caseIndex fixes the argument type invoke casts to, so pairing an index with the wrong
 * argument fails with a ClassCastException at the cast.
 */
class LayerEditorHandler(
    val activity: LayerEditorActivity,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val data = p0 as EditorUiState
                // The rest of this branch runs only while the state asks for the dialog.
                if (data.showSavedImageDialog) {
                    // The start-new callback is case 3 of LayerEditorTask, which opens the paywall
                    // and finishes this activity.
                    activity.showSavedImageDialogDefaults(
                        data.editedImage,
                        onContinueEditing = LayerEditorCallback(activity, 0),
                        onStartNew = LayerEditorTask(activity, 3),
                    )
                    // Adds one to the stored saved-image count, for example 4 becomes 5.
                    IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1)
                    val st = activity.viewModel
                    // Rebuilds the state with the same editedImage and the flag set to false, so
                    // the state no longer requests the dialog.
                    st.saveResultState.update { EditorUiState(it!!.editedImage, false) }
                }
            }

            1 -> {
                val errorState = p0 as ErrorUiState
                activity.handleErrorState(errorState)
            }

            2 -> {
                // The count may be null and is passed to the button as is.
                val count = p0 as Int?
                activity.binding.saveButton.counter = count
                // The button shows LIMIT once the "snap_bg" limit is reached, and ENABLE
                // otherwise.
                activity.binding.saveButton.state = if (activity.viewModel.isLimitReached("snap_bg")) RemoveBgButtonState.LIMIT else RemoveBgButtonState.ENABLE
                activity.binding.saveButton.counter = count
            }

            3 -> {
                onLayerItemSelected(p0 as LayerItem)
            }

            4 -> {
                onBackgroundItemSelected(p0 as EditorMenuBackgroundItem)
            }

            5 -> {
                onBackgroundItemSelected(p0 as EditorMenuBackgroundItem)
            }

            7 -> {
                onLayerItemSelected(p0 as LayerItem)
            }

            8 -> {
                // Any Number is accepted and truncated to Int before the lookup; an unknown id
                // finds no layer, and the case then does nothing.
                val layerId = (p0 as Number).toInt()
                val layer = activity.findLayerById(layerId)
                if (layer != null) {
                    activity.removeLayer2(layer, true)
                }
            }

            10 -> {
                onLayerItemSelected(p0 as LayerItem)
            }

            12 -> {
                onLayerItemSelected(p0 as LayerItem)
            }

            13 -> {
                onLayerItemSelected(p0 as LayerItem)
            }

            14 -> {
                onLayerItemSelected(p0 as LayerItem)
            }

            else -> {
                // Every index without its own branch here, including 6, 9, 11, 15 and anything
                // above 14, is treated as a View click.
                onClick(p0 as View)
            }
        }
    }

    /**
     * Reached from invoke with 3, 7, 10, 12, 13 and 14. Index 7 deletes the layer, 13 records a
     * transform change, and the others refresh the layer's preview.
     */
    fun onLayerItemSelected(layerItem: LayerItem) {
        when (caseIndex) {
            3 -> {
                activity.refreshLayerPreview(layerItem.layerId, false)
            }

            7 -> {
                // The second argument is true here and in case 8, but false when undo or redo
                // removes a layer.
                activity.removeLayer2(layerItem, true)
            }

            10 -> {
                activity.refreshLayerPreview(layerItem.layerId, false)
            }

            12 -> {
                activity.refreshLayerPreview(layerItem.layerId, false)
            }

            13 -> {
                // Only the transform from the item is applied, tagged with the TRANSFORM history
                // action.
                activity.updateLayerProperties(
                    layerId = layerItem.layerId,
                    transformInfo = layerItem.transformInfo,
                    action = UndoRedoAction.TRANSFORM,
                )
            }

            else -> {
                activity.refreshLayerPreview(layerItem.layerId, false)
            }
        }
    }

    /**
     * Index 4 applies the background at once; the other caller, index 5, replaces it in a
     * coroutine.
     */
    fun onBackgroundItemSelected(background: EditorMenuBackgroundItem) {
        when (caseIndex) {
            4 -> {
                // The controller's background item is copied with a transform scaled from the
                // preview's current background transform, so the existing placement is kept.
                val layerItem = activity.getLayerController().getBackgroundItem()
                activity.applyLayerUpdate(
                    layerItem.copy(
                        transformInfo = activity.toScaledTransformInfo(activity.getLayerPreview().backgroundTransformInfo)
                    ),
                    background,
                    true,
                    true
                )
            }

            else -> {
                // Cancelling the previous job before launching a new one means only the latest
                // background pick finishes. On the first pick the helper is null and nothing is
                // cancelled.
                activity.layerEditorHelper?.cancel(null)
                activity.layerEditorHelper = activity.lifecycleScope.launch(
                    block = ReplaceBackgroundCoroutine(activity, background)
                )
            }
        }
    }

    fun onClick(view: View) {
        when (caseIndex) {
            6 -> {
                activity.onBackPressed()
            }

            9 -> {
                // The clicked view's id is used as the layer id, and only text layers open the
                // text editor.
                val layer = activity.findLayerById(view.id)
                if (layer is EditorMenuTextItem) {
                    activity.openTextEditor(layer)
                }
            }

            11 -> {
                // Refreshes the preview for the clicked layer before the activity handles the
                // click.
                activity.refreshLayerPreview(view.id, false)
                activity.handleLayerClick(view)
            }

            15 -> {
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_UNDO", Bundle())
                val history = activity.viewModel.undoRedoManager
                // The entry is read before the stack is changed, so it is the one being undone.
                val action = history.currentOrNull() as UndoRedoLayerState?
                if (history.undoStack.isNotEmpty()) {
                    // Moves the top undo entry onto the redo stack; with an empty undo stack
                    // nothing moves.
                    history.redoStack.add(history.undoStack.pop())
                }
                // Throws when the redo stack is empty
                history.redoStack.peek()
                // With no current entry, undo stops here, and updateUndoRedoState is not called.
                if (action == null) return

                when (action) {
                    is ResizeHistoryState -> {
                        val result = action.result
                        // Undoing a resize swaps the two aspect ratios and flips the type. For
                        // example, FILL with new 1.0 and original 0.75 becomes FIT with new 0.75
                        // and original 1.0, while any type other than FILL becomes FILL.
                        val target = if (result.type == "FILL") "FIT" else "FILL"
                        activity.applyResize(
                            ResizeActivity.ResizeResult(
                                newAspectRatio = result.originalAspectRatio,
                                originalAspectRatio = result.newAspectRatio,
                                type = target,
                            )
                        )
                    }

                    is LayerHistoryState -> {
                        val target = action.layer
                        // Branches on the enum ordinal, so reordering that enum changes which
                        // branch runs. The undo branches mirror the redo branches below.
                        when (action.type.ordinal) {
                            0 -> {
                                // This entry type was recorded for adding a layer, so undo removes
                                // it, while redo re-adds it.
                                activity.removeLayer2(target, false)
                            }

                            1 -> {
                                // Re-adds the layer to the preview, puts it back in the panel at
                                // its recorded position, restores layer order and refreshes it.
                                activity.getLayerPreview().addLayer(target)
                                activity.binding.layerPanel.insertLayer(target, action.position)
                                activity.bringLayersToFront()
                                activity.refreshLayerPreview(target.layerId, true)
                            }

                            2 -> {
                                val replacedWith = action.previousLayer
                                if (replacedWith != null) {
                                    // Undo uses previousLayer, the state before the change;
                                    // recordHistory is false so reapplying it does not push a new
                                    // history entry.
                                    activity.updateLayerDefaults(
                                        layer = replacedWith,
                                        recordHistory = false,
                                    )
                                }
                            }

                            3 -> {
                                val transformed = action.previousLayer
                                if (transformed != null) {
                                    // The earlier transform goes straight to the preview, without
                                    // updateLayerProperties.
                                    activity.getLayerPreview()
                                        .updateTransform(transformed.layerId, transformed.transformInfo)
                                }
                            }

                            4 -> {
                                val visibility = action.previousLayer
                                if (visibility != null) {
                                    activity.updateLayerProperties(
                                        layerId = visibility.layerId,
                                        isShow = visibility.isShow,
                                    )
                                }
                            }

                            5 -> {
                                val lock = action.previousLayer
                                if (lock != null) {
                                    activity.updateLayerProperties(
                                        layerId = lock.layerId,
                                        isLocked = lock.isLocked,
                                    )
                                    // Lock, shadow, outline and adjust changes are followed by a
                                    // preview refresh, which visibility changes are not.
                                    activity.refreshLayerPreview(lock.layerId, true)
                                }
                            }

                            6 -> {
                                val shadow = action.previousLayer
                                if (shadow != null) {
                                    activity.updateLayerProperties(
                                        layerId = shadow.layerId,
                                        shadow = shadow.shadow,
                                    )
                                    activity.refreshLayerPreview(shadow.layerId, true)
                                }
                            }

                            7 -> {
                                val outline = action.previousLayer
                                if (outline != null) {
                                    activity.updateLayerProperties(
                                        layerId = outline.layerId,
                                        outline = outline.outline,
                                    )
                                    activity.refreshLayerPreview(outline.layerId, true)
                                }
                            }

                            8 -> {
                                val adjusts = action.previousLayer
                                if (adjusts != null) {
                                    activity.updateLayerProperties(
                                        layerId = adjusts.layerId,
                                        adjusts = adjusts.adjusts,
                                    )
                                    activity.refreshLayerPreview(adjusts.layerId, true)
                                }
                            }

                            9 -> {
                                val autoLight = action.previousLayer
                                if (autoLight != null) {
                                    // For a layer that is not an EditorMenuImageItem, both the
                                    // auto-light flag and the URI passed here are null.
                                    activity.applyLayerImageOptional(
                                        autoLight.layerId,
                                        e0((autoLight as? EditorMenuImageItem)?.isAutoLightOn),
                                        (autoLight as? EditorMenuImageItem)?.autoLightUri,
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }

                // Refreshes the undo and redo controls after the state has been reapplied.
                activity.updateUndoRedoState()
            }

            else -> {
                // Redo is any index that reaches onClick other than 6, 9, 11 and 15.
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_REDO", Bundle())
                val history = activity.viewModel.undoRedoManager
                if (history.redoStack.isNotEmpty()) {
                    // Moves the top redo entry back onto the undo stack; with an empty redo stack
                    // nothing moves.
                    history.undoStack.add(history.redoStack.pop())
                }
                // Throws when the undo stack is empty
                history.undoStack.peek()
                // Unlike undo, the entry is read after the move, so it is the one just redone.
                val action = history.currentOrNull() as UndoRedoLayerState?
                if (action == null) return

                when (action) {
                    is ResizeHistoryState -> {
                        // Redo applies the recorded resize result unchanged.
                        activity.applyResize(action.result)
                    }

                    is LayerHistoryState -> {
                        val target = action.layer
                        // Redo applies action.layer, the state after the change, where undo
                        // applied previousLayer.
                        when (action.type.ordinal) {
                            0 -> {
                                activity.getLayerPreview().addLayer(target)
                                activity.binding.layerPanel.insertLayer(target, action.position)
                                activity.bringLayersToFront()
                                activity.refreshLayerPreview(target.layerId, true)
                            }

                            1 -> {
                                activity.removeLayer2(target, false)
                            }

                            2 -> {
                                // recordHistory is false so redoing does not add another history
                                // entry.
                                activity.updateLayerDefaults(
                                    layer = target,
                                    recordHistory = false,
                                )
                            }

                            3 -> {
                                activity.getLayerPreview().updateTransform(target.layerId, target.transformInfo)
                            }

                            4 -> {
                                activity.updateLayerProperties(
                                    layerId = target.layerId,
                                    isShow = target.isShow,
                                )
                            }

                            5 -> {
                                activity.updateLayerProperties(
                                    layerId = target.layerId,
                                    isLocked = target.isLocked,
                                )
                                activity.refreshLayerPreview(target.layerId, true)
                            }

                            6 -> {
                                activity.updateLayerProperties(
                                    layerId = target.layerId,
                                    shadow = target.shadow,
                                )
                                activity.refreshLayerPreview(target.layerId, true)
                            }

                            7 -> {
                                activity.updateLayerProperties(
                                    layerId = target.layerId,
                                    outline = target.outline,
                                )
                                activity.refreshLayerPreview(target.layerId, true)
                            }

                            8 -> {
                                activity.updateLayerProperties(
                                    layerId = target.layerId,
                                    adjusts = target.adjusts,
                                )
                                activity.refreshLayerPreview(target.layerId, true)
                            }

                            9 -> {
                                activity.applyLayerImageOptional(
                                    target.layerId,
                                    e0((target as? EditorMenuImageItem)?.isAutoLightOn),
                                    (target as? EditorMenuImageItem)?.autoLightUri,
                                )
                            }

                            else -> {}
                        }
                    }
                }

                activity.updateUndoRedoState()
            }
        }
    }
}
