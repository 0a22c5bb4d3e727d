/*
 * Describes one template cell for an Epoxy grid. The model builds a HomeTemplateEmptyItemView in
 * code, pushes its four fields into the view on bind, and then sizes the view, loads its thumbnail
 * and sets its title in handlePostBind. A diff bind against the previous model calls only the
 * setters whose fields changed. equals and hashCode use those same fields so Epoxy can detect
 * changes, but they count the click listener only by whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ys.ViewActionHandler
import java.util.BitSet
import localization.ResourceStrings
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import template.TemplateRatios

class HomeTemplateWhiteItem : EpoxyModel<HomeTemplateEmptyItemView>(),
    GeneratedModel<HomeTemplateEmptyItemView> {
    @JvmField
    var item_Template: Template? = null

    @JvmField
    var gridCol_String: String? = null

    /**
     * Bit 0 marks the item as assigned and bit 1 marks gridCol, matching the checks in addTo.
     */
    @JvmField
    val assignedFlags = BitSet(4)

    @JvmField
    var maxDimension_String: String? = null

    @JvmField
    var clickListener_OnClickListener: View.OnClickListener? = null

    override fun addTo(controller: EpoxyController) {
        // The model joins the controller before the checks run, so a failed check throws after it
        // is already in the list.
        controller.addInternal(this)
        addWithDebugValidation(controller)
        // gridCol is checked first, so a model that lacks both values reports gridCol.
        if (!assignedFlags.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedFlags.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    public override fun getDefaultLayout(): Int {
        // Views for this model come only from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun buildView(parent: ViewGroup): View {
        // The width fills the parent and the height wraps the content. handlePostBind may later
        // replace the width with the grid item size.
        val view = HomeTemplateEmptyItemView(parent.context, null)
        view.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return view
    }

    public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // The model spans every column, so each cell takes a whole grid row whatever the span
        // count is.
        return totalSpanCount
    }

    public override fun bind(`object`: HomeTemplateEmptyItemView) {
        val castedHolder = `object`
        // The setters run in a fixed order: listener, then maxDimension, then gridCol, then item.
        castedHolder.setClickListener(clickListener_OnClickListener)
        castedHolder.setMaxDimension(maxDimension_String)
        castedHolder.setGridCol(gridCol_String)
        castedHolder.setItem(item_Template)
    }

    public override fun bind(`object`: HomeTemplateEmptyItemView, previousModel: EpoxyModel<*>) {
        // A previous model of another type gives nothing to compare against, so the full bind runs
        // instead.
        if (previousModel !is HomeTemplateWhiteItem) {
            bind(`object`)
            return
        }
        val that = previousModel
        val castedHolder = `object`
        // The listener is applied again only when it switches between null and non-null. Replacing
        // one non-null listener with another leaves the first one set here.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            castedHolder.setClickListener(clickListener_OnClickListener)
        }
        // This is a null-aware inequality. It is true when exactly one value is null, or when both
        // are non-null and not equal.
        if (if (maxDimension_String != null) maxDimension_String != that.maxDimension_String else that.maxDimension_String != null) {
            castedHolder.setMaxDimension(maxDimension_String)
        }
        if (if (gridCol_String != null) gridCol_String != that.gridCol_String else that.gridCol_String != null) {
            castedHolder.setGridCol(gridCol_String)
        }
        if (if (item_Template != null) item_Template != that.item_Template else that.item_Template != null) {
            castedHolder.setItem(item_Template)
        }
    }

    override fun unbind(holder: HomeTemplateEmptyItemView) {
        val castedHolder = holder
        // Only the listener is cleared when the view is recycled. The other values stay on the
        // view until the next bind.
        castedHolder.setClickListener(null)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        `object`: HomeTemplateEmptyItemView,
        position: Int
    ) {
        // Epoxy throws with this message if the model's state differs from what it was at addTo.
        // The hashCode below supplies that state.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(`object`: HomeTemplateEmptyItemView, position: Int) {
        val castedHolder = `object`
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position
        )
        // Apply the template's aspect ratio and grid width before loading the thumbnail
        val _binding = castedHolder.binding
        // The inner preview container always takes the template's own ratio.
        val container = _binding.previewContainer as FrameLayout
        container.layoutParams = ((container.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = TemplateRatios.dimensionRatio(castedHolder.item)
        })

        val root = _binding.container as ConstraintLayout
        root.layoutParams = (root.layoutParams as ConstraintLayout.LayoutParams).apply {
            // A non-null maxDimension overrides the template ratio for the outer container only.
            // Otherwise both containers share the same ratio.
            dimensionRatio = castedHolder.maxDimension ?: TemplateRatios.dimensionRatio(castedHolder.item)
        }

        // When gridItemSize returns null, the view keeps the MATCH_PARENT width from buildView.
        // Otherwise only the first value of the pair becomes the width.
        val m = HomeTemplateHelper.gridItemSize(castedHolder.gridCol, TemplateRatios.ratio(castedHolder.item))
        m?.let {
            castedHolder.layoutParams = castedHolder.layoutParams.apply {
                width = it.first
            }
        }

        // A gridCol that is not a number falls back to 2. On a 1080-pixel-wide screen, "3" gives
        // 360 and "abc" gives 540. The width comes from the whole display, not from the parent
        // view.
        val gridRatio = castedHolder.gridCol.toFloatOrNull() ?: 2.0f
        val width =
            Resources.getSystem().displayMetrics.widthPixels.toFloat() / gridRatio
        val optimizeThumbnailUrl = castedHolder.item.optimizeThumbnailUrl
        // A non-blank optimized URL is loaded directly with Coil and a placeholder, and the
        // thumbnail is sized as a square of padding pixels on each side.
        if (optimizeThumbnailUrl != null && !optimizeThumbnailUrl.isBlank()) {
            val thumbnail = _binding.viewThumbnail as ImageView
            thumbnail.load(optimizeThumbnailUrl) {
                placeholder(R.drawable.ic_image_place_holder)
            }
            val padding = castedHolder.padding
            thumbnail.layoutParams = (thumbnail.layoutParams.apply {
                this.width = padding
                height = this.width
            })
        } else {
            val thumbnail = _binding.viewThumbnail as ImageView
            thumbnail.layoutParams = (thumbnail.layoutParams.apply {
                // A value of -1 is MATCH_PARENT, so the thumbnail fills its container while the
                // helper loads the image at the per-column width computed above.
                this.width = -1
                height = -1
            })
            HomeTemplateHelper.loadThumbnail(
                castedHolder,
                castedHolder.item,
                width.toInt(),
                ViewActionHandler(castedHolder, 4)
            )
        }
        val context = castedHolder.context
        // The localized string named by titleIdName comes first, then the raw title, then an empty
        // string. A blank result hides the title view.
        var title = ResourceStrings.getStringByName(context, castedHolder.item.titleIdName)
        if (title == null) {
            title = castedHolder.item.title ?: ""
        }
        val titleView = _binding.title as TextView
        titleView.visibility = if (!title.isBlank()) View.VISIBLE else View.GONE
        titleView.text = title
        // This is the last post-bind step. It attaches whatever getClickListener returns to the
        // cell view as a whole.
        castedHolder.setOnClickListener(castedHolder.getClickListener())
    }

    override fun getViewType(): Int {
        // Every instance reports view type 0, so Epoxy can recycle these views among one another.
        return 0
    }

    override fun id(id: Long): HomeTemplateWhiteItem {
        super.id(id)
        return this
    }

    override fun hashCode(): Int {
        // The superclass hash is mixed with each field in turn. The listener adds only 1 or 0,
        // which keeps hashCode in line with equals.
        var result: Int = super.hashCode() * 28629151
        result = (result + (item_Template?.hashCode() ?: 0)) * 31
        result = (result + (gridCol_String?.hashCode() ?: 0)) * 31
        result = (result + (maxDimension_String?.hashCode() ?: 0)) * 31
        result = result + (if (clickListener_OnClickListener != null) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateWhiteItem) {
            return false
        }
        // Superclass equality must hold first, then each field is compared null-aware. Two
        // listeners match when both or neither are null.
        if (!super.equals(other)) return false
        val _that = other
        if (if (item_Template != null) item_Template != _that.item_Template else _that.item_Template != null) return false
        if (if (gridCol_String != null) gridCol_String != _that.gridCol_String else _that.gridCol_String != null) return false
        if (if (maxDimension_String != null) maxDimension_String != _that.maxDimension_String else _that.maxDimension_String != null) return false
        return (clickListener_OnClickListener == null) == (_that.clickListener_OnClickListener == null)
    }

    override fun toString(): String {
        var _resultValue = "HomeTemplateWhiteItemViewModel_{"
        _resultValue = "${_resultValue}item_Template=$item_Template"
        _resultValue = "$_resultValue, gridCol_String=$gridCol_String"
        _resultValue = "$_resultValue, maxDimension_String=$maxDimension_String"
        _resultValue = "$_resultValue, clickListener_OnClickListener=$clickListener_OnClickListener"
        _resultValue = "$_resultValue}"
        // The superclass's text is appended after the closing brace.
        _resultValue = _resultValue + super.toString()
        return _resultValue
    }

}
