/*
 * Gives the sticker grid an Epoxy model that builds a StickerItemView, hands it the sticker and
 * click listener on bind, and loads the sticker's url into the view's image with Glide. Both
 * builder calls, item and clickListener, run onMutation before storing their value. item must be
 * set before the model is bound.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.bumptech.glide.Glide
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.EditorModel

/** A cell of the sticker grid: the sticker's image, loaded from its url. */
class StickerItemViewModel_ : EditorModel<StickerItemViewModel_, StickerItemView>() {
    private var item: StickerItem? = null
    private var clickListener: View.OnClickListener? = null

    fun item(item: StickerItem): StickerItemViewModel_ = also { onMutation(); this.item = item }

    /**
     * The Epoxy listener is wrapped once here, so bind hands the same View.OnClickListener to the
     * view each time; passing null clears it.
     */
    fun clickListener(listener: OnModelClickListener<StickerItemViewModel_, StickerItemView>?): StickerItemViewModel_ =
        also { onMutation(); clickListener = listener?.let { WrappedEpoxyModelClickListener(it) } }

    override fun createView(parent: ViewGroup): StickerItemView = StickerItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: StickerItemView) {
        // A model bound without a prior item() call throws a NullPointerException here.
        val sticker = item!!
        view.setItem(sticker)
        view.setClickListener(clickListener)
        val image: ImageView = view.findViewById(R.id.image_view)!!
        Glide.with(image).load(sticker.url).placeholder(R.drawable.ic_image_place_holder).into(image)
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: StickerItemView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is StickerItemViewModel_ && super.equals(other) && item == other.item &&
        (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = super.hashCode() * 31 + item.hashCode()
}
