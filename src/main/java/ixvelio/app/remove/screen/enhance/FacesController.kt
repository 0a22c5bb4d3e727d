/*
 * Builds the enhance screen's Epoxy list of selectable thumbnails: one entry for the whole
 * original image, then one per face in additionalFaces. Selection lives in selectedFaceId, and
 * each model's selected flag compares its own face id against it. A click on an unlocked entry
 * updates that id, tells the host activity's tool view model which target to work on, rebuilds the
 * models and logs an analytics event. A click on a locked face shows the unlock-pro overlay and
 * logs the event, but leaves the selection as it is. The listener is cast to EnhanceImageActivity,
 * so any other listener type makes a click throw.
 */
package ixvelio.app.remove.screen.enhance

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.facebook.appevents.h_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.enhance2.FaceItem
import app.enhance2.FacesListener
import app.enhance2.SelectFaceAction
import enhance.SelectImageAction
import app.enhance2.UnlockProCallback
import facemodel.FaceEpoxyModel_
import ixvelio.app.remove.R
import java.util.UUID

class FacesController(
    private val context: Context
) : EpoxyController() {
    companion object {
        /**
         * Face id of the whole-image entry. When selectedFaceId equals it, the image rather than a
         * face is selected, and this is also the starting selection.
         */
        private const val IMAGE_ID = -1000
    }

    var listener: FacesListener? = null
    /**
     * Null means nothing is selected. After clear(), no entry is shown as selected until the next
     * click.
     */
    var selectedFaceId: Int? = IMAGE_ID
    /**
     * When false, clicks on both the image entry and face entries are ignored.
     */
    var selectable = true
    var originalImage: String? = null
        set(value) {
            field = value
            // Each new image gets a new random imageId, which gives the image entry a new Epoxy
            // id, so Epoxy treats it as a different item.
            imageId = UUID.randomUUID().toString()
        }
    var additionalFaces: List<FaceItem> = emptyList()
        set(value) {
            field = value
        }
    var imageId: String = UUID.randomUUID().toString()
    /**
     * Only read as the "model" value in the face-click analytics bundles.
     */
    var selectedModel: Int = 0

    /**
     * Drops the faces and the selection but keeps originalImage, so the rebuilt list still shows
     * the image entry, unselected.
     */
    fun clear() {
        additionalFaces = emptyList()
        selectedFaceId = null
        requestModelBuild()
    }

    override fun buildModels() {
        originalImage?.let { originalImage ->
            FaceEpoxyModel_().apply {
                id("AdditionalFaceEpoxyModel", imageId)
                // The image entry sets image and clears mask, and face entries do the reverse.
                mask(null)
                image(originalImage)
                faceId(IMAGE_ID)
                titleRes(context.getString(R.string.editor_enhance_subtitle_image))
                selected(selectedFaceId != null && IMAGE_ID == selectedFaceId)
                isFree(true)
                onClick { _, _, view, _ ->
                    if (selectedFaceId != IMAGE_ID && selectable) {
                        selectedFaceId = IMAGE_ID
                        val listener = listener
                        if (listener != null) {
                            val activity = listener as EnhanceImageActivity
                            activity.binding!!.apply {
                                // binding must be non-null here, or the !! throws. Zoom is reset
                                // before the selection action is dispatched.
                                toolImageContainer.resetZoom = true
                            }
                            activity.getToolViewModel().handle(SelectImageAction)
                        }
                        // Re-runs buildModels so the selected flags reflect the new
                        // selectedFaceId.
                        requestModelBuild()
                        Bundle().also {
                            Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_IMAGE", it)
                        }
                    }
                }
            }.addTo(this)
        }
        additionalFaces.forEach { faceItem ->
            FaceEpoxyModel_().apply {
                id("AdditionalFaceEpoxyModel", faceItem.id.toString())
                faceId(faceItem.id)
                mask(faceItem.image)
                image(null)
                titleRes(
                    context.getString(
                        R.string.editor_enhance_subtitle_face,
                        faceItem.id + 1
                    )
                )
                selected(selectedFaceId != null && faceItem.id == selectedFaceId)
                isFree(faceItem.isFree)
                onClick { model, _, view, _ ->
                    if (!selectable) return@onClick
                    // isFree on the clicked model comes from faceItem.isFree.
                    if (!model.isFree) {
                        val listener = listener
                        if (listener != null) {
                            val activity = listener as EnhanceImageActivity
                            activity.binding!!.run {
                                vUnlockPro.isVisible = true
                                // After 5000 ms UnlockProCallback (index 1) hides the overlay
                                // again.
                                h_2.u(vUnlockPro, 5000L, UnlockProCallback(activity, 1))
                            }
                        }
                        Bundle().apply {
                            putAll(
                                bundleOf(
                                    "face_id" to model.faceId,
                                    "model" to selectedModel
                                )
                            )
                        }.also {
                            Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_FACE", it)
                        }
                        // A locked face leaves selectedFaceId unchanged and triggers no rebuild.
                        return@onClick
                    }
                    // Clicking the face that is already selected is a no-op.
                    if (!(selectedFaceId != null && selectedFaceId == model.faceId)) {
                        selectedFaceId = model.faceId
                        // SelectFaceAction is sent only if the face is still in additionalFaces.
                        // The selection change, the rebuild and the event happen either way.
                        additionalFaces.find {
                            it.id == model.faceId
                        }?.let {
                            val faceId = model.faceId
                            val listener = listener
                            if (listener != null) {
                                val activity = listener as EnhanceImageActivity
                                activity.binding!!.apply {
                                    toolImageContainer.resetZoom = true
                                }
                                activity.getToolViewModel().handle(
                                    SelectFaceAction(
                                        faceId
                                    )
                                )
                            }
                        }
                        requestModelBuild()
                        Bundle().apply {
                            putAll(
                                bundleOf(
                                    "face_id" to model.faceId,
                                    "model" to selectedModel
                                )
                            )
                        }.also {
                            Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_FACE", it)
                        }
                    }
                }
            }.addTo(this)
        }
    }
}
