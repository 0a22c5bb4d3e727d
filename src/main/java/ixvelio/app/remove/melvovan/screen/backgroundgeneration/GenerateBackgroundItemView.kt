/*
 * Shows one background choice in a grid: a thumbnail card, a title, a pro badge and a progress
 * overlay. The constructor inflates the layout into this view and then binds its children. The
 * model sets item, gridCol, clickListener and loadMore. updateLayoutParams needs item to be set
 * first.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditorMenuLayerBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import templates.ItemLayoutUtils
import views.ViewLookup

class GenerateBackgroundItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Must be assigned before updateLayoutParams runs, or reading it throws.
     */
    lateinit var item: Template
    var loadMore: (() -> Unit)? = null
    /**
     * The column count as text, which the model later parses as a float.
     */
    var gridCol: String = ""
    var clickListener: OnClickListener? = null

    val binding: EditorMenuLayerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.generate_background_item_view, this)
        // Must follow the inflate call, because the children it looks up only exist after
        // inflation.
        binding = bindViews()
    }

    // Looks up every required child view; the first missing one is reported by its resource name
    private fun bindViews(): EditorMenuLayerBinding {
        // id always holds the child being looked up, so the failure message below names the first
        // one not found.
        var id = R.id.icon_pro
        val iconPro = ViewLookup.findChild(R.id.icon_pro, this) as ImageView?
        if (iconPro != null) {
            id = R.id.preview_with_thumbnail
            val previewWithThumbnail = ViewLookup.findChild(R.id.preview_with_thumbnail, this) as CardView?
            if (previewWithThumbnail != null) {
                id = R.id.progress
                val progress = ViewLookup.findChild(R.id.progress, this) as FrameLayout?
                if (progress != null) {
                    id = R.id.title
                    val title = ViewLookup.findChild(R.id.title, this) as TextView?
                    if (title != null) {
                        id = R.id.view_thumbnail
                        val viewThumbnail = ViewLookup.findChild(R.id.view_thumbnail, this) as ImageView?
                        if (viewThumbnail != null) {
                            return EditorMenuLayerBinding(
                                this,
                                iconPro,
                                previewWithThumbnail,
                                progress,
                                title,
                                viewThumbnail
                            )
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sets the card's width-to-height ratio from the template. The cast needs the card's layout
     * params to be ConstraintLayout params, or it throws ClassCastException.
     */
    fun updateLayoutParams() {
        val previewContainer = binding.previewWithThumbnail
        val lp = previewContainer.layoutParams as LayoutParams
        lp.dimensionRatio = ItemLayoutUtils.ratioString(item)
        previewContainer.layoutParams = lp
    }
}
