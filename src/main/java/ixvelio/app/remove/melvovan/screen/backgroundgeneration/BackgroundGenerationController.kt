/*
 * Builds the list of generated scenes in code, without inflated layouts. Every setter stores its
 * value and then requests a model build, so the setters can be called in any order and the list
 * reflects the latest values. buildModels reads only the first category. It turns each template
 * into a scene card keyed by the template id. The "generate more" cell is added last, and only
 * while showGenMore is set.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import files.isImageFile
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * The generated scenes: one card per style template (its generated image once it is a file, with
 * a pro mark on premium styles for a user who is not premium), then "generate more" when more
 * styles remain. Each setter rebuilds the list.
 */
class BackgroundGenerationController : EpoxyController() {
    /**
     * Only the first category is read; the others are ignored.
     */
    private var items: List<MelvoVanHomeTemplateCategory> = emptyList()
    private var pro = false
    private var numGenMore = 0
    private var showGenMore = false
    /**
     * Null until setCallback runs; a tap before that does nothing.
     */
    private var callback: ((Template) -> Any)? = null
    private var genMoreCallback: (() -> Any)? = null

    fun setItems(items: List<MelvoVanHomeTemplateCategory>) { this.items = items; requestModelBuild() }
    fun setPro(pro: Boolean) { this.pro = pro; requestModelBuild() }
    fun setNumGenMore(num: Int) { numGenMore = num; requestModelBuild() }
    fun setShowGenMore(show: Boolean) { showGenMore = show; requestModelBuild() }
    fun setCallback(callback: (Template) -> Any) { this.callback = callback; requestModelBuild() }
    fun setGenMoreCallback(callback: () -> Any) { genMoreCallback = callback; requestModelBuild() }

    override fun buildModels() {
        // An empty list, or a first category with null items, produces no cards. A card is locked
        // only when requiredPro is true and pro is false; null or false is never locked, and a pro
        // user sees no locks.
        items.firstOrNull()?.items.orEmpty().forEach { template ->
            SceneModel(template, template.requiredPro == true && !pro) { callback?.invoke(template) }
                .id(template.id)
                .addTo(this)
        }
        if (showGenMore) {
            // Uses a fixed id, so there is one gen-more cell per build.
            GenMoreModel(numGenMore) { genMoreCallback?.invoke() }.id("gen_more").addTo(this)
        }
    }

    private class SceneModel(val template: Template, val locked: Boolean, val onClick: () -> Unit) : EpoxyModel<LinearLayout>() {
        /**
         * Returns 0 because buildView creates the views in code instead of inflating a layout.
         */
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // A square half the screen width, e.g. a 1080 px screen gives 540 by 540.
            val side = resources.displayMetrics.widthPixels / 2
            addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, LinearLayout.LayoutParams(side, side))
            addView(TextView(context))
        }

        override fun bind(view: LinearLayout) {
            val path = template.background?.image?.path
            // Only a path that is an image file counts as done. Otherwise the image is cleared and
            // the "generating" title is shown.
            val done = path?.isImageFile() == true
            val image = view.getChildAt(0) as ImageView
            image.contentDescription = template.id
            image.setImageURI(if (done) Uri.parse(path) else null)
            val title = view.resources.getString(if (done) R.string.common_done else R.string.background_generation_generating)
            (view.getChildAt(1) as TextView).text = if (locked) "$title (${view.resources.getString(R.string.common_pro)})" else title
            view.setOnClickListener { onClick() }
        }

        /**
         * Clears the listener so a recycled view does not keep an old template's click.
         */
        override fun unbind(view: LinearLayout) = view.setOnClickListener(null)

        /**
         * onClick is not compared, so a new lambda alone does not rebind the view.
         */
        override fun equals(other: Any?) = other is SceneModel && super.equals(other) && template == other.template && locked == other.locked

        override fun hashCode() = 31 * super.hashCode() + template.hashCode() + locked.hashCode()
    }

    private class GenMoreModel(val count: Int, val onClick: () -> Unit) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply { id = R.id.btn_gen_more }

        override fun bind(view: TextView) {
            // The count is shown after the label, e.g. 3 gives "... (3)".
            view.text = view.resources.getString(R.string.regenerate_background) + " ($count)"
            view.setOnClickListener { onClick() }
        }

        /**
         * Only the count decides whether the cell rebinds.
         */
        override fun equals(other: Any?) = other is GenMoreModel && super.equals(other) && count == other.count

        override fun hashCode() = 31 * super.hashCode() + count
    }
}
