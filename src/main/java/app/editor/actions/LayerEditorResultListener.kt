/*
 * Dispatches activity and fragment results for the layer editor, choosing the branch by the kind
 * given at construction. For activity results, kind 0 runs a deferred task, kind 1 adds or
 * replaces an image layer from background-removal data, and any other kind applies a resize and
 * records an undo state. For fragment results, kind 3 inserts or replaces stock photos, sends a
 * uri to background removal or applies a shape, while other kinds turn the picked item into a uri
 * and load it. A shape for which b_2.e0 is true is parked in activity.pendingTask, which the kind
 * 0 branch runs later.
 */
package app.editor.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import history.ResizeHistoryState
import app.util.IxveLioUtils
import com.android.billingclient.api.b_2
import com.bumptech.glide.c_2
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

// kind tells which launcher or fragment result this listener was registered for.
class LayerEditorResultListener(
    private val activity: LayerEditorActivity,
    private val kind: Int
) : ActivityResultCallback<Any>, FragmentResultListener {

    override fun onActivityResult(result: Any) {
        when (kind) {
            // The stored task runs only on RESULT_OK and is then cleared, so a later OK result
            // cannot run it twice; any other result leaves the task in place.
            0 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.pendingTask?.invoke()
                    activity.pendingTask = null
                }
            }

            1 -> {
                result as ActivityResult
                // A missing result intent or a missing "data" extra ends handling with no change.
                val data = result.data?.getParcelableExtra<RemovedImageData?>("data") ?: return
                // A non-null pendingLayerId selects replacement of that layer, and null selects
                // adding a new one.
                val existingLayerId = activity.pendingLayerId
                if (existingLayerId != null) {
                    val existing = activity.findLayerById(existingLayerId)
                    // If the id no longer resolves to an image item, the result is dropped without
                    // any change.
                    if (existing is EditorMenuImageItem) {
                        val concept = c_2.C0(
                            data, activity.aspectRatio
                        )
                        val updated = c_2.I(
                            concept, activity.aspectRatio, existing.layerId
                        ) ?: return
                        // Size and uri come from the rebuilt item while the existing position and
                        // other transform values are kept.
                        val copied = existing.copy(
                            transformInfo = existing.transformInfo.copy(
                                imageWidth = updated.transformInfo.imageWidth,
                                imageHeight = updated.transformInfo.imageHeight,
                                aspectWidth = updated.transformInfo.aspectWidth
                            ),
                            uri = updated.uri,
                            title = updated.title,
                        ) ?: return
                        activity.updateLayerDefaults(existing, copied, true)
                    }
                } else {
                    val item = activity.createLayerFromConcept(
                        c_2.C0(
                            data,
                            activity.aspectRatio
                        )
                    )
                    if (item != null) {
                        activity.addLayerDefaults(item, true, true)
                    }
                }
            }

            else -> {
                result as ActivityResult
                val data =
                    result.data?.getParcelableExtra<ResizeActivity.ResizeResult?>("result") ?: return
                // The resize is applied before its history state is pushed, and the same
                // ResizeResult object is stored in the ResizeHistoryState.
                activity.applyResize(data)
                activity.pushUndoState(ResizeHistoryState(data))
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            3 -> {
                // The branch depends on the runtime type of the "data" parcelable; an absent value
                // or any other type does nothing.
                when (val data = result.getParcelable<Parcelable?>("data") ?: return) {
                    is StockPhotoItem -> {
                        val existingLayerId = activity.pendingLayerId
                        if (existingLayerId != null) {
                            val existing =
                                activity.findLayerById(existingLayerId) as? EditorMenuImageItem
                                    ?: return
                            // Replacement and insertion both run in lifecycleScope, so they finish
                            // after this callback has returned and are cancelled with the
                            // activity's lifecycle.
                            activity.lifecycleScope.launch {
                                applyStockPhotoCoroutine(data, activity, existing)
                            }
                        } else {
                            activity.lifecycleScope.launch {
                                StockPhotoInsertCoroutine(data, activity).invoke()
                            }
                        }
                    }

                    is Uri -> {
                        // The picked uri is sent to DetectAndRemoveBackgroundActivity as the
                        // intent data with FROM_EDITOR set, through the activity's
                        // videoPickerLauncher.
                        activity.videoPickerLauncher.launch(
                            Intent(
                                activity, DetectAndRemoveBackgroundActivity::class.java
                            ).putExtra("FROM_EDITOR", true).setData(data)
                        )
                    }

                    is ImageGraphicShape -> {
                        // The shape is applied at once unless b_2.e0 is true for its requiredPro
                        // value and blockUntilDone returns false; in that case a LayerShapeAction
                        // is kept as pendingTask and the pro dialog is shown.
                        if (b_2.e0(data.requiredPro) && !IxveLioUtils.blockUntilDone()) {
                            activity.pendingTask = LayerShapeAction(activity, data, 0)
                            activity.showProDialog()
                        } else {
                            activity.applyImageShape(data)
                        }
                    }
                }
            }

            else -> {
                val data = result.getParcelable<Parcelable?>("data") ?: return
                // Each supported type becomes one uri: a Uri is used as it is, a stock photo uses
                // its regular url, and a shape uses its resize path for the editor's aspect width
                // and height. A missing url or an unsupported type returns without loading.
                val uri = when (data) {
                    is Uri -> data
                    is StockPhotoItem -> Uri.parse(data.urls?.regular ?: return)
                    is ImageGraphicShape -> {
                        if (b_2.e0(data.requiredPro) && !IxveLioUtils.blockUntilDone()) {
                            activity.pendingTask = LayerShapeAction(activity, data, 1)
                            activity.showProDialog()
                            // Returning here skips loading, so the shape waits as pendingTask.
                            return
                        }
                        Uri.parse(data.getResizePath(activity.aspectRatio.width, activity.aspectRatio.height))
                    }

                    else -> return
                } ?: return
                activity.loadImageFromUri(uri)
            }
        }
    }
}
