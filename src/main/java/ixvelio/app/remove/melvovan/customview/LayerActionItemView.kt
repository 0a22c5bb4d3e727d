/*
 * Compound view that inflates an icon-and-title layout into itself and configures it from the XML
 * attributes listed in ResourceIds.androidAttrIds. The constructor uses index 0 of that array as
 * the title text size, 1 as the title color, 2 as the icon and 3 as the title text, and recycles
 * the typed array afterwards. Callers then reach the icon and title through the getters and toggle
 * a dot marker.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import databinding.LayoutLayerActionItemBinding
import app.startup.ResourceIds

class LayerActionItemView : FrameLayout {
    /**
     * Inflated without attaching so that the constructor can add the root itself and give it
     * match-parent params.
     */
    val binding =
        LayoutLayerActionItemBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            ResourceIds.androidAttrIds,
            0,
            0
        )
        try {
            // A missing icon attribute yields resource id 0.
            binding.icon.setImageResource(typedArray.getResourceId(2, 0))
            binding.title.text = typedArray.getString(3)
            // getDimension returns pixels, so the size is applied in px; a missing or zero size
            // leaves the layout's own text size.
            typedArray.getDimension(0, 0f).takeIf { it > 0f }
                ?.let { binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            // Only a color resource reference is applied to the title; a positive literal color is left as is.
            typedArray.getColor(1, 0)
                .takeIf { it > 0 }
                ?: typedArray.getResourceId(1, 0)
                    .takeIf { it > 0 }
                    ?.let { binding.title.setTextColor(ContextCompat.getColor(context, it)) }
        } finally {
            // Done in finally so the typed array is released even if a lookup throws.
            typedArray.recycle()
        }
    }

    fun getTextView(): TextView {
        return binding.title
    }

    fun getImageView(): ImageView {
        return binding.icon
    }

    fun setViewDotVisible(visible: Boolean) {
        // INVISIBLE keeps the dot's space in the layout, so the row does not shift when the dot
        // toggles.
        binding.viewDot.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
