/*
 * Click handler for SearchView's icons in which actionType selects the behavior: 0 clears the
 * input, and any other value either enters search or leaves it.
 */
package ixvelio.app.remove.melvovan.customview

import android.view.View

class SearchViewActionListener(val searchView: SearchView, val actionType: Int) :
    (View) -> Unit {
    override fun invoke(v: View) {
        onAction(v)
    }

    fun onAction(v: View) {
        when (actionType) {
            0 -> {
                searchView.binding.edtInput.text.clear()
            }

            else -> {
                // From the idle state, the click focuses the input; otherwise it wipes the text
                // and drops focus, returning the view to idle.
                if (searchView.getText().isBlank() && !searchView.binding.edtInput.isFocused) {
                    searchView.binding.edtInput.requestFocus()
                    com.bumptech.glide.c_2.x0(searchView.binding.edtInput)
                } else {
                    searchView.binding.edtInput.text.clear()
                    searchView.binding.edtInput.clearFocus()
                    com.bumptech.glide.c_2.h0(searchView)
                }
            }
        }
    }
}
