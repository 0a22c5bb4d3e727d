/*
 * Epoxy model that binds one print ratio option into a RatioOptionView built in code. bind pushes
 * the item, selection flag and click listener onto the view. The two-argument bind re-pushes only
 * what changed against the previous model. handlePostBind then turns those stored values into
 * text, color, listener and a 36dp height. equals and hashCode both build on the superclass
 * versions plus the item, the selection flag and whether a listener is present.
 */
package ixvelio.app.remove.screen.profilephoto

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.fragment.dpToPx
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import java.util.BitSet

class ProfilePhotoRatioModel : EpoxyModel<RatioOptionView>(), GeneratedModel<RatioOptionView> {
    /**
     * Bit 0 must be set before the model is added, or addTo throws.
     */
    @JvmField
    val assignedFlags = BitSet(3)

    @JvmField
    var item: ProfilePhotoConfig.ProfilePhotoRatio? = null

    @JvmField
    var itemSelected_Boolean = false

    @JvmField
    var clickListener_OnClickListener: View.OnClickListener? =
        null

    override fun addTo(modelCollector: EpoxyController) {
        super.addTo(modelCollector)
        // The model is registered with the controller before the check, so a failure throws after
        // registration.
        addWithDebugValidation(modelCollector)
        if (assignedFlags[0]) {
            return
        }
        throw IllegalStateException("A value is required for setItem")
    }

    override fun bind(view: RatioOptionView) {
        view.setClickListener(clickListener_OnClickListener)
        view.setItemSelected(itemSelected_Boolean)
        view.setItem(item)
    }

    override fun bind(view: RatioOptionView, previouslyBoundModel: EpoxyModel<*>) {
        val previousModel = previouslyBoundModel as? ProfilePhotoRatioModel
        if (previousModel == null) {
            view.setClickListener(clickListener_OnClickListener)
            view.setItemSelected(itemSelected_Boolean)
            view.setItem(item)
            return
        }

        // The listener counts only by presence, so replacing one non-null listener with another
        // leaves the old one on the view, matching how equals and hashCode compare it.
        if ((clickListener_OnClickListener == null) != (previousModel.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener_OnClickListener)
        }

        if (itemSelected_Boolean != previousModel.itemSelected_Boolean) {
            view.setItemSelected(itemSelected_Boolean)
        }

        val item = item
        val item2 = previousModel.item
        // When both are null the call is skipped; a null item after a non-null one pushes null to
        // clear it.
        if (item != null) {
            if (item != item2) view.setItem(item)
        } else if (item2 != null) {
            view.setItem(item)
        }
    }

    /**
     * The view is built in code with wrap-content margin params, which is why getDefaultLayout
     * throws.
     */
    override fun buildView(parent: ViewGroup): View = RatioOptionView(parent.getContext()).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun equals(other: Any?): Boolean {
        if (other !== this) {
            if (other !is ProfilePhotoRatioModel) return false
            if (!super.equals(other)) return false
            val item = item
            if (item != null) {
                if (item != other.item) return false
            } else if (other.item != null) {
                return false
            }
            if (itemSelected_Boolean != other.itemSelected_Boolean) return false
            return (clickListener_OnClickListener == null) == (other.clickListener_OnClickListener == null)
        }
        return true
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Always spans the full row, for example 4 of 4 columns.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun handlePostBind(view: RatioOptionView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position
        )
        // These setters read back the values bind stored on the view, so this step depends on bind
        // having run first; a selected option is drawn in blue_500 and the others in ink500.
        view.setSelected(view.selected)
        view.setText(view.item.text)
        view.setOnClickListener(view.clickListener)
        val colorId = if (
            view.selected
        ) {
            R.color.blue_500
        } else {
            R.color.ink500
        }
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorId))
        view.setLayoutParams((view.getLayoutParams() as ViewGroup.LayoutParams).apply {
            height = dpToPx(36f)
        })
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: RatioOptionView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun hashCode(): Int {
        val item = item
        // Example: item hash h, selected and with a listener gives ((super*28629151 + h)*31 +
        // 1)*31 + 1.
        val hashCode = (super.hashCode() * 28629151 + (item?.hashCode() ?: 0)) * 31 + (if (itemSelected_Boolean) 1 else 0)
        return hashCode * 31 + (if (clickListener_OnClickListener != null) 1 else 0)
    }

    override fun id(id: Long): EpoxyModel<RatioOptionView> {
        super.id(id)
        return this
    }

    override fun toString(): String {
        val item = item
        val itemSelected = itemSelected_Boolean
        val clickListener = clickListener_OnClickListener
        return StringBuilder("ProfilePhotoRatioViewModel_{item_ProfilePhotoRatio=").append(item)
            .append(", itemSelected_Boolean=").append(itemSelected)
            .append(", clickListener_OnClickListener=").append(clickListener)
            .append("}").append(super.toString())
            .toString()
    }

    override fun unbind(view: RatioOptionView) {
        // Dropping the listener keeps a recycled view from firing clicks for this model.
        view.setClickListener(null)
    }
}
