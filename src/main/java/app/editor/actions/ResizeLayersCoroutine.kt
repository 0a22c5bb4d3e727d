/*
 * Applies a canvas resize to the layers in a coroutine. It reads each layer's transform, applies
 * the new aspect ratio, and picks a scaled size from the resize type. It then recomputes each
 * layer's center and scale against the new canvas and sets the result on the matching LayerView.
 */
package app.editor.actions

import android.view.View
import com.bumptech.glide.c_2
import layer.wrapper.LayerView
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

class ResizeLayersCoroutine(
    private val activity: LayerEditorActivity,
    private val resizeResult: ResizeActivity.ResizeResult
) {
    suspend operator fun invoke() {
        // 1. Save current state
        val currentLayers = activity.getLayerItems().map { layer ->
            val originalTransform = activity.getLayerTransformInfo(layer.layerId)

            layer to originalTransform
        }

        // 2. Apply Aspect Ratio Change (Visual Update)
        activity.applyAspectRatio(resizeResult.newAspectRatio)
        val newAspectRatio = resizeResult.newAspectRatio

        // 3. Calculate New Layer Transforms

        // Calculate scalings
        val imageSize = resizeResult.originalAspectRatio.ratio
        val resizeType = resizeResult.type

        // Only "FILL" and "FIT" are accepted. Any other type throws IllegalStateException after
        // the new aspect ratio has already been applied.
        val scaledSize = when (resizeType) {
            "FILL" -> {
                c_2.g0(imageSize, newAspectRatio.width, newAspectRatio.height)
            }
            "FIT" -> {
                c_2.f0(imageSize, newAspectRatio.width, newAspectRatio.height)
            }
            else -> throw IllegalStateException("Illegal Resize Type: $resizeType")
        }

        val newLayers = currentLayers.map { (layerItem, oldTransform) ->
            if (oldTransform != null) {
                // Scale each offset from the center by the fitted size relative to the new canvas
                val newCenterX = (oldTransform.centerX - 0.5f) * scaledSize.width / newAspectRatio.width + 0.5f
                val newCenterY = (oldTransform.centerY - 0.5f) * scaledSize.height / newAspectRatio.height + 0.5f

                // The same factor goes to scaleX and scaleY to keep proportions: scaled width 500
                // over an old aspectWidth of 1000 gives 0.5. toFloat keeps the division
                // fractional.
                val scale = scaledSize.width.toFloat() / oldTransform.aspectWidth

                val newInfo = oldTransform.copy(
                    scaleX = oldTransform.scaleX * scale,
                    scaleY = oldTransform.scaleY * scale,
                    centerX = newCenterX,
                    centerY = newCenterY,
                    aspectWidth = newAspectRatio.width
                )
                layerItem to newInfo
            } else {
                // Layers without transform info pass through as null and are skipped when views
                // are updated.
                layerItem to null
            }
        }

        // 4. Update UI Layers
        newLayers.forEach { (layer, info) ->

             if (info != null) {
                 // Views are found by using layerId as the view id. A missing view, or one that is
                 // not a LayerView, is skipped by the safe cast.
                 val layerView = activity.layerPreview.layerContainerView.findViewById<View>(layer.layerId)
                 (layerView as? LayerView)?.setTransform(info)
             }

        }
    }
}
