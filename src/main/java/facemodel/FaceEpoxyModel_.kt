package facemodel

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/**
 * A cell of the enhance screen's face row (FacesController), under the name Epoxy's processor gives
 * it: the whole image ([image]) or one enhanced face ([mask]) above its title; a selected cell is
 * marked selected, a face that is not free is dimmed. A tap reports the model.
 */
class FaceEpoxyModel_ : EpoxyModel<LinearLayout>() {
    var faceId: Int = 0
        private set
    var isFree: Boolean = true
        private set
    private var mask: String? = null
    private var image: String? = null
    private var title: String = ""
    private var selected: Boolean = false
    private var onClick: OnModelClickListener<FaceEpoxyModel_, LinearLayout>? = null

    fun faceId(faceId: Int) = also { this.faceId = faceId }
    fun isFree(isFree: Boolean) = also { this.isFree = isFree }
    fun mask(mask: String?) = also { this.mask = mask }
    fun image(image: String?) = also { this.image = image }
    fun titleRes(title: String) = also { this.title = title }
    fun selected(selected: Boolean) = also { this.selected = selected }
    fun onClick(listener: OnModelClickListener<FaceEpoxyModel_, LinearLayout>?) = also { onClick = listener }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): FaceEpoxyModel_ = also { super.id(key, *otherKeys) }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The cell fits the face row's 72dp: a 48dp picture over its one-line title.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, LinearLayout.LayoutParams(size, size))
        addView(TextView(context).apply { gravity = Gravity.CENTER; textSize = 12f; maxLines = 1; ellipsize = TextUtils.TruncateAt.END }, LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun bind(view: LinearLayout) {
        (view.getChildAt(0) as ImageView).load(image ?: mask)
        (view.getChildAt(1) as TextView).text = title
        view.isSelected = selected
        view.alpha = if (isFree) 1f else 0.5f
        view.setOnClickListener(onClick?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun unbind(view: LinearLayout) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is FaceEpoxyModel_ && super.equals(other) &&
        faceId == other.faceId && isFree == other.isFree && mask == other.mask && image == other.image &&
        title == other.title && selected == other.selected

    override fun hashCode(): Int = listOf(super.hashCode(), faceId, isFree, mask, image, title, selected).hashCode()
}
