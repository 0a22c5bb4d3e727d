/*
 * Epoxy model that feeds one template into a GenerateBackgroundItemView. item and gridCol must
 * both be set before addTo. bind copies them onto the view, or only the changed ones when a
 * previous model of this type is given. handlePostBind then does the visual work: it loads the
 * thumbnail, sizes the item from the column count, and sets the title, pro icon, progress overlay
 * and card stroke. equals and hashCode cover the same fields that Epoxy uses for diffing.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateHelper
import util.AppUtils
import compat.DrawableLoader
import com.facebook.appevents.h_2
import com.android.billingclient.api.b_2
import resources.ResourceUtils
import request.ImageRequestBuilder
import imageloader.ImageLoaderFactory
import templates.ItemLayoutUtils
import java.util.BitSet

class GenerateBackgroundItemViewModel : EpoxyModel<GenerateBackgroundItemView>(),
    GeneratedModel<GenerateBackgroundItemView> {

    /**
     * Setting this property, even to null, marks bit 0 so addTo accepts the model.
     */
    var item: Template? = null
        set(value) {
            assignedFlags.set(0)
            field = value
        }

    var gridCol: String? = null
        set(value) {
            assignedFlags.set(1)
            field = value
        }

    /**
     * Not tracked in assignedFlags, so it may stay null.
     */
    var clickListener: View.OnClickListener? = null

    /**
     * Only bit 0 (item) and bit 1 (gridCol) are used.
     */
    val assignedFlags = BitSet(4)

    override fun bind(view: GenerateBackgroundItemView) {
        view.clickListener = clickListener
        view.gridCol = gridCol!!
        view.loadMore = null
        view.item = item!!
    }

    /**
     * The full copy runs when there is no previous model of this type; otherwise only fields that
     * differ are rebound.
     */
    override fun bind(view: GenerateBackgroundItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is GenerateBackgroundItemViewModel) {
            view.clickListener = clickListener
            view.gridCol = gridCol!!
            view.loadMore = null
            view.item = item!!
            return
        }
        // Only a change between null and non-null rebinds the listener; swapping one listener for
        // another leaves the old one on the view.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (gridCol != previouslyBoundModel.gridCol) {
            view.gridCol = gridCol!!
        }
        if (item != previouslyBoundModel.item) {
            view.item = item!!
        }
    }

    public override fun buildView(parent: ViewGroup): GenerateBackgroundItemView {
        val view = GenerateBackgroundItemView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Views come from buildView, so no layout resource exists to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GenerateBackgroundItemView,
        position: Int
    ) {
        // Epoxy throws with this message if the model's state changed after it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(view: GenerateBackgroundItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        // A gridCol that does not parse falls back to 2 columns; for example, a 1080-pixel screen
        // with gridCol "3" gives maxWidth 360.
        val column = view.gridCol.toFloatOrNull() ?: 2.0f
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels / column
        val thumbnailUrl = view.item.optimizeThumbnailUrl
        val proShippingEnabled = AppUtils.blockUntilDone()
        // The progress overlay shows only if the flag from AppUtils.blockUntilDone is set or the
        // template is not marked requiredPro = true, and only when the background has a non-empty
        // image path.
        val showProShadow = proShippingEnabled || view.item.requiredPro != true
        val binding = view.binding
        val showProgress = showProShadow
            && !ResourceUtils.isEmpty(view.item.background?.image?.path)
        binding.progress.visibility = if (showProgress) View.VISIBLE else View.GONE

        fun loadImage(data: Any?) {
            (binding.viewThumbnail as ImageView).apply {
                val loader = ImageLoaderFactory.imageLoader(context)
                val request = ImageRequestBuilder(context)
                    .data(data)
                    .target(this)
                    .placeholder(R.drawable.ic_image_place_holder)
                    .build()
                loader.enqueue(request)
            }
        }
        // With no thumbnail URL, HomeTemplateHelper.loadThumbnail is given the column width and
        // passes its result to loadImage; otherwise the URL is loaded directly.
        if (thumbnailUrl.isNullOrBlank()) {
            val width = maxWidth.toInt()
            HomeTemplateHelper.loadThumbnail(view, view.item, width) {
                loadImage(it)
            }
        } else loadImage(thumbnailUrl)
        view.updateLayoutParams()

        // When the helper returns a size, its first value becomes the item's width; otherwise the
        // width from buildView stays.
        val columnSize = HomeTemplateHelper.gridItemSize(view.gridCol, ItemLayoutUtils.aspectValue(view.item))
        if (columnSize != null) {
            val lp = view.layoutParams as ViewGroup.LayoutParams
            lp.width = columnSize.first
            view.layoutParams = lp
        }

        val context = view.context
        // Prefers the string resource named by titleIdName, then the template title, then an empty
        // string, which hides the title.
        val title = ResourceUtils.getStringByName(context, view.item.titleIdName)
            ?: view.item.title ?: ""
        binding.apply {
            binding.title.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
            (binding.title as TextView).text = title
            binding.iconPro.visibility = if (!b_2.e0(view.item.requiredPro)) View.GONE else View.VISIBLE
            val backgroundColor = view.item.background?.color
            // The gray stroke foreground is chosen by b_2.e0 applied to whether the background
            // colour equals "#ffffff" (case ignored); a null colour passes null.
            val isWhiteBackground = backgroundColor?.equals("#ffffff", true)
            binding.previewWithThumbnail.foreground =
                if (b_2.e0(isWhiteBackground)) {
                    DrawableLoader.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
                } else {
                    null
                }
        }
        view.updateLayoutParams()
        // The wrapper reads view.clickListener at click time, so it calls whatever listener the
        // view holds then.
        h_2.setDebouncedClickListener(view) {
            view.clickListener?.onClick(it)
        }
        view.loadMore?.invoke()
    }

    override fun id(id: Long): EpoxyModel<GenerateBackgroundItemView> {
        super.id(id)
        return this
    }

    /**
     * Each item takes the full span count it is given.
     */
    override fun getSpanSize(spanCount: Int, position: Int, totalSpanCount: Int): Int {
        return spanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenerateBackgroundItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (if (item != null) !item!!.equals(other.item) else other.item != null) {
            return false
        }
        // Listeners are compared only by whether each is null, matching hashCode, which adds just
        // 1 or 0 for the listener.
        return if ((if (gridCol != null) gridCol!!.equals(other.gridCol) else other.gridCol == null)) {
            (if (clickListener == null) other.clickListener == null else other
                .clickListener != null)
        } else false
    }

    override fun addTo(epoxyController: EpoxyController) {
        super.addTo(epoxyController)
        addWithDebugValidation(epoxyController)
        // Checks gridCol before item, so a model missing both reports gridCol.
        if (!assignedFlags[1]) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedFlags[0]) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result = 31 * result + (if (item != null) item.hashCode() else 0)
        result = 31 * result + if (gridCol != null) gridCol.hashCode() else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result * 31
    }

    override fun toString(): String {
        return "GenerateBackgroundItemViewModel_{" +
                "item_Template=" + item +
                ", gridCol_String=" + gridCol +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }

    /**
     * Drops the listener and loadMore so a recycled view keeps neither.
     */
    override fun unbind(view: GenerateBackgroundItemView) {
        view.clickListener = null
        view.loadMore = null
    }
}
