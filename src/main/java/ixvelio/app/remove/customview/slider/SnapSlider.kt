package ixvelio.app.remove.customview.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * The app's slider for adjustments: Material's Slider with a [centerValue] (the neutral value the
 * adjustment starts from, e.g. 0 in -100..100) and an [offset] (added by the adjustment to the
 * shown value), and listeners that are handed the SnapSlider itself.
 */
class SnapSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle,
) : Slider(context, attrs, defStyleAttr) {

    var centerValue: Float = 0f

    var offset: Float = 0f

    /** Told when a touch on this slider starts and ends. */
    interface OnSliderTouchListener {
        fun onStartTrackingTouch(slider: SnapSlider)

        fun onStopTrackingTouch(slider: SnapSlider)
    }

    fun addOnSliderTouchListener(listener: OnSliderTouchListener) {
        addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = listener.onStartTrackingTouch(this@SnapSlider)

            override fun onStopTrackingTouch(slider: Slider) = listener.onStopTrackingTouch(this@SnapSlider)
        })
    }
}
