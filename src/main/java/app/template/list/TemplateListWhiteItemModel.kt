/*
 * Epoxy model that puts a Template and click listener onto a programmatically built
 * TemplateWhiteItemView. addTo rejects the model unless bit 0 of setFlags marks the item as set.
 * equals and hashCode compare the item but only whether a listener exists. The partial bind uses
 * the same rule, so swapping one non-null listener for another is not seen as a change. After
 * binding, handlePostBind sizes the container by aspect ratio, loads the thumbnail through Coil or
 * HomeTemplateHelper, and fills the title.
 */
package app.template.list

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.ui.util.AppUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateHelper
import app.ui2.UiHelpers
import ys.ViewActionHandler
import java.util.BitSet
import coil.request.ImageRequest
import coil.imageLoader

class TemplateListWhiteItemModel : EpoxyModel<TemplateWhiteItemView>(), GeneratedModel<TemplateWhiteItemView> {
    /**
     * Bit 0 records that item has been set; addTo checks it.
     */
    val setFlags = BitSet(2)
    var item: Template? = null
    var clickListener: View.OnClickListener? = null

    override fun addTo(epoxyController: EpoxyController) {
        super.addTo(epoxyController)
        addWithDebugValidation(epoxyController)
        // Fails fast when the required item was never supplied.
        if (!setFlags.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(owner: TemplateWhiteItemView) {
        owner.setClickListener(this.clickListener)
        owner.setItem(this.item)
    }

    override fun bind(owner: TemplateWhiteItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TemplateListWhiteItemModel) {
            owner.setClickListener(this.clickListener)
            owner.setItem(this.item)
            return
        }
        val onClickListener = this.clickListener
        // Listeners are compared only by null-ness. For example, a previous listener A and a new
        // listener B leave A on the view.
        if ((onClickListener == null) != (previouslyBoundModel.clickListener == null)) {
            owner.setClickListener(onClickListener)
        }
        // A new non-null item is pushed only if it differs from the previous one. A null item
        // clears the view only when the previous item was non-null.
        val template = this.item
        if (template != null) {
            if (template != previouslyBoundModel.item) {
                owner.setItem(this.item)
                return
            }
            return
        }
        if (previouslyBoundModel.item != null) {
            owner.setItem(null)
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val templateWhiteItemView = TemplateWhiteItemView(context, null)
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        val marginLayoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        templateWhiteItemView.layoutParams = marginLayoutParams
        return templateWhiteItemView
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TemplateListWhiteItemModel || !super.equals(other)) {
            return false
        }
        if (this.item != other.item) {
            return false
        }
        // Matches the partial bind: only the presence of a listener counts.
        return (this.clickListener == null) == (other.clickListener == null)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Spans every column, so the item fills a full grid row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // Mixes the base hash, the item hash and listener presence, consistent with equals.
        val hashCode = super.hashCode() * 28629151
        val template = this.item
        return ((hashCode + (template?.hashCode() ?: 0)) * 31) + (if (this.clickListener == null) 0 else 1)
    }

    override fun id(id: Long): EpoxyModel<TemplateWhiteItemView> {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "TemplateListWhiteItemViewModel_{item_Template=" + this.item +
            ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString()
    }

    /**
     * Only the listener is cleared; the item stays on the view.
     */
    override fun unbind(owner: TemplateWhiteItemView) {
        owner.setClickListener(null)
    }

    override fun handlePostBind(templateWhiteItemView: TemplateWhiteItemView, position: Int) {
        // Throws if the model was mutated while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = templateWhiteItemView.binding
        val layoutParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = UiHelpers.getAspectRatioLabel(templateWhiteItemView.item)
        binding.container.layoutParams = layoutParams
        // Half the screen width in pixels; a 1080px-wide screen gives 540f, passed as 540.
        val halfScreenWidth = Resources.getSystem().displayMetrics.widthPixels / 2.0f
        val optimizeThumbnailUrl = templateWhiteItemView.item.optimizeThumbnailUrl
        // A null or blank optimized URL falls back to HomeTemplateHelper with a view that fills
        // its container. Otherwise Coil loads the URL with a placeholder into a square of sizePx.
        if (optimizeThumbnailUrl == null || optimizeThumbnailUrl.isBlank()) {
            val imageView = binding.viewThumbnail
            val layoutParams2 = imageView.layoutParams
            layoutParams2.width = -1
            layoutParams2.height = -1
            imageView.layoutParams = layoutParams2
            val moreItemTemplate = HomeTemplateHelper.moreItemTemplate
            HomeTemplateHelper.loadThumbnail(templateWhiteItemView, templateWhiteItemView.item, halfScreenWidth.toInt(), ViewActionHandler(templateWhiteItemView, 1))
        } else {
            val imageView2 = binding.viewThumbnail
            val imageLoader = imageView2.context.imageLoader
            val builder = ImageRequest.Builder(imageView2.context)
            builder.data(optimizeThumbnailUrl)
            builder.target(imageView2)
            builder.placeholder(R.drawable.ic_image_place_holder)
            imageLoader.enqueue(builder.build())
            val layoutParams3 = imageView2.layoutParams
            layoutParams3.width = templateWhiteItemView.sizePx
            // Height copies width to keep the thumbnail square.
            layoutParams3.height = layoutParams3.width
            imageView2.layoutParams = layoutParams3
        }
        // The title comes from the string resource named by titleIdName, falling back to
        // item.title and then to an empty string.
        var stringByName = AppUtils.getStringByName(templateWhiteItemView.context, templateWhiteItemView.item.titleIdName)
        if (stringByName == null) {
            stringByName = templateWhiteItemView.item.title
            if (stringByName == null) {
                stringByName = ""
            }
        }
        val textView = binding.title
        val hasTitle = !stringByName.isBlank()
        // 8 is View.GONE and 0 is View.VISIBLE, so a blank title hides the text view.
        textView.visibility = if (!hasTitle) 8 else 0
        textView.text = stringByName
        templateWhiteItemView.setOnClickListener(templateWhiteItemView.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, templateWhiteItemView: TemplateWhiteItemView, position: Int) {
        // Throws if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }
}
