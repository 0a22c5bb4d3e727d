/*
 * The fragment inflates the picker layout and links both slide bars to the color wheel. Each color
 * change is mirrored into the swatch and the hex label. Canceling the dialog logs an analytics
 * event; the cancel button only calls dismiss(), which does not go through onCancel.
 */
package ui.colorpicker

import com.google.firebase.analytics.analytics
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.skydoves.colorpickerview.listeners.ColorListener
import androidx.fragment.app.DialogFragment
import app.binding.ColorPickerBinding
import ixvelio.app.remove.R
import com.google.firebase.Firebase

/**
 * Dialog with a color wheel plus alpha and brightness sliders; the swatch previews the current
 * color; select answers it under "color_picker" (ColorPickerClickListener), cancel dismisses.
 */
class ColorPickerDialogFragment : DialogFragment() {

    /**
     * Null until onCreateView binds it; onViewCreated and the listeners it installs dereference it
     * with !!, so they must not run before that.
     */
    @JvmField
    var binding: ColorPickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_color_picker, container, false)
        // Stored before returning so onViewCreated, which runs after onCreateView, finds the views
        // bound.
        binding = ColorPickerBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorPickerView = binding!!.colorPickerView
        val alphaSliderView = binding!!.alphaSlideBar
        colorPickerView.attachAlphaSlider(alphaSliderView)

        val brightnessSlideBar = binding!!.brightnessSlideBar
        colorPickerView.attachBrightnessSlider(brightnessSlideBar)

        // The label shows the full ARGB value as eight hex digits, zero-padded. An opaque color
        // 0xFF3366CC prints as FF3366CC, and fully transparent black (0) prints as 00000000.
        colorPickerView.setColorListener(ColorListener { color, fromUser ->
            binding!!.selectedColor.setBackgroundColor(color)
            (binding!!.colorText as TextView).text = "%08X".format(color)
        })

        binding!!.cancel.setOnClickListener {
            dismiss()
        }

        binding!!.select.setOnClickListener {
            ColorPickerClickListener(this, 0).onClick(it)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", Bundle())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
