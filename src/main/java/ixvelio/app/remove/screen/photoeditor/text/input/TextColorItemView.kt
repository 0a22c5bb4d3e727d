/*
 * A card-shaped swatch for one entry of a color list: it parses a color string and paints it as
 * the image's background, and shows two selection backgrounds when selected. The caller sets
 * `color`, `isItemSelected` and `clickListener`, then calls `updateUi`, which applies all three at
 * once. `color` is lateinit, so it must be assigned before `updateUi` runs.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import app.binding.TextColorItemBinding
import ixvelio.app.remove.R

class TextColorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardView(context, attrs) {

    /**
     * Only read by `updateUi`, so changing it has no visible effect until `updateUi` is called
     * again.
     */
    var isItemSelected: Boolean = false

    private val binding: TextColorItemBinding
    var clickListener: OnClickListener? = null

    lateinit var color: String

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_text_color_item_view, this)
        binding = TextColorItemBinding.bind(this)
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
    }

    /**
     * A string that `Color.parseColor` rejects falls back to `Color.TRANSPARENT` (0). A genuine
     * "#00000000" also parses to 0, so both end up with the transparent-circle drawable.
     */
    private fun parseColor(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (ex: Exception) {
            Color.TRANSPARENT
        }
    }

    private fun toggleSelectedBgVisibility() = with(binding) {
        selectedBg1.isVisible = isItemSelected
        selectedBg2.isVisible = isItemSelected
    }

    fun updateUi() = with(binding) {
        val colorInt = parseColor(color)
        if (colorInt == Color.TRANSPARENT) {
            imageView.setBackgroundResource(R.drawable.ic_transparent_circle)
        } else {
            imageView.setBackgroundColor(colorInt)
        }

        toggleSelectedBgVisibility()

        // The listener is attached here rather than when the property is assigned, so a new
        // listener takes effect only on the next `updateUi`.
        setOnClickListener(clickListener)
    }

}
