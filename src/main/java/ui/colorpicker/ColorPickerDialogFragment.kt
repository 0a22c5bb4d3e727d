package ui.colorpicker

import com.google.firebase.analytics.analytics
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ColorPickerBinding
import ixvelio.app.remove.R
import com.google.firebase.Firebase

/**
 * Dialog with a color wheel plus alpha and brightness sliders; the swatch previews the current
 * color, and both buttons only dismiss without returning a color.
 */
class ColorPickerDialogFragment : DialogFragment() {

    var binding: ColorPickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_color_picker, container, false)
        // The binding is kept so listeners set in onViewCreated can reach the views; it is never
        // cleared here.
        binding = ColorPickerBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorPickerView = binding!!.colorPickerView
        val alphaSliderView = binding!!.alphaSlideBar
        // Each slider and the picker reference each other both ways, and attach runs only after
        // both links are set.
        colorPickerView.alphaSlideBar = alphaSliderView
        alphaSliderView.colorPickerView = colorPickerView
        alphaSliderView.attach()

        val brightnessSlideBar = binding!!.brightnessSlideBar
        colorPickerView.brightnessSlideBar = brightnessSlideBar
        brightnessSlideBar.colorPickerView = colorPickerView
        brightnessSlideBar.attach()

        colorPickerView.setColorPickerViewListener { color, fromUser ->
            binding!!.selectedColor.setBackgroundColor(color)
        }

        binding!!.cancel.setOnClickListener {
            dismiss()
        }

        binding!!.select.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only back press or outside touch reach onCancel; the buttons call dismiss, which logs
     * nothing.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", Bundle())
    }
}
