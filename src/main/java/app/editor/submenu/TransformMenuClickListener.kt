/*
 * Reacts to clicks in the transform sub-menu by building a new current item and passing it to
 * setCurrentItemAndNotify. Types 0 and 1 flip the layer, type 2 adds 90 to its rotation, type 3
 * resets to the input item, and any other type follows the transform toggle. Every branch except
 * the toggle branch first forces the switch on. The three geometry branches each log a named
 * analytics event after updating the item. The view's transformInfo holds the transform set aside
 * while the toggle is off.
 */
package app.editor.submenu

import android.os.Bundle
import android.view.View

import analytics.AnalyticsHolder

import com.google.android.material.switchmaterial.SwitchMaterial

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView

class TransformMenuClickListener(
    val transformView: EditorSubMenuTransformView,
    val type: Int,
) : (Any?) -> Unit {

    /**
     * Every type casts the argument to View, so a null or non-View argument makes the cast throw.
     */
    override fun invoke(p1: Any?) = handleClick(p1 as View)

    fun handleClick(view: View) = when (type) {
        0 -> {
            (transformView.binding.transformToggle.switchView as SwitchMaterial).isChecked = true
            // When isSideways(rotation) is true, scaleY is negated instead of scaleX. Negating
            // twice returns to the start: 1 becomes -1, then 1 again.
            transformView.currentItem.transformInfo.let { transform ->
                EditorSubMenuTransformView.setCurrentItemAndNotify(
                    transformView,
                    transformView.currentItem.copy(
                        transformInfo =
                        if (EditorSubMenuTransformView.isSideways(transform.rotation)) {
                            transform.copy(scaleY = -transform.scaleY)
                        } else {
                            transform.copy(scaleX = -transform.scaleX)
                        }
                    )
                )
            }
            ("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_HORIZONTAL").let {
                // The event name is sent with an empty Bundle, so no parameters are attached.
                AnalyticsHolder.getInstance().a.zzy(it, Bundle())
            }
        }

        1 -> {
            (transformView.binding.transformToggle.switchView as SwitchMaterial).isChecked = true
            // This mirrors type 0 with the axes swapped: an upright rotation negates scaleY, and a
            // sideways one negates scaleX.
            transformView.currentItem.transformInfo.let { transform ->
                EditorSubMenuTransformView.setCurrentItemAndNotify(
                    transformView,
                    transformView.currentItem.copy(
                        transformInfo =
                        if (EditorSubMenuTransformView.isSideways(transform.rotation)) {
                            transform.copy(scaleX = -transform.scaleX)
                        } else {
                            transform.copy(scaleY = -transform.scaleY)
                        }
                    )
                )
            }
            ("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_VERTICAL").let {
                AnalyticsHolder.getInstance().a.zzy(it, Bundle())
            }
        }

        2 -> {
            (transformView.binding.transformToggle.switchView as SwitchMaterial).isChecked = true
            transformView.currentItem.transformInfo.rotation.let {
                // Rotation grows by 90 without wrapping, so repeated taps give 90, 180, 270, 360
                // and beyond, and isSideways later receives this unbounded value.
                EditorSubMenuTransformView.setCurrentItemAndNotify(
                    transformView,
                    transformView.currentItem.copy(transformInfo = transformView.currentItem.transformInfo.copy(rotation = it + 90))
                )
            }
            ("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_90DEG").let {
                AnalyticsHolder.getInstance().a.zzy(it, Bundle())
            }
        }

        3 -> {
            (transformView.binding.transformToggle.switchView as SwitchMaterial).isChecked = true
            // Resets by passing inputItem itself rather than a copy, and logs no analytics event.
            EditorSubMenuTransformView.setCurrentItemAndNotify(transformView, transformView.inputItem)
        }

        else -> {
            // When checked, the transform saved in transformView.transformInfo is put back onto
            // the current item. When unchecked, the current transform must be saved before
            // setCurrentItemAndNotify receives inputItem.
            if ((transformView.binding.transformToggle.switchView as SwitchMaterial).isChecked) {
                EditorSubMenuTransformView.setCurrentItemAndNotify(
                    transformView,
                    transformView.currentItem.copy(transformInfo = transformView.transformInfo)
                )
            } else {
                // keep the current transform so it can be applied again when switched on
                transformView.transformInfo = transformView.currentItem.transformInfo
                EditorSubMenuTransformView.setCurrentItemAndNotify(transformView, transformView.inputItem)
            }
        }
    }

}
