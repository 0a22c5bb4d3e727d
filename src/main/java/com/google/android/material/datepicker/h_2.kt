package com.google.android.material.datepicker

import android.view.View
import ixvelio.app.remove.melvovan.customview.SearchView
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment

/**
 * R8-merged group of the app's focus listeners on text fields; [kind] selects which one runs.
 * - 3: SearchView input: on any focus change, refreshes the search/back icon, the background
 *   tint and the clear icon, which all depend on focus.
 * - 4: AddTextDialogFragment text field: on gaining focus, brings back the keyboard panel and
 *   hides the full style list.
 * Other kinds have no caller and do nothing.
 */
class h_2(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            3 -> {
                val searchView = target as SearchView
                searchView.updateIconState()
                searchView.updateBackgroundTint()
                searchView.updateClearIconVisibility()
            }
            4 -> {
                // The field is focused again by btn_close after the style list was opened, which
                // disabled it; the panels swap back here.
                if (hasFocus) {
                    val binding = (target as AddTextDialogFragment).binding
                    binding.llBottomKeyboard.visibility = View.VISIBLE
                    binding.llBottomList.visibility = View.GONE
                }
            }
            else -> {}
        }
    }
}
