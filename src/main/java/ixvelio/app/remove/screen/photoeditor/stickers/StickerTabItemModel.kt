/*
 * An Epoxy model for one sticker tab that builds its StickerTabView in code instead of from a
 * layout. Each chained setter calls onMutation and returns this. Only item is required: it is
 * tracked in assignedAttributes and checked in addTo. bind copies all values to the view, the
 * diffing bind pushes only what changed, and handlePostBind sizes the view, loads the icon,
 * toggles the selection indicator and attaches the click listener. equals and hashCode cover the
 * item, the selection flag and whether a listener exists.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.bumptech.glide.Glide
import ixvelio.app.remove.R
import java.util.BitSet

class StickerTabItemModel : EpoxyModel<StickerTabView>(), GeneratedModel<StickerTabView> {

    /**
     * Only bit 0, which marks that item was set, is used in this class.
     */
    private val assignedAttributes = BitSet(3)

    var item: StickerTab? = null

    var itemSelected: Boolean = false

    /**
     * Wrapping turns the model-aware OnModelClickListener into a plain View.OnClickListener that
     * the view can hold.
     */
    var clickListener: WrappedEpoxyModelClickListener<StickerTabItemModel, StickerTabView>? = null

    fun item(item: StickerTab): StickerTabItemModel {
        assignedAttributes.set(0)
        onMutation()
        this.item = item
        return this
    }

    fun itemSelected(itemSelected: Boolean): StickerTabItemModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: OnModelClickListener<StickerTabItemModel, StickerTabView>): StickerTabItemModel {
        onMutation()
        this.clickListener = WrappedEpoxyModelClickListener(clickListener)
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // The required-item check runs after the model is added. A model built without item(...)
        // throws IllegalStateException.
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun getDefaultLayout(): Int {
        // This throws because buildView creates the view in code, so no layout resource is ever
        // inflated.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun buildView(parent: ViewGroup): View {
        val v = StickerTabView(parent.context, null)
        v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return v
    }

    override fun bind(`object`: StickerTabView) {
        `object`.clickListener = clickListener
        `object`.itemSelected = itemSelected
        `object`.item = item
    }

    override fun bind(`object`: StickerTabView, other: EpoxyModel<*>) {
        if (other !is StickerTabItemModel) {
            bind(`object`)
            return
        }
        // Listeners are compared only by whether they exist. When both models have one, the view
        // keeps the listener object it already holds.
        if ((clickListener == null) != (other.clickListener == null)) {
            `object`.clickListener = clickListener
        }
        if (itemSelected != other.itemSelected) {
            `object`.itemSelected = itemSelected
        }
        if (item != other.item) {
            `object`.item = item
        }
    }

    override fun unbind(`object`: StickerTabView) {
        `object`.clickListener = null
    }

    override fun handlePostBind(`object`: StickerTabView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.", position
        )
        // Forces a square of editor_sticker_tab_size in both directions, replacing the
        // WRAP_CONTENT params set in buildView.
        `object`.updateLayoutParams {
            width = `object`.resources
                .getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
            height = `object`.resources
                .getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
        }

        // A positive resId means a bundled drawable. Otherwise Glide loads iconUrl and shows the
        // placeholder until it arrives.
        if (`object`.item.resId > 0) {
            (`object`.binding.categoryList as ImageView).setImageResource(`object`.item.resId)
        } else {
            Glide.with(`object`.binding.categoryList)
                .load(`object`.item.iconUrl)
                .placeholder(R.drawable.ic_image_place_holder)
                .into(`object`.binding.categoryList as ImageView)
        }

        // The itemList child acts as the selection indicator and is visible only on the selected
        // tab.
        `object`.binding.itemList.isVisible = `object`.itemSelected

        // The listener is attached after the bind calls, so it uses whatever clickListener they
        // left on the view.
        `object`.setOnClickListener(`object`.clickListener)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder, `object`: StickerTabView, position: Int,
    ) {
        // Throws if the model was mutated after being added, since Epoxy's diff would no longer
        // match what is bound.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun getViewType(): Int {
        // Every tab uses the same view type, 0.
        return 0
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Takes the full span, so in a grid each tab fills a whole row.
        return totalSpanCount
    }

    override fun id(id: Long): EpoxyModel<StickerTabView> {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StickerTabItemModel) return false
        if (!super.equals(other)) return false
        if (item != other.item) return false
        if (itemSelected != other.itemSelected) return false
        // Listener identity is ignored here, which matches the presence-only check in the diffing
        // bind.
        return if ((clickListener == null) != (other.clickListener == null)) false else true
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // Each flag is folded in after multiplying by 31. For example, with super hash 0, a null
        // item, selected and with a listener: 0, then 31*0+1 = 1, then 31*1+1 = 32.
        result += (item?.hashCode() ?: 0)
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return ("StickerTabItemViewModel_{"
                + "item_StickerTab=" + item
                + ", itemSelected_Boolean=" + itemSelected
                + ", clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString()
            )
    }
}
