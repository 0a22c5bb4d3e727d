/*
 * One function object serves three unrelated callbacks, chosen by switchId. The field names do not
 * describe what each branch stores, so each branch casts the same six fields to its own types.
 * Switch 0 places a box's children using the array, the refs and the policy from BoxMeasurePolicy.
 * Switch 1 adds accessibility actions to a sheet's semantics. Any other value ends a gesture on a
 * layer view by comparing the layer state before and after. A field holding the wrong type fails
 * with ClassCastException when the object is invoked.
 */
package app.editor.layout

import android.view.View
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.action.r_2
import app.action.y1_2
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView
import transform.UpdateAction
import app.ui.q_2

/**
 * The fields are typed Any so one class can carry each branch's values; Ref.IntRef is
 * Serializable, so the box width ref fits alignmentSpec.
 */
internal class LayoutActionLambda(
    private val placeableArray: Any,
    private val measurables: Any,
    private val measureScope: Any,
    private val alignmentSpec: Serializable,
    private val state: Any,
    private val sizeRef: Any,
    private val switchId: Int,
): Function1<Any, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        if (this.switchId == 0) {
            // Places the children of a box that has more than one child.
            val placementScope = p1 as Placeable.PlacementScope
            val array = this.placeableArray as Array<Placeable?>
            val list = this.measurables as List<*>
            val scope = this.measureScope as MeasureScope
            val boxWidth = this.alignmentSpec as Ref.IntRef
            val boxHeight = this.state as Ref.IntRef
            val policy = this.sizeRef as BoxMeasurePolicy
            // i advances with k, so the placeable and the measurable at the same index are paired.
            var i = 0
            for (k in array.indices) {
                // Width and height are read from the refs at this point, after measuring has
                // finished growing them, and every array slot has been filled by both measure
                // passes.
                placementScope.placeBoxChild(
                    array[k] as Placeable,
                    list[i] as Measurable,
                    scope.layoutDirection,
                    boxWidth.element,
                    boxHeight.element,
                    policy.alignment,
                )
                i++
            }
        } else if (this.switchId == 1) {
            // Adds the dismiss, expand and collapse accessibility actions of the sheet.
            val receiver = p1 as SemanticsPropertyReceiver
            val sheetState = this.placeableArray as SheetState
            val dismissLabel = this.measurables as String
            val expandLabel = this.measureScope as String
            val collapseLabel = this.alignmentSpec as String
            val onDismissRequest = this.state as Function0<*>
            val coroutineScope = this.sizeRef as CoroutineScope
            // The dismiss action is always added; at most one of expand and collapse follows it.
            receiver.dismiss(dismissLabel, y1_2(onDismissRequest, 0))
            // A partially expanded sheet offers expand. Otherwise collapse is offered only if the
            // sheet has a partially expanded state, so a sheet without one gets neither action.
            if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                receiver.expand(expandLabel, q_2(sheetState, coroutineScope, sheetState, 3))
            } else if (sheetState.hasPartiallyExpandedState) {
                receiver.collapse(collapseLabel, r_2(2, sheetState, coroutineScope))
            }
        } else {
            // Ends a touch gesture on a layer view and reports the change of its state.
            val view = p1 as View
            val fileInfo = this.placeableArray as Ref.ObjectRef<Any?>
            val funcView = this.measurables as EditorPreviewView
            // Stores the view's layer state after the gesture in the shared ref that the
            // comparison below reads.
            fileInfo.element = funcView.getLayerState(view.id)

            // An optional callback held in a shared ref runs before the old and new states are
            // compared.
            val func = (this.measureScope as Ref.ObjectRef<*>).element as Function0<*>?
            if (func != null) {
                func()
            }

            val fileInfo1 = this.alignmentSpec as Ref.ObjectRef<*>
            val fileInfo2 = fileInfo1.element
            // The listener is called only when a prior state exists, the new state is non-null and
            // not equal to it, and the shared view ref still holds this same view.
            if (fileInfo2 != null) {
                val fileInfo3 = fileInfo.element
                if (fileInfo3 != null &&
                    fileInfo2 != fileInfo3 &&
                    (this.state as Ref.ObjectRef<*>).element == view
                ) {
                    // The boolean ref picks UPDATE when true and TRANSFORM when false; it is read
                    // here and cleared at the end of this branch.
                    val action = if ((this.sizeRef as Ref.BooleanRef).element) UpdateAction.UPDATE else UpdateAction.TRANSFORM
                    funcView.onTransformListener?.invoke(view, action, fileInfo1.element!!, fileInfo.element!!)
                }
            }
            // The refresh and the clearing of the drag and scale flags run whether or not a change
            // was reported.
            funcView.refresh()
            val boundaryView = funcView.binding.layerBoundary as LayerBoundaryView
            boundaryView.isDragging = false
            // After this line the boolean ref is set back to false, so the next gesture starts
            // from false.
            boundaryView.isScaling = false
            (this.sizeRef as Ref.BooleanRef).element = false
        }
    }
}
