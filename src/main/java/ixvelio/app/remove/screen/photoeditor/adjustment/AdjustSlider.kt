package ixvelio.app.remove.screen.photoeditor.adjustment

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * The adjust menu's slider: a Material slider with a default value (where an item stands when
 * untouched) and plain lists of listeners, told of each value change (with whether the user made
 * it) and of the end of each touch.
 */
class AdjustSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Slider(context, attrs) {

    var defaultValue: Float = 0f

    val touchListeners = mutableListOf<(AdjustSlider) -> Unit>()

    val changeListeners = mutableListOf<(AdjustSlider, Float, Boolean) -> Unit>()

    init {
        addOnChangeListener { _, value, fromUser ->
            changeListeners.toList().forEach { it(this, value, fromUser) }
        }
        addOnSliderTouchListener(object : OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                touchListeners.toList().forEach { it(this@AdjustSlider) }
            }
        })
    }
}
