/*
 * Search bar view that inflates its layout directly into itself and wires the input and its two
 * icons. The clear icon and back icon share SearchViewActionListener, with action codes 0 and 1
 * selecting its behavior, and the input also gets text, editor-action and focus listeners. The
 * three update methods derive the back icon, background tint and clear-icon visibility from two
 * facts: whether the text is blank and whether the input has focus. The idle state is blank text
 * with no focus.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.x2_2
import databinding.AppSearchViewBinding
import ixvelio.app.remove.R

class SearchView : FrameLayout {

    companion object {
        const val DEFAULT_COLOR = "#F9FAFB"
    }

    var textChangeListener: ((String) -> Unit)? = null
    var performSearch: ((String) -> Unit)? = null
    /**
     * Passing this as the parent attaches the inflated layout to the view immediately.
     */
    val binding = AppSearchViewBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        // Code 0 makes the clear icon wipe the text; code 1 gives the back icon its toggle
        // behavior.
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.icClear, SearchViewActionListener(this, 0))
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.icBack, SearchViewActionListener(this, 1))
        binding.edtInput.addTextChangedListener(x2_2(this, 2))
        binding.edtInput.setOnEditorActionListener(SearchViewEditorActionListener(this))
        binding.edtInput.setOnFocusChangeListener(com.google.android.material.datepicker.h_2(this, 3))
    }

    fun updateIconState() {
        // Idle shows the gray search icon; typed text or focus switches to the back arrow.
        if (getText().isBlank() && !binding.edtInput.isFocused) binding.icBack.setImageResource(R.drawable.ic_search_gray_24dp)
        else binding.icBack.setImageResource(R.drawable.ic_back_white_24dp)
    }

    fun getText(): String {
        return binding.edtInput.text.toString()
    }

    fun updateBackgroundTint() {
        // White while idle; the DEFAULT_COLOR tint once the user focuses the input or has typed
        // text.
        val color = if (!binding.edtInput.isFocused && getText().isBlank()) Color.WHITE else Color.parseColor(
            DEFAULT_COLOR)
        binding.llSearch.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun updateClearIconVisibility() {
        // Requires both non-blank text and focus; for example, unfocused text keeps the icon GONE.
        binding.icClear.setVisible(!getText().isBlank() && binding.edtInput.isFocused)
    }

    private fun ImageView.setVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
