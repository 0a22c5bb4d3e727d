/*
 * A full-screen dialog where the user types text and picks a preset style, alignment and size,
 * then hands the finished TextItem back to the caller. onCreateView must run before anything else
 * touches the binding. onViewCreated then wires the controls and restores the stored style onto
 * the EditText, the slider and the window. applyStyle and applyGravity update the view and the
 * selection highlights as the user changes things. Done copies selectedStyle with the current
 * text, slider value and gravity, and sends it as a fragment result before dismissing.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.widget.x2_2
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import colors.ColorHelper
import androidx.fragment.app.setFragmentResult
import app.binding.FragmentAddTextBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lazyview.SliderChangeListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.PickerActionLambda
import app.lazyview.SliderTouchListener
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import styling.TextStyleHelper
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import app.fragment.FlowUtils
import kotlin.math.min

class AddTextDialogFragment : DialogFragment() {

    /**
     * Full preset list; it must be non-empty because first() seeds the default selectedStyle, and
     * its first nine entries fill the short row.
     */
    val presetStyles by lazy { AddTextFactory.defaultFontsFactory() }
    private val textController by lazy { AddTextFactory.textControllerFactory() }
    private val allStyleController by lazy { AddTextFactory.allStylesFactory() }

    /**
     * Read in onViewCreated to choose between opening the full style list and focusing the editor.
     */
    private var openAllStyle by FlowUtils.persisted(false, "open_all_style")

    /**
     * Default is the first preset with empty text and size 40; the value is kept through a
     * delegate under the key "text_style".
     */
    private var selectedStyle by FlowUtils.persisted(presetStyles.first().copy(text = "", textSize = 40f), "text_style")

    /**
     * Assigned in onCreateView, so editText and every binding access throw if used before the view
     * is inflated.
     */
    lateinit var binding: FragmentAddTextBinding

    val editText: EditText
        get() = binding.edtText

    override fun getTheme(): Int = R.style.Theme_MelvoVan_TransparentStatusBar

    override fun onStart() {
        super.onStart()
        // Without a dialog there is no window to size or colour, so nothing is done.
        val dialog = dialog ?: return
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
        // Uses the selected style's background once the view is created; white
        // applies only when no view exists.
        setWindowBackgroundColor(if (view != null) selectedStyle.backgroundColor else Color.WHITE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the dialog adds the root and onStart sets the
        // window to match the parent.
        binding = FragmentAddTextBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        com.facebook.appevents.h_2.setDebouncedClickListener(binding.tvCancel) {
            dismissAllowingStateLoss()
            Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_CANCEL", Bundle())
        }

        com.facebook.appevents.h_2.setDebouncedClickListener(binding.tvDone) {
            // Only text, size and gravity come from the live controls; font, colours and spacing
            // stay as chosen through applyStyle.
            val style = selectedStyle.copy(
                text = editText.text.toString(),
                textSize = binding.sliderTextSize.value,
                gravity = editText.gravity,
            )
            // Pass the edited item back to the caller under this fragment's key
            setFragmentResult("AddTextDialogFragment", bundleOf("data" to style))
            Firebase.analytics.logEvent(
                "SNAP_BG_TEXT_EDITOR_CLICK_DONE",
                bundleOf("style_id" to style.id, "text_size" to style.textSize),
            )
            // Dismissal comes after the result is set, so the caller receives the style before the
            // dialog goes away.
            dismissAllowingStateLoss()
        }

        com.facebook.appevents.h_2.setDebouncedClickListener(binding.btnClose) {
            // Editing is re-enabled here because switchToStyleList disables the EditText.
            editText.isEnabled = true
            editText.requestFocus()
            com.bumptech.glide.c_2.x0(editText)
        }

        com.facebook.appevents.h_2.setDebouncedClickListener(binding.gravityCenter) {
            applyGravity(Gravity.CENTER)
            Firebase.analytics.logEvent(
                "SNAP_BG_TEXT_EDITOR_CLICK_ALIGN",
                bundleOf("position" to "center"),
            )
        }

        com.facebook.appevents.h_2.setDebouncedClickListener(binding.gravityStart) {
            applyGravity(Gravity.START)
            Firebase.analytics.logEvent(
                "SNAP_BG_TEXT_EDITOR_CLICK_ALIGN",
                bundleOf("position" to "left"),
            )
        }

        com.facebook.appevents.h_2.setDebouncedClickListener(binding.gravityEnd) {
            applyGravity(Gravity.END)
            Firebase.analytics.logEvent(
                "SNAP_BG_TEXT_EDITOR_CLICK_ALIGN",
                bundleOf("position" to "right"),
            )
        }

        binding.sliderTextSize.addOnChangeListener(SliderChangeListener(this, 8))
        binding.sliderTextSize.addOnSliderTouchListener(SliderTouchListener(this, 2))

        editText.onFocusChangeListener = com.google.android.material.datepicker.h_2(this, 4)

        editText.addTextChangedListener(x2_2(this, 3))

        binding.rcvStylesShort.setItemSpacingDp(8)
        // The short row shows at most nine presets: with 20 presets it holds indices 0 to 8, and
        // with 5 it holds all 5.
        textController.items = presetStyles.subList(0, min(9, presetStyles.size))
        textController.selectedId = selectedStyle.id
        textController.callbacks = {
            applyStyle(it)
            Firebase.analytics.logEvent(
                "SNAP_BG_TEXT_EDITOR_CLICK_TEXT_STYLE",
                bundleOf("text_style_id" to it.id),
            )
        }
        textController.seeAllCallback = { PickerActionLambda(this, 8).invoke() }
        binding.rcvStylesShort.setController(textController)
        binding.rcvStyles.setItemSpacingDp(8)
        // The full list is a grid of four columns.
        binding.rcvStyles.layoutManager = GridLayoutManager(requireContext(), 4)
        allStyleController.items = presetStyles
        allStyleController.selectedId = selectedStyle.id
        allStyleController.callbacks = {
            applyStyle(it)
            Firebase.analytics.logEvent(
                "SNAP_BG_TEXT_EDITOR_ALL_STYLE_CLICK_STYLE",
                bundleOf("text_style_id" to it.id),
            )
        }
        binding.rcvStyles.setController(allStyleController)

        TextStyleHelper.applyTextItem(editText, selectedStyle)
        editText.setTextColor(selectedStyle.textColor)
        // The hint reuses the text colour with alpha 85, so it stays in the same hue but fainter.
        editText.setHintTextColor(ColorHelper.withAlpha(selectedStyle.textColor, 85))

        // Widen the slider range so the stored text size fits
        if (selectedStyle.textSize > binding.sliderTextSize.valueTo) {
            binding.sliderTextSize.valueTo = selectedStyle.textSize

        } else if (selectedStyle.textSize < binding.sliderTextSize.valueFrom) {
            binding.sliderTextSize.valueFrom = selectedStyle.textSize
        }

        // The value is set only after the range has been widened, so it lies within
        // valueFrom..valueTo. For example, a stored 120 with valueTo 100 first raises valueTo to
        // 120.
        binding.sliderTextSize.value = selectedStyle.textSize
        applyGravity(selectedStyle.gravity)
        setWindowBackgroundColor(selectedStyle.backgroundColor)
        // The stored flag restores the full style list; otherwise the editor gets focus after a
        // 100 ms delay.
        if (openAllStyle) {
            switchToStyleList()
        } else {
            // lifecycleScope ties the delayed work to the fragment lifecycle, so it is cancelled
            // if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(100)
                editText.isEnabled = true
                editText.requestFocus()
                com.bumptech.glide.c_2.x0(editText)
            }
        }

        Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_LAUNCH", Bundle())
    }

    private fun applyStyle(style: TextItem) {
        // Storing through the delegate means the chosen style is what later Done presses and
        // restores start from.
        this.selectedStyle = style
        textController.selectedId = selectedStyle.id
        allStyleController.selectedId = selectedStyle.id
        // Only the text already present is uppercased at the moment the style is chosen.
        if (style.allCaps) {
            editText.setText(editText.text.toString().uppercase())
        }
        val textColor = style.textColor
        editText.setTextColor(textColor)
        editText.setHintTextColor(ColorHelper.withAlpha(textColor, 85))
        TextStyleHelper.applyFontAndStyle(editText, style.font, style.textStyle)
        editText.letterSpacing = style.characterSpacing
        setWindowBackgroundColor(style.backgroundColor)
    }

    private fun applyGravity(gravity: Int) {
        editText.gravity = gravity
        // Start and end are tested through the relative horizontal mask, so START or TOP still
        // highlights start. Center is compared as a whole value, so only exactly Gravity.CENTER
        // highlights it, and CENTER_HORIZONTAL alone highlights none of the three.
        binding.gravityStart.isSelected = (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START
        binding.gravityCenter.isSelected = gravity == Gravity.CENTER
        binding.gravityEnd.isSelected = (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END
        // The cursor moves to the end of the text after realigning.
        editText.setSelection(editText.length())
    }

    /**
     * Takes focus away from the EditText and disables it, then after 100 ms hides the keyboard
     * panel and shows the list panel. btnClose reverses the disabling.
     */
    fun switchToStyleList() {
        com.bumptech.glide.c_2.h0(editText)
        editText.clearFocus()
        editText.isEnabled = false
        lifecycleScope.launch {
            delay(100)
            binding.llBottomKeyboard.visibility = View.GONE
            binding.llBottomList.visibility = View.VISIBLE

            val analytics = Firebase.analytics
            analytics.logEvent("SNAP_BG_TEXT_EDITOR_ALL_STYLE_LAUNCH", Bundle())
        }
    }

    private fun setWindowBackgroundColor(color: Int) {
        // Alpha 200 out of 255 leaves the style's background colour partly see-through over the
        // content behind the dialog.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(color).apply {
            alpha = 200
        })
    }

    companion object
}
