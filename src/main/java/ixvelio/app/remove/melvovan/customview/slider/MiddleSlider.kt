package ixvelio.app.remove.melvovan.customview.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * The shadow menu's direction slider: Material's Slider from -100 to 100 with 0 in the middle,
 * whose [listeners] are told each value change with the slider and whether the user made it.
 */
class MiddleSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle,
) : Slider(context, attrs, defStyleAttr) {

    val listeners = ArrayList<(MiddleSlider, Float, Boolean) -> Unit>()

    init {
        valueFrom = -100f
        valueTo = 100f
        value = 0f
        addOnChangeListener { _, value, fromUser -> listeners.toList().forEach { it(this, value, fromUser) } }
    }
}
