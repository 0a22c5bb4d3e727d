/*
 * A full-screen dialog for editing a text layer's string, size and color. `show` sets the text,
 * the style and the callback on a new instance. `onViewCreated` then fills the edit field and
 * slider from them and wires up the events. The slider, the swatches and the hex picker only
 * change the `EditText` preview. Done reads the preview's size and color back, copies every other
 * style field from the given style, and passes the text and the new style to the callback before
 * dismissing. The callback is held only in a plain field; when it is null, Done just dismisses.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import com.google.android.material.slider.Slider
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.TextInputDialogBinding
import app.fragment.BundleArgumentDelegate
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

class TextInputDialogFragment : DialogFragment(), TextColorEpoxyController.Callbacks {

    private var textValue: String by BundleArgumentDelegate("text_value", "")
    private var textItem: TextStyleBuilder by BundleArgumentDelegate("text_style", TextStyleBuilder("text_item"))
    private var listener: ((String, TextStyleBuilder) -> Unit)? = null
    /**
     * Built lazily on first use in `setupUI`, after `binding` exists. `callbacks` points back
     * here, so swatch taps arrive in `onColorItemSelected` and picker taps arrive in
     * `onColorPickerItemClicked`.
     */
    private val colorEpoxyController by lazy {
        TextColorEpoxyController().apply {
            colors = generateColors()
            callbacks = this@TextInputDialogFragment
        }
    }
    lateinit var binding: TextInputDialogBinding

    /**
     * Size comes from the slider and color from the `EditText`'s current text color, so the result
     * matches whatever the preview shows. The id, gravity, background, appearance, typeface and
     * paint flags are copied unchanged.
     */
    private fun buildTextItem(): TextStyleBuilder {
        val textSize = binding.sliderTextSize.value
        val textColor = binding.edtText.currentTextColor
        val id = textItem.id
        val gravity = textItem.gravity
        val backgroundColor = textItem.backgroundColor
        val textAppearance = textItem.textAppearance
        val typeFace = textItem.typeface
        val paintFlags = textItem.paintFlag
        return TextStyleBuilder(
            id,
            textSize,
            textColor,
            gravity,
            backgroundColor,
            textAppearance,
            typeFace,
            paintFlags
        )
    }

    private fun setupEvent() {
        binding.btnDone.setOnClickListener {
            listener?.invoke(binding.edtText.text.toString(), buildTextItem())
            dismissAllowingStateLoss()
        }

        // `TextView.textSize` set this way is in sp, the same unit `setupUI` uses when it seeds
        // the field.
        binding.sliderTextSize.addOnChangeListener { _, value, _ ->
            binding.edtText.textSize = value
        }
    }

    private fun setupUI() {
        // This runs before `setupEvent` adds the change listener, so seeding the value triggers no
        // callback. The stored size must fit the slider's range from the layout, which `Slider`
        // validates.
        binding.sliderTextSize.value = textItem.textSize
        binding.edtText.apply {
            setText(textValue)
            textSize = textItem.textSize
            setTextColor(textItem.textColor)
        }
        binding.rvColor.apply {
            setController(colorEpoxyController)
            setItemSpacingDp(8)
        }
    }

    /**
     * `Color.parseColor` throws on a malformed string. The picker path validates its input first;
     * swatch strings come from the controller's `colors`.
     */
    private fun updateTextColor(hexColor: String) {
        binding.edtText.setTextColor(Color.parseColor(hexColor))
    }

    override fun onColorItemSelected(color: String) {
        updateTextColor(color)
    }

    override fun onColorPickerItemClicked() {
        showColorPicker {
            // The picker delivers the digits without "#", so the "#" is added back before the
            // value is stored in `selectedItem` and applied.
            val hexColor = "#$it"
            colorEpoxyController.selectedItem = hexColor
            updateTextColor(hexColor)
        }
    }

    /**
     * Asks for a color as hex digits ("FF0000"); [onPicked] gets them, without "#", once they
     * form a valid color.
     */
    private fun showColorPicker(onPicked: (String) -> Unit) {
        // Only a hint, so an empty field yields "" and that fails the check below.
        val input = android.widget.EditText(requireContext()).apply { hint = "FF0000" }
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setView(input)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val hex = input.text.toString().trim().removePrefix("#")
                // For example, "#ff0000" is trimmed to "ff0000", re-prefixed to "#ff0000", parses,
                // and is passed on. "12345" fails to parse, so the dialog closes and nothing
                // changes.
                if (runCatching { Color.parseColor("#$hex") }.isSuccess) onPicked(hex)
            }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TextInputDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // `dialog` is null when the fragment is shown without a dialog, so there is no window to
        // size.
        val dialog = dialog ?: return
        // Matching the parent and clearing the window background makes the dialog fill the screen,
        // with only the layout's own backgrounds visible.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupEvent()
    }

    companion object {

        /** The text-size slider's change (SliderChangeListener kind 4): the text takes the size. */
        @JvmStatic
        fun onSliderChange(fragment: TextInputDialogFragment, slider: Slider, value: Float, fromUser: Boolean) {
            // Does the same as the slider listener in `setupEvent`, ignoring `slider` and
            // `fromUser`. It needs `binding` to be inflated already.
            fragment.binding.edtText.textSize = value
        }

        fun show(
            text: String, item: TextStyleBuilder,
            fragmentManager: FragmentManager, callback: (String, TextStyleBuilder) -> Unit
        ) {
            // The fields are set on the new instance before `show`, so they are already in place
            // when `onViewCreated` reads them.
            TextInputDialogFragment().apply {
                textValue = text
                textItem = item
                listener = callback
                show(fragmentManager, null)
            }
        }

    }


}

/**
 * Twenty "#RRGGBB" strings, each accepted by `Color.parseColor`, supplied as the swatch list of
 * the color controller.
 */
private fun generateColors(): List<String> {
    return listOf(
        "#000000", "#FFFFFF", "#967BB6",// Black,White,Lavender
        "#9B4F96", "#DA70D6", "#FFC0CB", // Purple, Orchid, Pink
        "#FFDAB9", "#FF7F50", "#FFA07A", // Peach Puff, Coral, Light Salmon
        "#FFD700", "#FFFF00", "#7FFF00", // Gold, Yellow, Chartreuse
        "#00FF00", "#008000", "#008080", // Lime, Green, Teal
        "#0000FF", "#4B0082", "#DDA0DD", // Blue, Indigo, Plum
        "#FF0000", "#5E17EB" //Red, Violet
    )
}
